/*
 * Click listener that closes the screen by finishing the activity held in the second create-test
 * fragment's activity field.
 */
package app.clicks2;

import android.view.View;

import com.elranex.android.CreateTest.Fragment.CreateTestFragmentTwo;

public class CreateTestTwoCloseListener implements View.OnClickListener {

    public final CreateTestFragmentTwo fragment;

    public CreateTestTwoCloseListener(CreateTestFragmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.finish();
    }
}
