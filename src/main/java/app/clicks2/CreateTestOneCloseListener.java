/*
 * Click listener that closes the screen by finishing the activity held in the first create-test
 * fragment's activity field.
 */
package app.clicks2;

import android.view.View;

import com.elranex.android.CreateTest.Fragment.CreateTestFragmentOne;

public class CreateTestOneCloseListener implements View.OnClickListener {

    public final CreateTestFragmentOne fragment;

    public CreateTestOneCloseListener(CreateTestFragmentOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.finish();
    }
}
