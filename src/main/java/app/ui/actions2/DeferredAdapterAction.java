/*
 * Function0 bound to an adapter and a row position. Kind 0 passes a QualityAdapter row's URL to
 * its download callback, together with the adapter's stored quality index and download record. Any
 * other kind finds the lock message for a LiveTestAdapter row's course and shows it in a dialog
 * that can't be cancelled. The adapter is cast per kind inside invoke.
 */
package app.ui.actions2;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.qr_scan.activities.QrScanActivity;

import java.util.Iterator;

import app.qrtest.adapter.LiveTestAdapter;
import app.exam.listeners.ExamPrepDismissListenerAlt;

import kotlin.jvm.functions.Function0;

public final class DeferredAdapterAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    public DeferredAdapterAction(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.index = position;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                QualityAdapter adapter = (QualityAdapter) this.target;
                int position = this.index;
                // urls.get(position) is read when invoke runs, not when the action was created, so
                // the list must still hold that position.
                adapter.callback.onDownloadAction(position, adapter.urls.get(position), adapter.qualityIndex, adapter.downloader);
                return null;
            }
            default: {
                LiveTestAdapter adapter = (LiveTestAdapter) this.target;
                int position = this.index;
                Iterator<CourseLockModel> iterator = ((QrScanActivity) adapter.activity).getLockModels().iterator();
                String message;
                // Linear search: the first lock model whose id equals the row's course id supplies
                // the message. With no match, the message stays empty; for example, ids [a, b]
                // against course b yield b's message.
                while (true) {
                    if (!iterator.hasNext()) {
                        message = "";
                        break;
                    }
                    CourseLockModel model = iterator.next();
                    if (model.getId().equals(adapter.items.get(position).getCourseId())) {
                        message = model.getLock_message();
                        break;
                    }
                }
                // Both a null message from a matching model and an empty one skip the dialog.
                if (message != null && !message.isEmpty()) {
                    // Because setCancelable is false, back or an outside touch can't cancel the
                    // dialog; only the OK button ends it, and its click goes to VARIANT_1.
                    new AlertDialog.Builder(adapter.activity, com.elranex.android.R.style.AlertDialogCustom).setMessage(message)
                            .setCancelable(false).setPositiveButton(com.elranex.android.R.string.ok, ExamPrepDismissListenerAlt.VARIANT_1)
                            .show();
                }
                return null;
            }
        }
    }
}
