/*
 * Validates and submits the address form of the final purchase activity. Inputs are checked in the
 * order name, phone, house, road, landmark, pincode, state, district, city. The first failure puts
 * an error and focus on that field, or shows a long toast for state and city, which come from the
 * activity. Only when every check passes is a new EncryptionData built and stored as the
 * activity's addressRequest, the address dialog dismissed and the save-address request sent
 * through apiClient.
 */
package app.purchase;

import android.widget.EditText;

import android.widget.Toast;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Payment.PurchaseActivityFinal;
import com.elranex.android.Utils.Helper;

import java.util.Locale;
import java.util.Objects;

import validation.InputValidator;

public final class FinalAddressSubmitListener implements android.view.View.OnClickListener {
    public final PurchaseActivityFinal activity;
    public final EditText districtField;
    public final EditText houseField;
    public final EditText landmarkField;
    public final EditText nameField;
    public final EditText phoneField;
    public final EditText pincodeField;
    public final EditText roadField;

    @Override
    public final void onClick(android.view.View view) {
        PurchaseActivityFinal activity = this.activity;
        EditText nameField = this.nameField;
        EditText phoneField = this.phoneField;
        EditText houseField = this.houseField;
        EditText roadField = this.roadField;
        EditText landmarkField = this.landmarkField;
        EditText pincodeField = this.pincodeField;
        EditText districtField = this.districtField;
        String key = PurchaseActivityFinal.razorpayKey;
        Objects.requireNonNull(activity);
        // Name uses the trim-then-isNotEmpty test directly, while later fields go through
        // InputValidator. Changing either check therefore affects different fields.
        if (!Helper.isNotEmpty(nameField.getText().toString().trim())) {
            nameField.setError("This field is required");
            nameField.requestFocus();
        } else if (!InputValidator.hasText(phoneField)) {
            phoneField.setError("This field is required");
            phoneField.requestFocus();
        } else if (!InputValidator.hasText(houseField)) {
            houseField.setError("This field is required");
            houseField.requestFocus();
        } else if (!InputValidator.hasText(roadField)) {
            roadField.setError("This field is required");
            roadField.requestFocus();
        } else if (!InputValidator.hasText(landmarkField)) {
            landmarkField.setError("This field is required");
            landmarkField.requestFocus();
        } else if (!InputValidator.hasText(pincodeField)) {
            pincodeField.setError("This field is required");
            pincodeField.requestFocus();
        } else if (!InputValidator.hasValue(activity.stateText)) {
            Helper.showToast(activity.activity, "State is required", Toast.LENGTH_LONG);
        } else if (!InputValidator.hasText(districtField)) {
            districtField.setError("This field is required");
            districtField.requestFocus();
        } else if (!InputValidator.hasValue(activity.cityText)) {
            Helper.showToast(activity.activity, "City is required", Toast.LENGTH_LONG);
        } else {
            // Replaces any object from an earlier submit, so no stale field survives.
            activity.addressRequest = new EncryptionData();
            activity.addressRequest.setName(nameField.getText().toString().trim());
            activity.addressRequest.setPhone(phoneField.getText().toString().trim());
            // Pincode is copied without trimming, and state is lowercased with Locale.ROOT without
            // trimming; every other text value is trimmed.
            activity.addressRequest.setPincode(pincodeField.getText().toString());
            activity.addressRequest.setState(activity.stateText.getText().toString().toLowerCase(Locale.ROOT));
            activity.addressRequest.setHouseNo(houseField.getText().toString().trim());
            activity.addressRequest.setRoadName(roadField.getText().toString().trim());
            activity.addressRequest.setLandMark(landmarkField.getText().toString().trim());
            activity.addressRequest.setDistrict(districtField.getText().toString().trim());
            activity.addressRequest.setCity(activity.cityText.getText().toString().trim());
            // Country is fixed rather than taken from input.
            activity.addressRequest.setCountry("INDIA");
            // The dialog is dismissed before the request, so it closes regardless of the request's
            // result.
            activity.addressDialog.dismiss();
            activity.apiClient.request("https://api.example/index.php/data_model/users/add_update_address", "", true, false);
        }
    }

    /**
     * Only references are stored; the fields are read on each click, so edits made after
     * construction are picked up.
     */
    public FinalAddressSubmitListener(PurchaseActivityFinal activity, EditText nameField, EditText phoneField, EditText houseField, EditText roadField, EditText landmarkField, EditText pincodeField, EditText districtField) {
        this.activity = activity;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.houseField = houseField;
        this.roadField = roadField;
        this.landmarkField = landmarkField;
        this.pincodeField = pincodeField;
        this.districtField = districtField;
    }
}
