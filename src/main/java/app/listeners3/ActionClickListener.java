/*
 * Routes one dialog button click to a different screen according to the integer type fixed at
 * construction. Types 1 to 3 pass the dialog and button index to a static onDialogClick of the
 * target's class. Type 0 sends a course transfer request through the transfer screen's networkCall
 * and closes the dialog. Every other type opens the device's display settings.
 */
package app.listeners3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.elranex.android.CourseTransfer.CourseTransferActivity;
import com.elranex.android.Download.DownloadVideoPlayer;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.Player.Liveawsactivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {
   /**
    * Chooses the branch in onClick. The stored Activity is cast to the class that matches this
    * value, so a type paired with the wrong activity throws ClassCastException on click.
    */
   public final int type;
   public final Object target;

   public ActionClickListener(Activity activity, int type) {
      this.type = type;
      this.target = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int type = this.type;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  Activity activity = (Activity)this.target;

                  // Falls back to the cast settings when wireless display settings are missing.
                  try {
                     activity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                  } catch (ActivityNotFoundException e) {
                     try {
                        // The second attempt catches any Exception, so a failure of either kind
                        // ends in the toast instead of a crash.
                        activity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                     } catch (Exception e1) {
                        Toast.makeText(activity, "TV not supported", Toast.LENGTH_LONG).show();
                     }
                  }
               } else {
                  Liveawsactivity.onDialogClick((Liveawsactivity)this.target, dialog, which);
               }
            } else {
               CustomMediaPlayer.onDialogClick((CustomMediaPlayer)this.target, dialog, which);
            }
         } else {
            DownloadVideoPlayer.onDialogClick((DownloadVideoPlayer)this.target, dialog, which);
         }
      } else {
         ((CourseTransferActivity)this.target).networkCall.request("https://api.example/index.php/data_model/payment/transfer_course", "", true, false);
         // Both calls close the dialog once the request has been issued.
         dialog.dismiss();
         dialog.cancel();
      }

   }
}
