/*
 * Profile screen driven by ApiRequester. For every request, the requester calls getAPIB to build
 * the Retrofit call and SuccessCallBack with the JSON reply, and both switch on the URL. Taps on
 * the state or district fields fetch a list that showPicker shows, and the pick lands in
 * setStateOrCity. saveProfile checks the form before sending the update, whose body is read from
 * the views at request time. A successful update is copied into the user kept by PrefsManager.
 */
package com.elranex.android.Profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.CourseTransfer.CourseTransferActivity;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ids.ApiRequester;
import app.listeners2.ResultDispatcher;
import app.listeners3.ActionInvoker;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * The user's profile from get_my_profile: name, email, state and district can be changed and saved
 * with update_profile; the photo is picked from the camera or the gallery.
 */
public class ProfileActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    /**
     * The URLs also serve as request keys: getAPIB and SuccessCallBack switch on them, and any URL
     * not listed falls to their default branch, the profile update.
     */
    public static final String MY_PROFILE = "https://api.example/index.php/data_model/users/get_my_profile";
    public static final String UPDATE_PROFILE = "https://api.example/index.php/data_model/users/update_profile";
    public static final String STATES = "https://api.example/index.php/data_model/master_hit/get_states";
    public static final String CITIES = "https://api.example/index.php/data_model/master_hit/get_cities";

    public ApiRequester networkCall;
    public Data userProfile;
    public EditText nameInput;
    public EditText emailInput;
    public TextView stateView;
    public TextView districtView;
    /**
     * Empty means no state was picked on this screen. Only setStateOrCity sets it, so after the
     * profile loads the district field does nothing until a state is chosen.
     */
    public String stateId = "";
    public String cityId = "";
    public ArrayList<com.elranex.android.Utils.AppPermissionsRunTime.PermissionNames> permissionList = new ArrayList<>();
    public int cropState;
    public String photoRequestType = "";
    /**
     * Registered in a field initializer, so it happens before the activity starts, as
     * registerForActivityResult requires; results go to ResultDispatcher.
     */
    public ActivityResultLauncher<Intent> photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 1));

    /** A state ("1") or district ("2") picker and the dialog that shows it. */
    public static class ProfileSelectionHolder {
        public final ProfileActivity this$0;
        public final String selectionType;
        public Dialog dialog;

        public ProfileSelectionHolder(ProfileActivity activity, String selectionType) {
            this.this$0 = activity;
            this.selectionType = selectionType;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        networkCall = new ApiRequester(this, this);
        nameInput = findViewById(R.id.profileNameET);
        emailInput = findViewById(R.id.profileEmailET);
        stateView = findViewById(R.id.profileStateTV);
        districtView = findViewById(R.id.profileDistrictTV);
        findViewById(R.id.profileBackTV).setOnClickListener(v -> finish());
        findViewById(R.id.profileImageIV).setOnClickListener(v -> imgClick());
        // The state list is fetched again on each tap, and the reply opens the picker in
        // SuccessCallBack.
        stateView.setOnClickListener(v -> networkCall.request(STATES, "", true, false));
        districtView.setOnClickListener(v -> {
            if (!stateId.isEmpty()) {
                networkCall.request(CITIES, stateId, true, false);
            }
        });
        findViewById(R.id.profileSaveBtn).setOnClickListener(v -> saveProfile());
        findViewById(R.id.courseTransferTV).setOnClickListener(v -> Helper.openActivity(this, CourseTransferActivity.class));
        findViewById(R.id.profilePasswordTV).setOnClickListener(new FunctionClickListener(new ActionInvoker(this, 8)));
        // Sent last, after every view is bound, because the reply fills those views.
        networkCall.request(MY_PROFILE, "", true, false);
    }

    public void saveProfile() {
        if (!Helper.isNotEmpty(nameInput.getText().toString().trim())) {
            Toast.makeText(this, "name is not valid", Toast.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches()) {
            Toast.makeText(this, "email is not valid", Toast.LENGTH_SHORT).show();
        } else if (!Helper.isNotEmpty(stateView.getText().toString())) {
            Toast.makeText(this, "Please select state", Toast.LENGTH_SHORT).show();
        } else if (districtView.getText().toString().equalsIgnoreCase("District")) {
            Toast.makeText(this, "Please select district", Toast.LENGTH_SHORT).show();
        } else {
            // No data is passed because getAPIB reads the form fields itself when it builds the
            // call.
            networkCall.request(UPDATE_PROFILE, "", false, false);
        }
    }

    /** The photo source choice: camera or gallery. */
    public void imgClick() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pick_image);
        dialog.findViewById(R.id.textViewCamera).setOnClickListener(v -> {
            dialog.dismiss();
            photoRequestType = "PhotoCameraRequest";
            photoLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        });
        dialog.findViewById(R.id.textViewGallery).setOnClickListener(v -> {
            dialog.dismiss();
            photoRequestType = "PhotoGalleryRequest";
            photoLauncher.launch(new Intent(Intent.ACTION_PICK).setType("image/*"));
        });
        dialog.show();
    }

    /**
     * Type "1" sets the state and any other value sets the district. A new state clears cityId and
     * puts District back on the label, so saveProfile asks for a district again; a district pick
     * changes only its own id and label.
     */
    public void setStateOrCity(String selectionType, StatesCitiesData item) {
        if (selectionType.equals("1")) {
            stateId = item.getId();
            stateView.setText(item.getName());
            cityId = "";
            districtView.setText("District");
        } else {
            cityId = item.getId();
            districtView.setText(item.getName());
        }
    }

    private void showPicker(String selectionType, JSONArray list) {
        // The names array keeps the list order, so the tapped index selects the matching item from
        // items; an empty array gives a dialog with no rows.
        List<StatesCitiesData> items = Helper.parseList(list.toString(), StatesCitiesData.class);
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
        }
        ProfileSelectionHolder holder = new ProfileSelectionHolder(this, selectionType);
        holder.dialog = new AlertDialog.Builder(this).setItems(names, (d, which) -> setStateOrCity(holder.selectionType, items.get(which))).show();
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData body = new EncryptionData();
        body.setUser_id(MakeMyExam.userId);
        switch (url) {
            case MY_PROFILE:
                return api.getMyProfile(AES.encrypt(new Gson().toJson(body)));
            case STATES:
                return api.getStates(AES.encrypt(new Gson().toJson(body)));
            case CITIES:
                body.setState_id(data);
                return api.getCities(AES.encrypt(new Gson().toJson(body)));
            default:
                body.setName(nameInput.getText().toString().trim());
                body.setEmail(emailInput.getText().toString().trim());
                body.setState(stateView.getText().toString());
                body.setDistrict(districtView.getText().toString());
                return api.updateProfile(AES.encrypt(new Gson().toJson(body)));
        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        if (!response.optString("status").equals("true")) {
            Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (url) {
            case MY_PROFILE:
                userProfile = new Gson().fromJson(response.getJSONObject("data").toString(), Data.class);
                nameInput.setText(userProfile.getName());
                emailInput.setText(userProfile.getEmail());
                stateView.setText(userProfile.getState());
                // An empty or null city shows the District placeholder, so saveProfile will ask
                // for a district.
                districtView.setText(userProfile.getCity() == null || userProfile.getCity().isEmpty() ? "District" : userProfile.getCity());
                ((TextView) findViewById(R.id.profileMobileTV)).setText(userProfile.getMobile());
                break;
            case STATES:
                // The first argument tells setStateOrCity what was picked: "1" for a state, "2"
                // for a district.
                showPicker("1", response.getJSONArray("data"));
                break;
            case CITIES:
                showPicker("2", response.getJSONArray("data"));
                break;
            default:
                // After an update, the saved user gets the same values that were sent; it is left
                // alone when none is stored.
                Data user = PrefsManager.getInstance().getUser();
                if (user != null) {
                    user.setName(nameInput.getText().toString().trim());
                    user.setEmail(emailInput.getText().toString().trim());
                    user.setState(stateView.getText().toString());
                    user.setCity(districtView.getText().toString());
                    PrefsManager.getInstance().saveUser(user);
                }
                Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
    }
}
