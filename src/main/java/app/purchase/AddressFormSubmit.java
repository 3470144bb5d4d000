/*
 * Validates the purchase screen's address form when its submit button is clicked. Once every check
 * passes, it copies the values into a new address record on the activity and sends an
 * add-or-update request. Checks run one at a time in a fixed order. The first failure marks that
 * field or shows a toast, then stops, so each click shows at most one error. The record is stored
 * on the activity before the request is sent.
 */
package app.purchase;

import android.view.View;
import android.widget.EditText;

import android.widget.Toast;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;

import java.util.Locale;

import validation.InputValidator;

public final class AddressFormSubmit implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final EditText cityText;
    public final EditText countryText;
    public final EditText houseNo;
    public final EditText mobileNum;
    public final EditText nameText;
    public final EditText pinText;
    public final EditText roadName;

    /**
     * Stores the seven fields in argument order: name, mobile, house number, road, country, pin,
     * city. Callers must pass them in exactly this order.
     */
    public AddressFormSubmit(PurchaseActivity purchaseActivity, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7) {
        this.activity = purchaseActivity;
        this.nameText = editText;
        this.mobileNum = editText2;
        this.houseNo = editText3;
        this.roadName = editText4;
        this.countryText = editText5;
        this.pinText = editText6;
        this.cityText = editText7;
    }

    @Override
    public final void onClick(View view) {
        PurchaseActivity purchaseActivity = this.activity;
        EditText editText = this.nameText;
        EditText editText2 = this.mobileNum;
        EditText editText3 = this.houseNo;
        EditText editText4 = this.roadName;
        EditText editText5 = this.countryText;
        EditText editText6 = this.pinText;
        EditText editText7 = this.cityText;
        String tag = PurchaseActivity.TAG;
        // The name is trimmed before its check, so a name made only of spaces counts as empty. The
        // other typed fields are checked through InputValidator.hasText.
        if (!Helper.isNotEmpty(editText.getText().toString().trim())) {
            editText.setError("This field is required");
            editText.requestFocus();
        } else if (!InputValidator.hasText(editText2)) {
            editText2.setError("This field is required");
            editText2.requestFocus();
        } else if (!InputValidator.hasText(editText3)) {
            editText3.setError("This field is required");
            editText3.requestFocus();
        } else if (!InputValidator.hasText(editText4)) {
            editText4.setError("This field is required");
            editText4.requestFocus();
        } else if (!InputValidator.hasText(editText5)) {
            editText5.setError("This field is required");
            editText5.requestFocus();
        } else if (!InputValidator.hasText(editText6)) {
            editText6.setError("This field is required");
            editText6.requestFocus();
        } else if (!InputValidator.hasValue(purchaseActivity.stateText)) {
            Helper.showToast(purchaseActivity.activity, "State is required", Toast.LENGTH_LONG);
        } else if (!InputValidator.hasText(editText7)) {
            editText7.setError("This field is required");
            editText7.requestFocus();
        } else if (!InputValidator.hasValue(purchaseActivity.cityText)) {
            Helper.showToast(purchaseActivity.activity, "City is required", Toast.LENGTH_LONG);
        } else {
            // A fresh record replaces any earlier one, so no value from a previous submit carries
            // over.
            purchaseActivity.encryptionData = new EncryptionData();
            purchaseActivity.encryptionData.setName(editText.getText().toString().trim());
            purchaseActivity.encryptionData.setPhone(editText2.getText().toString().trim());
            // Unlike the other typed values, the pin code is stored without trimming.
            purchaseActivity.encryptionData.setPincode(editText6.getText().toString());
            // The state is lowercased with Locale.ROOT, so "Kerala" becomes "kerala" the same way
            // on every device locale. It is not trimmed.
            purchaseActivity.encryptionData.setState(purchaseActivity.stateText.getText().toString().toLowerCase(Locale.ROOT));
            purchaseActivity.encryptionData.setHouseNo(editText3.getText().toString().trim());
            purchaseActivity.encryptionData.setRoadName(editText4.getText().toString().trim());
            // The field held as countryText is saved as the landmark. On the next line, the field
            // held as cityText is saved as the district, while the city comes from the activity's
            // own view.
            purchaseActivity.encryptionData.setLandMark(editText5.getText().toString().trim());
            purchaseActivity.encryptionData.setDistrict(editText7.getText().toString().trim());
            purchaseActivity.encryptionData.setCity(purchaseActivity.cityText.getText().toString().trim());
            // The country is always this fixed value, whatever the form contains.
            purchaseActivity.encryptionData.setCountry("INDIA");
            // The dialog closes before the add-or-update address request is issued.
            purchaseActivity.addressDialog.dismiss();
            purchaseActivity.requestHelper.request("https://api.example/index.php/data_model/users/add_update_address", "", true, false);
        }
    }
}
