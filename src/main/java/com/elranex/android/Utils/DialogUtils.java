/*
 * Builds and shows three custom dialogs: a one-button message dialog, a one-button dialog whose
 * message is rendered in a WebView, and a two-button confirm dialog. Each method creates a fresh
 * Dialog, removes its title bar and window background, applies the DialogTheme animation, inflates
 * a layout and fills in the title, message and button labels. A button click dismisses the dialog
 * and calls the optional ConfirmListener or CancelListener. Exceptions are caught and dropped at
 * each stage, so a caller gets no signal when a dialog fails to appear.
 */
package com.elranex.android.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.elranex.android.R;

public class DialogUtils {

    /**
     * Shows a one-button dialog. Here onConfirm runs before dismiss, so the dialog is still
     * showing while the callback executes; with a null listener the button only closes the dialog.
     */
    public static void getChangePasswordCompleteDialog(Context context, String title, String message, String btnText, boolean isCancelable,
                                                       final ConfirmListener listener) {
        try {

            final Dialog dialog = new Dialog(context);
            dialog.setCancelable(isCancelable);
            // The title feature must be requested before setContentView, because Android throws if
            // a window feature is requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            dialog.setContentView(R.layout.dialog_change_password_cmplt);

            final TextView titleDialog = dialog.findViewById(R.id.titleDialog);
            final TextView msgDialog = dialog.findViewById(R.id.msgDialog);
            final Button btnSubmit = dialog.findViewById(R.id.btn_submit);


            btnSubmit.setText(btnText);
            msgDialog.setText(message);

            // TextUtils.isEmpty is true for both null and "", and either one hides the title view
            // so no blank gap is left above the message.
            if (TextUtils.isEmpty(title)) {
                titleDialog.setVisibility(View.GONE);
            } else {
                titleDialog.setVisibility(View.VISIBLE);
                titleDialog.setText(title);
            }

            btnSubmit.setOnClickListener(v -> {

                if (listener != null) {
                    listener.onConfirm();
                }

                // A failing dismiss is swallowed, and onConfirm has already run by this point.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    String s = e.getMessage();
                }
            });

            // If show throws, the exception is discarded and the dialog simply does not appear.
            try {
                dialog.show();
            } catch (Exception e) {
                String ex = e.getMessage();
            }

        } catch (Exception e) {
            String ex = e.getMessage();
        }
    }

    /**
     * Same flow as the plain one-button dialog, but the message goes through Helper.loadInWebView
     * into a WebView, and the order is reversed: the dialog is dismissed first and onConfirm runs
     * afterwards.
     */
    public static void showWebViewDialog(Activity mContext, String strTitle, String message, String btnText,
                                         boolean isCancelable, final ConfirmListener listener) {
        try {

            final Dialog dialog = new Dialog(mContext);
            dialog.setCancelable(isCancelable);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            dialog.setContentView(R.layout.dialog_alert_single_button);

            final TextView titleDialog = dialog.findViewById(R.id.titleDialog);
            final WebView msgDialog = dialog.findViewById(R.id.msgDialog);
            // The WebView takes its background from the dot_white color resource instead of its
            // default page background.
            msgDialog.setBackgroundColor(mContext.getResources().getColor(R.color.dot_white));
            final Button btnSubmit = dialog.findViewById(R.id.btn_submit);


            if (TextUtils.isEmpty(strTitle)) {
                titleDialog.setVisibility(View.GONE);
            } else {
                titleDialog.setVisibility(View.VISIBLE);
                titleDialog.setText(strTitle);
            }

            Helper.loadInWebView(mContext, message, msgDialog);

            btnSubmit.setText(btnText);
            btnSubmit.setOnClickListener(v -> {

                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    String s = e.getMessage();
                }

                if (listener != null) {
                    listener.onConfirm();
                }

            });
            try {
                dialog.show();
            } catch (Exception e) {
                String ex = e.getMessage();
            }

        } catch (Exception e) {
            String ex = e.getMessage();
        }
    }

    /**
     * Two-button dialog in which the positive button dismisses and then calls onConfirm, and the
     * negative button dismisses and then calls onCancel. Either listener may be null. Closing the
     * dialog with back or an outside tap while isCancelable is true calls neither listener,
     * because no cancel or dismiss listener is set on the Dialog.
     */
    public static void showConfirmDialog(Context context, final String title, String msg, final String positiveButton,
                                         final String negativeButton, boolean isCancelable,
                                         final ConfirmListener onConfirmListener,
                                         final CancelListener onCancelListener) {

        try {

            final Dialog dialog = new Dialog(context);
            dialog.setCancelable(isCancelable);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            dialog.setContentView(R.layout.dialog_alert_simple);

            final TextView titleDialog = dialog.findViewById(R.id.titleDialog);
            final TextView msgDialog = dialog.findViewById(R.id.msgDialog);
            final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            final Button btnSubmit = dialog.findViewById(R.id.btn_submit);


            if (TextUtils.isEmpty(title)) {
                titleDialog.setVisibility(View.GONE);
            } else {
                titleDialog.setVisibility(View.VISIBLE);
                titleDialog.setText(title);
            }
            msgDialog.setText(msg);

            btnCancel.setText(negativeButton);
            btnSubmit.setText(positiveButton);
            btnSubmit.setOnClickListener(v -> {

                // Dismissal comes before the callback, and a dismiss failure is ignored, so
                // onConfirm still runs.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    String s = e.getMessage();
                }
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            });

            btnCancel.setOnClickListener(v -> {

                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    String s = e.getMessage();
                }
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            });

            try {
                dialog.show();
            } catch (Exception e) {
                String s = e.getMessage();
            }
        } catch (Exception e) {
            String sss = e.getMessage();
        }

    }

    public interface DialogCallback {

    }

    /**
     * Runs from the positive or only button; whether it runs before or after dismiss depends on
     * which method built the dialog.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Called only by the negative button of showConfirmDialog.
     */
    public interface CancelListener {
        void onCancel();
    }


}
