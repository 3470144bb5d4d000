package app.ui.actions;

import com.elranex.android.Model.fbt.Product;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.UserHistory.UserHistoryActivity;
import com.elranex.android.home.Activity.MyLibraryActivty;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Constants;

import app.prefs.PrefsManager;
import app.support2.AddressDialog;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action the id picks on the given target. Id 5 is the purchase screen's proceed
 * button; the other ids belong to the screens that pass them.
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
                if (!purchaseActivity.proceedButton.getText().toString().equalsIgnoreCase("Proceed")) {
                    purchaseActivity.requestHelper.request("https://api.example/index.php/data_model/payment/free_transaction", "", true, false);
                    return null;
                }
                if (purchaseActivity.hasProductsSelected() || purchaseActivity.hasNotesSelected()) {
                    if (purchaseActivity.selectedAddress == null) {
                        Helper.showToast(purchaseActivity.activity, "Add/Select Address", 1);
                        return null;
                    }
                    purchaseActivity.productId = "";
                    purchaseActivity.productAmount = "";
                    for (Product product : purchaseActivity.products) {
                        addProduct(purchaseActivity, product);
                    }
                    for (Product product : purchaseActivity.notesProducts) {
                        addProduct(purchaseActivity, product);
                    }
                    purchaseActivity.eventLogger.logProceedPay(purchaseActivity.user.getId(), purchaseActivity.user.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), Constants.SOURCE, purchaseActivity.courseNameText.getText().toString(), String.valueOf(purchaseActivity.payableAmount), "yes", purchaseActivity.courseDetail.getData().getCourseDetail().getId(), "", "", "");
                } else {
                    purchaseActivity.selectedAddress = null;
                    purchaseActivity.selectedAddressText.setText("");
                    purchaseActivity.addNewAddressText.setText("Select Address");
                    purchaseActivity.productId = "";
                    purchaseActivity.productAmount = "";
                    purchaseActivity.eventLogger.logProceedPay(purchaseActivity.user.getId(), purchaseActivity.user.getMobile(), PrefsManager.getInstance().preferences.getString("isnew", ""), Constants.SOURCE, purchaseActivity.courseNameText.getText().toString(), String.valueOf(purchaseActivity.payableAmount), "no", purchaseActivity.courseDetail.getData().getCourseDetail().getId(), "", "", "");
                }
                purchaseActivity.requestHelper.request("https://api.example/index.php/data_model/payment/f_payment", "", true, false);
                return null;
            }
            case 10:
                // the empty watch history leads to the library
                Helper.openActivity((UserHistoryActivity) this.target, MyLibraryActivty.class);
                return null;
            default:
                throw new IllegalArgumentException("No action " + this.action);
        }
    }

    /** Selected products are joined as parallel id and price lists, e.g. "12,30" and "99,150". */
    private static void addProduct(PurchaseActivity purchaseActivity, Product product) {
        if (!product.isIsselected()) {
            return;
        }
        if (purchaseActivity.productId.equalsIgnoreCase("")) {
            purchaseActivity.productId = product.getId();
            purchaseActivity.productAmount = product.getPrice_sp();
        } else {
            purchaseActivity.productId = purchaseActivity.productId + "," + product.getId();
            purchaseActivity.productAmount = purchaseActivity.productAmount + "," + product.getPrice_sp();
        }
    }
}
