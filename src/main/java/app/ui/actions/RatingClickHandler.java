/*
 * Dispatches a no-argument Kotlin function call to one of several screen actions, chosen by an
 * integer id fixed at construction. The target is stored as Object and cast in each branch to the
 * class that id expects, so an id paired with the wrong target fails with ClassCastException. Each
 * branch acts directly on the target's public fields. invoke returns null on every path that does
 * not throw, and an unknown id throws IllegalArgumentException.
 */
package app.ui.actions;

import android.widget.Toast;

import com.elranex.android.Model.fbt.Product;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.UserHistory.UserHistoryActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.home.Constants;
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment;
import com.elranex.android.quizPart.RenroVelPageActivity;

import app.player.ui.PollAdapter;
import app.prefs.PrefsManager;
import app.rating.RatingBottomSheet;
import app.support2.AddressDialog;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action the id picks on the given target. Id 5 is the purchase screen's proceed
 * button, 7 the YouTube player's rating button, 8 a poll's option C, 10 the history screen's
 * "my library" link, 12 the doubt search button and 14 the live quiz's sound toggle.
 */
public final class RatingClickHandler implements Function0 {
    public final Object target;
    public final int action;

    public RatingClickHandler(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // The purchase checks run in a fixed order, and each early return stops the flow:
            // enquiry, then missing name, then a label other than Proceed, then the paid order.
            case 5: {
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
                // The enquiry label only sends a course lead; no payment starts.
                if (purchaseActivity.proceedButton.getText().toString().equalsIgnoreCase(purchaseActivity.getString(com.elranex.android.R.string.enquiry_now))) {
                    purchaseActivity.requestHelper.request("https://api.example/index.php/data_model/course/course_leads", "", true, false);
                    return null;
                }
                // Without a stored or entered name, the details dialog opens and its submit
                // continues the purchase.
                if (purchaseActivity.user.getName() == null || purchaseActivity.user.getName().equals("")) {
                    String userName = purchaseActivity.userName;
                    if (userName == null || userName.equalsIgnoreCase("")) {
                        new AddressDialog(purchaseActivity, purchaseActivity).show();
                        return null;
                    }
                }
                // Any label other than "Proceed", compared ignoring case, sends free_transaction
                // instead of a payment request.
                if (!purchaseActivity.proceedButton.getText().toString().equalsIgnoreCase("Proceed")) {
                    purchaseActivity.requestHelper.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
                    return null;
                }
                // When products or notes are selected, an address is required before going on, and
                // the selected items are gathered into productId and productAmount.
                if (purchaseActivity.hasProductsSelected() || purchaseActivity.hasNotesSelected()) {
                    if (purchaseActivity.selectedAddress == null) {
                        Helper.showToast(purchaseActivity.activity, "Add/Select Address", Toast.LENGTH_LONG);
                        return null;
                    }
                    // Both strings are cleared first, so the lists rebuilt below do not keep
                    // entries from an earlier tap; main products come before notes.
                    purchaseActivity.productId = "";
                    purchaseActivity.productAmount = "";
                    for (Product product : purchaseActivity.products) {
                        addProduct(purchaseActivity, product);
                    }
                    for (Product product : purchaseActivity.notesProducts) {
                        addProduct(purchaseActivity, product);
                    }
                    // The seventh argument is "yes" here and "no" in the other branch, the only
                    // difference between the two log calls.
                    purchaseActivity.eventLogger.logProceedPay(purchaseActivity.user.getId(), purchaseActivity.user.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), Constants.SOURCE, purchaseActivity.courseNameText.getText().toString(), String.valueOf(purchaseActivity.payableAmount), "yes", purchaseActivity.courseDetail.getData().getCourseDetail().getId(), "", "", "");
                } else {
                    // With no products selected, any earlier address choice is discarded and the
                    // labels reset, and the product lists are left empty.
                    purchaseActivity.selectedAddress = null;
                    purchaseActivity.selectedAddressText.setText("");
                    purchaseActivity.addNewAddressText.setText("Select Address");
                    purchaseActivity.productId = "";
                    purchaseActivity.productAmount = "";
                    purchaseActivity.eventLogger.logProceedPay(purchaseActivity.user.getId(), purchaseActivity.user.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), Constants.SOURCE, purchaseActivity.courseNameText.getText().toString(), String.valueOf(purchaseActivity.payableAmount), "no", purchaseActivity.courseDetail.getData().getCourseDetail().getId(), "", "", "");
                }
                // Reached only when none of the checks above returned early.
                purchaseActivity.requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                return null;
            }
            case 7: {
                MyYoutubePlayer player = (MyYoutubePlayer) this.target;
                // As on the other players, the sheet opens only for a video open to review that
                // has not been rated yet.
                if (player.isReview == null || !player.isReview.equalsIgnoreCase("1")) {
                    Helper.showToast(player, "You can't rate this video", Toast.LENGTH_LONG);
                } else if (player.isReviewSend) {
                    Toast.makeText(player, "Rating already submitted", Toast.LENGTH_SHORT).show();
                } else {
                    new RatingBottomSheet(player, player.videoId, player.videoId, player.courseId, false, player.subjectId, player.topicId, player.tileId).show(player.getSupportFragmentManager(), "RatingBottomSheet");
                }
                return null;
            }
            case 8: {
                PollAdapter pollAdapter = (PollAdapter) this.target;
                // The answer is set before select is called, so select sees "3" for the current
                // poll.
                pollAdapter.selectedAnswer = "3";
                pollAdapter.select(pollAdapter.currentPoll);
                return null;
            }
            case 12:
                // The doubt screen's search button sends the typed question.
                ((TypeDoubtsFragment) this.target).submitSearch();
                return null;
            case 10:
                // the empty watch history leads to the library
                Helper.openActivity((UserHistoryActivity) this.target, MyLibraryActivty.class);
                return null;
            case 14: {
                RenroVelPageActivity quizActivity = (RenroVelPageActivity) this.target;
                // Toggling sound also clears the paused flag, so a toggle never leaves the quiz
                // paused.
                quizActivity.soundEnabled = !quizActivity.soundEnabled;
                quizActivity.soundPaused = false;
                return null;
            }
            default:
                // Ids without a case, such as 6 or 9, fail at once.
                throw new IllegalArgumentException("No action " + this.action);
        }
    }

    /** Selected products are joined as parallel id and price lists, e.g. "12,30" and "99,150". */
    private static void addProduct(PurchaseActivity purchaseActivity, Product product) {
        // Unselected products leave both lists unchanged.
        if (!product.isIsselected()) {
            return;
        }
        // An empty id list means this is the first selected product, which is written without a
        // leading comma. The id and price lists always grow together, so their entries line up by
        // index.
        if (purchaseActivity.productId.equalsIgnoreCase("")) {
            purchaseActivity.productId = product.getId();
            purchaseActivity.productAmount = product.getPrice_sp();
        } else {
            purchaseActivity.productId = purchaseActivity.productId + "," + product.getId();
            purchaseActivity.productAmount = purchaseActivity.productAmount + "," + product.getPrice_sp();
        }
    }
}
