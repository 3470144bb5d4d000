/*
 * Click listener that does nothing; the QuizResultScreenNew passed in is neither stored nor used.
 */
package listeners;

import android.view.View;

import com.elranex.android.testmodule.fragment.QuizResultScreenNew;

public class NoOpClickListener implements View.OnClickListener{
    public NoOpClickListener(QuizResultScreenNew instance) {
    }

    @Override
    public void onClick(View v) {
    }
}
