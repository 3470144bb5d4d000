/*
 * On click, shows the upcoming EMI entries in a dialog, or a short toast if the list is null or
 * empty. The dialog lists the entries through EmiListAdapter, closes from its card view, and gives
 * the PAY NOW button a listener that opens payment for the model and then finishes the host
 * activity. Any exception while building or showing the dialog is logged instead of thrown.
 */
package app.courses.click;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.elranex.android.Model.Courses.SinglestudyModel;
import com.elranex.android.R;
import com.elranex.android.Utils.DialogCloseListener;
import com.elranex.android.Utils.DialogContinueListener;
import com.elranex.android.Utils.DialogItemClickListener;
import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.Utils.Helper;

import java.util.List;

public class EmiDialogClickListener implements View.OnClickListener {

    public final CourseAdapter.CourseListHolder holder;
    public final List emiList;
    public final SinglestudyModel model;

    public EmiDialogClickListener(CourseAdapter.CourseListHolder holder, List emiList, SinglestudyModel model) {
        this.holder = holder;
        this.emiList = emiList;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        List list = emiList;
        // Null and empty lists are treated alike, and the dialog is not built for either.
        if (list == null || list.size() <= 0) {
            Toast.makeText(holder.adapter.activity, "No EMI Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        Activity activity = holder.adapter.activity;
        List listForAdapter = emiList;

        // Overrides nothing; it is only handed to the list's item click listener.
        DialogUtils.DialogCallback callback = new DialogUtils.DialogCallback() {
        };

        // Wired to the PAY NOW button through DialogContinueListener below, not to dialog
        // cancellation; finishing the activity after openPayment takes the user off this screen.
        DialogUtils.CancelListener cancelListener = new DialogUtils.CancelListener() {

            @Override
            public void onCancel() {
                Helper.openPayment(holder.adapter.activity, model);
                holder.adapter.activity.finish();
            }
        };

        try {
            final Dialog dialog = new Dialog(activity);
            // The heading comes from the layout's own title view.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Width is MATCH_PARENT and height is WRAP_CONTENT.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Enter and exit animations come from the DialogTheme style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            // Must run before the findViewById calls below, which find nothing until the content
            // is set.
            dialog.setContentView(R.layout.playlist_utils_emi_dialog);
            ListView listView = (ListView) dialog.findViewById(R.id.list);
            CardView cardView = (CardView) dialog.findViewById(R.id.imageCloseIV);
            Button button = (Button) dialog.findViewById(R.id.continueBtn);

            button.setText("PAY NOW");

            ((TextView) dialog.findViewById(com.prirador.R.id.title)).setText("Next EMI Details");

            // listForAdapter is the same list checked at the top; a null or empty list would hide
            // the ListView instead of giving it an adapter.
            if (listForAdapter != null) {
                if (listForAdapter.size() == 0) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setAdapter(new EmiListAdapter(activity, listForAdapter));
                }
            } else {
                listView.setVisibility(View.GONE);
            }
            // The item clicks, the close card and the PAY NOW button each get a listener that
            // holds this dialog.
            listView.setOnItemClickListener(new DialogItemClickListener(dialog, callback));
            cardView.setOnClickListener(new DialogCloseListener(dialog));
            button.setOnClickListener(new DialogContinueListener(dialog, cancelListener));
            // Failures from show() and from building the dialog are caught and logged, so the
            // click then does nothing visible.
            try {
                dialog.show();
            } catch (Exception e) {
                Log.e("EmiDialogClickListener", "Could not show EMI dialog", e);
            }
        } catch (Exception e2) {
            Log.e("EmiDialogClickListener", "Could not build EMI dialog", e2);
        }
    }
}
