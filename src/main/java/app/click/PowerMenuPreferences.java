/*
 * Wraps one app-private SharedPreferences file opened at construction; the static instance field
 * starts null and is not assigned in this class.
 */
package app.click;

import android.content.Context;
import android.content.SharedPreferences;

public class PowerMenuPreferences {
    public static PowerMenuPreferences instance = null;
    public final SharedPreferences preferences;

    public PowerMenuPreferences(Context context) {
        preferences = context.getSharedPreferences("com.skydoves.powermenu", Context.MODE_PRIVATE);
    }
}
