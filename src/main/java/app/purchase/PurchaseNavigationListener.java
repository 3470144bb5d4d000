/*
 * Handles two buttons of the coin-with-coupon purchase activity, chosen by type. Type 0 routes the
 * address button by its current label: either add a new address, or log an address visit and open
 * the saved-address list. Any other type leaves the screen after purchase. It opens purchase
 * history for notes whose type id is "1" and the single-study course screen otherwise, then clears
 * the back stack above the target, plays the transition and finishes the activity.
 */
package app.purchase;

import android.content.Intent;
import android.view.View;

import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;
import com.elranex.android.R;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.courses.modal.NotesType;
import com.elranex.android.home.Constants;
import com.elranex.android.purchasehistory.PurchaseHistory;

import app.prefs.PrefsManager;

public final class PurchaseNavigationListener implements android.view.View.OnClickListener {
    public final PurchaseActivityCoinwithCoupon activity;
    public final int type;

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                PurchaseActivityCoinwithCoupon activity = this.activity;
                // Routing depends on the exact button label, compared case-insensitively after
                // trimming, so changing the label text elsewhere changes which sheet opens.
                if (activity.addNewAddressBtn.getText().toString().trim().equalsIgnoreCase("+Add New Address")) {
                    activity.showAddAddressSheet(false);
                } else if (activity.addNewAddressBtn.getText().toString().trim().equalsIgnoreCase("Select Address")) {
                    // Logs the user id, the mobile number, the stored "isnew" preference (empty
                    // when unset), the shown price text, the total amount and the source constant
                    // before opening the list.
                    activity.eventTracker.logAddressVisit(MakeMyExam.userId, activity.userData.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), activity.priceText.getText().toString(), String.valueOf(activity.totalAmount), Constants.SOURCE);
                    activity.showAddressesSheet();
                } else {
                    // Any other label means an address is already chosen; the selection index is
                    // cleared to -1 before the list opens.
                    activity.selectedIndex = -1;
                    activity.eventTracker.logAddressVisit(MakeMyExam.userId, activity.userData.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), activity.priceText.getText().toString(), String.valueOf(activity.totalAmount), Constants.SOURCE);
                    activity.showAddressesSheet();
                }
                break;
            }
            default: {
                PurchaseActivityCoinwithCoupon activity = this.activity;
                Intent intent = null;
                NotesType notesType = activity.notesType;
                // A null notesType falls through to the course screen.
                if (notesType != null && notesType.getId().equals("1")) {
                    intent = new Intent(activity, PurchaseHistory.class);
                } else {
                    intent = new Intent(activity, CourseActivity.class);
                    intent.putExtra("frag_type", "single_study");
                    // An empty SingleStudy.parentCourseId falls back to the id of the course being
                    // bought.
                    intent.putExtra("course_id_main", SingleStudy.parentCourseId.equalsIgnoreCase("") ? activity.courseDetail.getData().getCourseDetail().getId() : SingleStudy.parentCourseId);
                    intent.putExtra("course_parent_id", "");
                    intent.putExtra("is_combo", false);
                    intent.putExtra("course_name", activity.courseDetail.getData().getCourseDetail().getTitle());
                }
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the
                // target, and finish then drops this purchase screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                activity.finish();
            }
        }
    }

    public PurchaseNavigationListener(PurchaseActivityCoinwithCoupon activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
