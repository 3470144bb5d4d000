/*
 * Click listener that reloads the revision test through RevisionTest's static reloadTest(); the
 * activity passed to the constructor is not kept.
 */
package app.revision.ui;

import android.view.View;

import com.elranex.android.Webview.RevisionTest;

public class ReloadClickListener implements View.OnClickListener {


    public ReloadClickListener(RevisionTest testActivity) {
    }

    @Override
    public void onClick(View v) {
        RevisionTest.reloadTest();
    }
}
