/*
 * Runs when a question cell is tapped. It casts the adapter's activity to QRTestactivity and asks
 * it to open the tapped position, passing the adapter's current question index as the second
 * argument.
 */
package app.qrtest.adapter;

import com.elranex.android.qr_scan.activities.QRTestactivity;

import kotlin.jvm.functions.Function0;

public final class QuestionClickAction implements Function0 {
    public final QuestionAdapter adapter;
    public final int position;

    @Override
    public final Object invoke() {
        QuestionAdapter adapter = this.adapter;
        int position = this.position;
        ((QRTestactivity) adapter.activity).openQuestion(position, adapter.currentQuestion);
        return null;
    }

    public QuestionClickAction(QuestionAdapter adapter, int position) {
       this.adapter = adapter;
        this.position = position;
    }
}
