/*
 * Dialog click handler that closes the dialog. Two shared instances exist, for types 1 and 0, and
 * onClick acts the same for either type.
 */
package app.listeners3;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener examDismiss = new DismissClickListener(1);
   public static final DismissClickListener transferDismiss = new DismissClickListener(0);
   public final int type;

   public DismissClickListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Both variants only dismiss the dialog.
      if (this.type != 0) {
         dialog.dismiss();
      } else {
         dialog.dismiss();
      }

   }
}
