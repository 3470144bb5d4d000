// Stand-in for the push/analytics SDK's request settings (renamed as app.config.RequestSettings).
package app.config;

public class RequestSettings {
}
