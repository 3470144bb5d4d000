// Stand-in for androidx.fragment.app.FragmentActivity: an activity with a working FragmentManager.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this, null);
    private final SparseArray<Fragment> resultFragments = new SparseArray<>();

    public FragmentActivity() {
    }

    public FragmentActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    void startFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // The code is stored as is, and a second request with the same code replaces the waiting
        // fragment; the real class packs a fragment index into the upper bits and rejects codes
        // over 16 bits.
        resultFragments.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        resultFragments.put(requestCode, fragment);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = resultFragments.get(requestCode);
        if (fragment != null) {
            resultFragments.remove(requestCode);
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = resultFragments.get(requestCode);
        if (fragment != null) {
            resultFragments.remove(requestCode);
            fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Fragment fragment : new ArrayList<>(fragmentManager.added)) fragment.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : new ArrayList<>(fragmentManager.added)) fragmentManager.removeFragment(fragment);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.popBackStackImmediate()) super.onBackPressed();
    }
}
