// Stand-in for the push SDK's push token handler (minified as app.push.notify.WidevineSessionManager):
// only its log tag is read.
package app.push.notify;

public final class WidevineSessionManager {
    public final String tag = "PushBase_6.9.1_TokenHandler";
}
