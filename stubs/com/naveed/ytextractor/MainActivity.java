// Stand-in for ytextractor's MainActivity (its demo screen, opened from notifications).
package com.naveed.ytextractor;

import android.app.Activity;

public class MainActivity extends Activity {
}
