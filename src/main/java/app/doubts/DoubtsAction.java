/*
 * A single Function0 holds the click actions for two lists and a settings screen, chosen by kind.
 * Kind 0 passes a doubt row's Result to its adapter's callback. Kind 1 reports a test row's
 * adapter position to the LiveTestAdapter listener. Any other kind lowers the seconds shown in a
 * TextView by one and saves the new value in preferences. The types of receiver and argument must
 * match the kind, or the casts throw ClassCastException.
 */
package app.doubts;

import android.widget.TextView;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import app.doubts.callback.ResultCallback;
import app.qrtest.adapter.LiveTestAdapter;
import app.prefs.PrefsManager;

import com.elranex.android.Utils.Helper;
import com.elranex.android.melvoMex.model.Result;
import com.elranex.android.quizPart.RenroVelPageActivity;

import kotlin.jvm.functions.Function0;

public final class DoubtsAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DoubtsAdapter.DoubtsViewHolder holder = (DoubtsAdapter.DoubtsViewHolder) this.receiver;
                Result result = (Result) this.argument;
                ResultCallback listener = holder.getAdapter().clickListener;
                // With no callback set, the click does nothing.
                if (listener != null) {
                    listener.onResult(result);
                }
                return null;
            }
            case 1: {
                LiveTestAdapter adapter = (LiveTestAdapter) this.receiver;
                RecyclerView.ViewHolder holder = (LiveTestAdapter.TestViewHolder) this.argument;
                adapter.listener.onItemClick(holder.getAdapterPosition());
                return null;
            }
            default: {
                RenroVelPageActivity activity = (RenroVelPageActivity) this.receiver;
                TextView secondsView = (TextView) this.argument;
                // Throws NumberFormatException if the view's text is not a plain integer.
                int seconds = Integer.parseInt(secondsView.getText().toString());
                // Example: "5" becomes "4" and stores "4000". A value of 2 or below shows a toast
                // instead, so 2 is the lowest value this reaches.
                if (seconds > 2) {
                    seconds--;
                    secondsView.setText(String.valueOf(seconds));
                    PrefsManager prefs = PrefsManager.getInstance();
                    String millis = String.valueOf(seconds * 1000);
                    // commit writes the change at once rather than in the background.
                    prefs.editor.putString("rightSeconds", millis).commit();
                } else {
                    Helper.showToast(activity.activity, "Can't be less than 2 sec", Toast.LENGTH_LONG);
                }
                return null;
            }
        }
    }

    /**
     * Parameter order (receiver, argument, kind) differs from the order of the fields.
     */
    public DoubtsAction(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
