/*
 * Zero-argument callback that runs one of fourteen actions chosen by type, each casting the stored
 * target to the screen, adapter or view it expects. The actions include resending a transfer OTP,
 * opening a solution video player, finishing or backing out of screens, the purchase proceed flow,
 * reloading a live stream, dismissing a poll dialog, opening password creation, swapping in a
 * doubts fragment and raising a seconds preference. Every path returns null, so callers get no
 * value back. A target paired with the wrong type throws ClassCastException when invoked.
 */
package app.listeners3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.elranex.android.CourseTransfer.OtpActivity;
import com.elranex.android.CreateTest.Fragment.ViewSolutuionCreateTestFragment;
import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.Login.Activity.LoginCatActivity;
import com.elranex.android.Login.Fragment.CreatePassword;
import com.elranex.android.Login.Fragment.forgetpassword;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.Payment.PurchaseActivityFinal;
import com.elranex.android.Player.CustommediaPlayerDialog;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.Profile.ProfileActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;
import com.elranex.android.melvoMex.fragment.MelvoMexMainFragment;
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment;
import com.elranex.android.home.Constants;
import com.elranex.android.testmodule.fragment.LearnFragmentReport;
import com.elranex.android.testmodule.fragment.ViewSolutionFragment;

import app.player.ui.PollAdapter;

import app.support2.AddressDialog;

