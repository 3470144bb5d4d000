// Stand-in for the push SDK's template widget style (renamed as app.notification.style.BaseStyle):
// the background colour every widget style carries.
package app.notification.style;

public class BaseStyle {
    public final String backgroundColor;

    public BaseStyle(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String toString() {
        return "BaseStyle(backgroundColor=" + backgroundColor + ')';
    }
}
