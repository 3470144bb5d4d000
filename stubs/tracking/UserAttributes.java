// Stands in for the engagement SDK's user-attribute helper (MoEngage's MoEAnalyticsHelper, renamed):
// the attributes are kept in the SDK's own preferences; nothing is synced.
package tracking;

import android.content.Context;

public class UserAttributes {
    public static void setName(Context context, String name) {
        setAttribute(context, "name", name);
    }

    public static void setMobile(Context context, String mobile) {
        setAttribute(context, "mobile", mobile);
    }

    public static void setEmail(Context context, String email) {
        setAttribute(context, "email", email);
    }

    public static void setAttribute(Context context, String name, Object value) {
        context.getSharedPreferences("user_attributes", Context.MODE_PRIVATE).edit().putString(name, String.valueOf(value)).apply();
    }
}
