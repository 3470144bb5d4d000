/*
 * Handles the submit button of an address form for two possible owners, chosen by type. For type 0
 * the owner is the coin-with-coupon purchase activity. Its inputs are checked in a fixed order,
 * and the first blank one gets an inline error and focus, or a toast for state and city, which
 * live on the activity. Only when every check passes is a new EncryptionData filled and stored on
 * the activity, the add-address sheet closed and the address save request sent. Any other type
 * passes the seven EditTexts and the clicked view to CommonAddressDialog.saveAddress.
 */
package app.purchase;

import android.view.View;
import android.widget.EditText;

import android.widget.Toast;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;
import com.elranex.android.Utils.Helper;
import com.elranex.android.address.CommonAddressDialog;

import java.util.Locale;
import java.util.Objects;

public final class AddressFormSubmitListener implements android.view.View.OnClickListener {
    /**
     * Either a PurchaseActivityCoinwithCoupon (type 0) or a CommonAddressDialog (any other type).
     * If the owner does not match the type, the cast in onClick throws ClassCastException at click
     * time.
     */
    public final Object owner;
    public final EditText nameField;
    public final EditText phoneField;
    public final EditText houseField;
    public final EditText roadField;
    public final EditText landmarkField;
    public final EditText pincodeField;
    public final EditText districtField;
    /**
     * Selects the branch in onClick: 0 is the purchase activity path, and every other value is the
     * dialog path.
     */
    public final int type;

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                PurchaseActivityCoinwithCoupon activity = (PurchaseActivityCoinwithCoupon) owner;
                EditText name = this.nameField;
                EditText phone = this.phoneField;
                EditText house = this.houseField;
                EditText road = this.roadField;
                EditText landmark = this.landmarkField;
                EditText pincode = this.pincodeField;
                EditText district = this.districtField;
                String key = PurchaseActivityCoinwithCoupon.razorpayKey;
                Objects.requireNonNull(activity);
                // Each check trims first, so input made only of spaces counts as blank. The
                // else-if chain stops at the first failure, so one click shows at most one error.
                if (!Helper.isNotEmpty(name.getText().toString().trim())) {
                    name.setError("This field is required");
                    name.requestFocus();
                } else if (!Helper.isNotEmpty(phone.getText().toString().trim())) {
                    phone.setError("This field is required");
                    phone.requestFocus();
                } else if (!Helper.isNotEmpty(house.getText().toString().trim())) {
                    house.setError("This field is required");
                    house.requestFocus();
                } else if (!Helper.isNotEmpty(road.getText().toString().trim())) {
                    road.setError("This field is required");
                    road.requestFocus();
                } else if (!Helper.isNotEmpty(landmark.getText().toString().trim())) {
                    landmark.setError("This field is required");
                    landmark.requestFocus();
                } else if (!Helper.isNotEmpty(pincode.getText().toString().trim())) {
                    pincode.setError("This field is required");
                    pincode.requestFocus();
                } else if (!Helper.isNotEmpty(activity.stateText.getText().toString().trim())) {
                    Helper.showToast(activity.activity, "State is required", Toast.LENGTH_LONG);
                } else if (!Helper.isNotEmpty(district.getText().toString().trim())) {
                    district.setError("This field is required");
                    district.requestFocus();
                } else if (!Helper.isNotEmpty(activity.cityText.getText().toString().trim())) {
                    Helper.showToast(activity.activity, "City is required", Toast.LENGTH_LONG);
                } else {
                    // A fresh object replaces any one stored by an earlier submit, so no value
                    // from a previous address carries over.
                    activity.encryptionData = new EncryptionData();
                    activity.encryptionData.setName(name.getText().toString().trim());
                    activity.encryptionData.setPhone(phone.getText().toString().trim());
                    // Pincode is stored untrimmed, and state is lowercased with Locale.ROOT but
                    // not trimmed, unlike the other fields; for example, state text "Kerala" is
                    // stored as "kerala".
                    activity.encryptionData.setPincode(pincode.getText().toString());
                    activity.encryptionData.setState(activity.stateText.getText().toString().toLowerCase(Locale.ROOT));
                    activity.encryptionData.setHouseNo(house.getText().toString().trim());
                    activity.encryptionData.setRoadName(road.getText().toString().trim());
                    activity.encryptionData.setLandMark(landmark.getText().toString().trim());
                    activity.encryptionData.setDistrict(district.getText().toString().trim());
                    activity.encryptionData.setCity(activity.cityText.getText().toString().trim());
                    // Country is fixed here; no input sets it.
                    activity.encryptionData.setCountry("INDIA");
                    // The sheet is dismissed before the request is sent, so the form closes
                    // whatever the request's outcome.
                    activity.addAddressSheet.dismiss();
                    activity.apiRequester.request("https://api.example/index.php/data_model/users/add_update_address", "", true, false);
                }
                break;
            }
            default: {
                ((CommonAddressDialog) owner).saveAddress(nameField, phoneField, houseField, roadField, landmarkField, pincodeField, districtField, v);
            }
        }
    }

    /**
     * Values are only stored; nothing is checked until a click, so null fields only surface as
     * exceptions in onClick.
     */
    public AddressFormSubmitListener(Object owner, EditText nameField, EditText phoneField, EditText houseField, EditText roadField, EditText landmarkField, EditText pincodeField, EditText districtField, int type) {
        this.type = type;
        this.owner = owner;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.houseField = houseField;
        this.roadField = roadField;
        this.landmarkField = landmarkField;
        this.pincodeField = pincodeField;
        this.districtField = districtField;
    }
}