import app.prefs.PrefsManager;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
   /**
    * Values 0 to 12 have their own case, and every other value, including negatives, falls to the
    * solution video launch in default.
    */
   public final int type;
   public final Object target;

   public ActionInvoker(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Intent intent;
      switch (this.type) {
         case 0:
            OtpActivity otpActivity = (OtpActivity)this.target;
            // Sets the resend flag and clears the stored OTP value before the request goes out.
            // The request uses the same transfer endpoint that ActionClickListener type 0 calls.
            otpActivity.resendRequested = true;
            otpActivity.otpValue = "";
            otpActivity.networkCall.request("https://api.example/index.php/data_model/payment/transfer_course", "", true, false);
            return null;
         case 1:
            ViewSolutuionCreateTestFragment createTestFragment = (ViewSolutuionCreateTestFragment)this.target;
            // Opens the solution video for the fragment's current question, passing its URL and id
            // as extras.
            intent = new Intent(createTestFragment.getActivity(), CustommediaPlayerDialog.class);
            intent.putExtra("videoUrl", createTestFragment.question.getSolution_url());
            intent.putExtra("id", createTestFragment.question.getId());
            // setFlags replaces any flags already set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            createTestFragment.getActivity().startActivity(intent);
            return null;
         case 2:
            DownloadViewPagerActivity downloadActivity = (DownloadViewPagerActivity)this.target;
            // Delegates to the activity's own back handling rather than finishing it directly.
            downloadActivity.onBackPressed();
            return null;
         case 3:
            CreatePassword createPassword = (CreatePassword)this.target;
            createPassword.getActivity().finish();
            return null;
         case 4:
            ((forgetpassword)this.target).activity.finish();
            return null;
         case 5:
            PurchaseActivityFinal purchaseActivity = (PurchaseActivityFinal)this.target;
            // The button label picks the flow. When it matches the enquiry string resource,
            // ignoring case, only a lead request is sent and none of the purchase checks below
            // run.
            if (purchaseActivity.proceedButton.getText().toString().equalsIgnoreCase(purchaseActivity.getString(com.elranex.android.R.string.enquiry_now))) {
               purchaseActivity.apiClient.request("https://api.example/index.php/data_model/course/course_leads", "", true, false);
            } else {
               // A purchase needs a name. If both the profile name and the typed name are null or
               // empty, the address dialog is shown and no request is sent. The activity is passed
               // as both constructor arguments.
               if (purchaseActivity.userData.getName() == null || purchaseActivity.userData.getName().equals("")) {
                  String userName = purchaseActivity.userNameText;
                  if (userName == null || userName.equalsIgnoreCase("")) {
                     AddressDialog addressDialog = new AddressDialog(purchaseActivity, purchaseActivity);
                     addressDialog.show();
                     return null;
                  }
               }

               // Any label other than "Proceed", ignoring case, sends the free transaction request
               // in the else branch instead of a payment.
               if (purchaseActivity.proceedButton.getText().toString().equalsIgnoreCase("Proceed")) {
                  // With a product or add-on selected, an address is required. Without one, a
                  // toast asks for it and the method returns before logging or sending anything.
                  if (purchaseActivity.isProductSelected() || purchaseActivity.isAddonSelected()) {
                     if (purchaseActivity.selectedAddressData == null) {
                        Helper.showToast(purchaseActivity.activity, "Add/Select Address", Toast.LENGTH_LONG);
                        return null;
                     }

                     // Both lists are reset so the loops start from empty strings. The emptiness
                     // check inside the loops decides whether a comma goes before the next entry.
                     purchaseActivity.productId = "";
                     purchaseActivity.productAmount = "";

                     // Joins the ids and prices of all selected products into comma separated lists.
                     for (Product product : purchaseActivity.productList) {
                        if (product.isIsselected()) {
                           if (purchaseActivity.productId.equalsIgnoreCase("")) {
                              purchaseActivity.productId = product.getId();
                              purchaseActivity.productAmount = product.getPrice_sp();
                           } else {
                              purchaseActivity.productId = purchaseActivity.productId + "," + product.getId();
                              purchaseActivity.productAmount = purchaseActivity.productAmount + "," + product.getPrice_sp();
                           }
                        }
                     }

                     // Selected add-ons are appended after the main products in the same two
                     // lists. For example, products 12 and 15 priced 100 and 50 plus add-on 20
                     // priced 30 give productId "12,15,20" and productAmount "100,50,30".
                     for (Product product : purchaseActivity.addonProducts) {
                        if (product.isIsselected()) {
                           if (purchaseActivity.productId.equalsIgnoreCase("")) {
                              purchaseActivity.productId = product.getId();
                              purchaseActivity.productAmount = product.getPrice_sp();
                           } else {
                              purchaseActivity.productId = purchaseActivity.productId + "," + product.getId();
                              purchaseActivity.productAmount = purchaseActivity.productAmount + "," + product.getPrice_sp();
                           }
                        }
                     }

                     // The event is logged with "yes" as the selection flag before the payment
                     // request. The else branch logs "no" instead.
                     purchaseActivity.eventLogger.logProceedPay(purchaseActivity.userData.getId(), purchaseActivity.userData.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), Constants.deviceType, purchaseActivity.courseNameText.getText().toString(), String.valueOf(purchaseActivity.totalAmount), "yes", purchaseActivity.courseDetail.getData().getCourseDetail().getId(), "", "", "");
                     purchaseActivity.apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                  } else {
                     // With nothing selected, the address choice and both id lists are cleared and
                     // the event is logged with "no". The same payment request is still sent.
                     purchaseActivity.selectedAddressData = null;
                     purchaseActivity.selectedAddressText.setText("");
                     purchaseActivity.addNewAddressText.setText("Select Address");
                     purchaseActivity.productId = "";
                     purchaseActivity.productAmount = "";
                     purchaseActivity.eventLogger.logProceedPay(purchaseActivity.userData.getId(), purchaseActivity.userData.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), Constants.deviceType, purchaseActivity.courseNameText.getText().toString(), String.valueOf(purchaseActivity.totalAmount), "no", purchaseActivity.courseDetail.getData().getCourseDetail().getId(), "", "", "");
                     purchaseActivity.apiClient.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                  }
               } else {
                  purchaseActivity.apiClient.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
               }
            }

            return null;
         case 6:
            Liveawsactivity liveActivity = (Liveawsactivity)this.target;
            // Hides the overlay and logs the click with the "index" label before reloading the
            // live stream.
            liveActivity.overlayView.setVisibility(View.GONE);
            liveActivity.eventTracker.logVideoFunctionClick(MakeMyExam.userId, liveActivity.userInfo.getMobile(), "", "", liveActivity.courseId, liveActivity.videoId, liveActivity.topicId, "index");
            liveActivity.reloadLive();
            return null;
         case 7:
            ((PollAdapter)this.target).dialog.dismiss();
            return null;
         case 8:
            ProfileActivity profileActivity = (ProfileActivity)this.target;
            intent = new Intent(profileActivity, LoginCatActivity.class);
            // reset_pass is false only when have_psw is exactly "0". A null value or any other
            // string sends true.
            if (profileActivity.userProfile.getHave_psw() != null && profileActivity.userProfile.getHave_psw().equals("0")) {
               intent.putExtra("reset_pass", false);
            } else {
               intent.putExtra("reset_pass", true);
            }

            // The login screen receives frag_type "createpassword" together with the reset flag
            // set above.
            intent.putExtra("frag_type", "createpassword");
            profileActivity.startActivity(intent);
            return null;
         case 9:
            MelvoMexMainActivity melvoMexActivity = (MelvoMexMainActivity)this.target;
            melvoMexActivity.onBackPressed();
            return null;
         case 10:
            TypeDoubtsFragment typeDoubtsFragment = (TypeDoubtsFragment)this.target;
            // The host activity must be an MelvoMexMainActivity. The new fragment gets an empty
            // argument bundle.
            MelvoMexMainActivity doubtsActivity = (MelvoMexMainActivity)typeDoubtsFragment.getActivity();
            Fragment mainFragment = new MelvoMexMainFragment();
            Bundle arguments = new Bundle();
            mainFragment.setArguments(arguments);
            // Replaces the current content with the new main fragment, passing Boolean.FALSE as
            // the second argument.
            doubtsActivity.showFragment(mainFragment, Boolean.FALSE);
            return null;
         case 11:
            TextView secondsText = (TextView)this.target;
            // Raises the value by one, capped at 10, and stores it in milliseconds.
            int seconds = Integer.parseInt(secondsText.getText().toString()) + 1;
            // Only the upper bound is clamped. Text "9" becomes 10 and is stored as "10000"; text
            // "10" stays 10 and is also stored as "10000". Text that is not an integer makes
            // parseInt throw.
            if (seconds > 10) {
               seconds = 10;
            }

            secondsText.setText(String.valueOf(seconds));
            String milliseconds = String.valueOf(seconds * 1000);
            PrefsManager.getInstance().editor.putString("rightSeconds", milliseconds).commit();
            return null;
         case 12:
            LearnFragmentReport reportFragment = (LearnFragmentReport)this.target;
            // Same video launch as case 1, but the fragment's stored activity field serves as both
            // context and starter instead of getActivity().
            intent = new Intent(reportFragment.activity, CustommediaPlayerDialog.class);
            intent.putExtra("videoUrl", reportFragment.question.getSolution_url());
            intent.putExtra("id", reportFragment.question.getId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reportFragment.activity.startActivity(intent);
            return null;
         default:
            // Handles every type not listed above with the same solution video launch, using
            // ViewSolutionFragment's question and activity.
            ViewSolutionFragment solutionFragment = (ViewSolutionFragment)this.target;
            intent = new Intent(solutionFragment.activity, CustommediaPlayerDialog.class);
            intent.putExtra("videoUrl", solutionFragment.question.getSolution_url());
            intent.putExtra("id", solutionFragment.question.getId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            solutionFragment.activity.startActivity(intent);
            break;
      }

      return null;
   }
}
