// Stand-in for the push SDK's push token listener (renamed as app.push.listener.PushListener): what the
// push registries keep; no callback of it is called here.
package app.push.listener;

public interface PushListener {
}
