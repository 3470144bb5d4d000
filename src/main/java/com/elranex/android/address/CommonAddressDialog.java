/*
 * Drives two bottom-sheet dialogs for shipping addresses: a list sheet of the user's saved
 * addresses and a form sheet for adding or editing one, backed by encrypted calls to an address
 * and state/city service. Every request goes through networkCall.request with an endpoint URL.
 * getAPIB turns that URL into an AES-encrypted, Gson-built request body, and SuccessCallBack
 * branches on the same URL to apply the reply. The two halves share state through fields:
 * checkedPosition and is_update pick which saved entry an update or delete targets, address holds
 * the form data until the save request is built, and state_id, city_id and the cached states and
 * cities feed the pickers. addresslist is shared by reference with the caller and the adapter, so
 * adds, replacements and removals here change the caller's list too.
 */
package com.elranex.android.address;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.view.Menu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.address.model.FbtData;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCities;
import com.elranex.android.table.AddressTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.ids.ApiRequester;
import app.ids.DataModelApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch2.ListDialogBuilder;

import app.purchase.CheckChangeListener;
import app.purchase.ShippingAddressAdapter;
import app.purchase.ShippingAddressListener;

import app.checks.StringUtils;

import validation.InputValidator;

public class CommonAddressDialog implements ApiRequester.ResponseCallback, CheckChangeListener {
    public Activity activity;
    /**
     * Holds the add/edit form sheet; saveAddress and dismissAddressDialog dismiss it, so
     * openAddressUi must have run before either is used.
     */
    public BottomSheetDialog addUpdateDialog;
    /**
     * Holds the list sheet created by openShowAddressLists.
     */
    public BottomSheetDialog addUpdateDialog1;
    /**
     * Cached state list; when it is null or its data list is empty, the state picker requests it
     * instead of opening.
     */
    public StatesCities states;
    public RecyclerView addressRv;
    /**
     * Index into addresslist of the entry an update or delete works on; -1 means none is selected,
     * and the save request then carries no id.
     */
    public int checkedPosition = -1;
    public TextView stateTv;
    public TextView cityTv;
    /**
     * Selected state id, sent with the cities request; while it is empty, a city click requests
     * nothing.
     */
    public String state_id = "";
    public String state_name = "";
    /**
     * An empty city_id lets the cities reply preselect the first city; both city fields are reset
     * to empty after a successful save.
     */
    public String city_name = "";
    public String city_id = "";
    /**
     * Form contents built by saveAddress and read later by getAPIB when the save request body is
     * made.
     */
    public EncryptionData address = null;
    public ApiRequester networkCall;
    /**
     * Set to "1" when the state picker is shown and to "2" when the city picker is shown; both
     * pickers report to the same activity listener.
     */
    public String clickType = "";
    public StatesCities cities;
    public ShippingAddressAdapter singleAdapter;
    /**
     * True while the form edits the entry at checkedPosition; it decides whether the save request
     * carries an id and whether the reply replaces an entry or appends one.
     */
    private boolean is_update = false;
    /**
     * Entries shown by the adapter; openAddressUi and openShowAddressLists replace this reference
     * with the list they are given.
     */
    public ArrayList<FbtData> addresslist = new ArrayList<>();

    public CommonAddressDialog(Activity activity) {
        this.activity = activity;
        // The requester reports to the activity, so the activity passed in must implement
        // ApiRequester.ResponseCallback or this cast throws ClassCastException.
        this.networkCall = new ApiRequester((ApiRequester.ResponseCallback) activity, activity);
    }

    /**
     * Closes the form sheet without saving; it is bound to the sheet's close button.
     */
    public void dismissAddressDialog(View view) {
        addUpdateDialog.dismiss();
    }

    public void onCityClick(View view) {
        // With no cities cached, they are requested only once a state id is held; otherwise the
        // cached cities fill a list dialog anchored to cityTv.
        StatesCities statesCities = this.cities;
        if (statesCities == null || statesCities.getData().size() <= 0) {
            if (!state_id.equals("")) {
                String url = "https://api.example/index.php/data_model/master_hit/get_cities";
                networkCall.request(url, "", true, false);
            }
        } else {
            this.clickType = "2";
            ListDialogBuilder listDialogBuilder = new ListDialogBuilder(activity, cityTv, 3);
            // addItem returns the index of the next item to add
            for (int i = 0; i < this.cities.getData().size(); ) {
                Menu menu = listDialogBuilder.menu;
                i = StringUtils.addItem(this.cities.getData().get(i), menu, i, 1);
            }
            listDialogBuilder.listener = (ListDialogBuilder.OnMenuItemClickListener) activity;
            listDialogBuilder.show();
        }
    }

    /**
     * Same flow as the city picker, but states need no prerequisite: an empty cache always sends a
     * request, and this click then shows no list.
     */
    private void onStateClick(View view) {
        StatesCities statesCities = this.states;
        if (statesCities == null || statesCities.getData().size() <= 0) {
            String url = "https://api.example/index.php/data_model/master_hit/get_states";
            networkCall.request(url, "", true, false);
            return;
        }
        this.clickType = "1";
        ListDialogBuilder listDialogBuilder = new ListDialogBuilder(activity, stateTv, 3);
        // addItem returns the index of the next item to add
        for (int i = 0; i < this.states.getData().size(); ) {
            Menu menu = listDialogBuilder.menu;
            i = StringUtils.addItem(this.states.getData().get(i), menu, i, 1);
        }
        listDialogBuilder.listener = (ListDialogBuilder.OnMenuItemClickListener) activity;
        listDialogBuilder.show();
    }

    /**
     * Checks the fields in form order and stops at the first missing one. Text fields get an
     * inline error and focus, while state and city, which are TextViews filled by the pickers, get
     * a toast instead. Only when every check passes is a new address object built, the sheet
     * dismissed and the save request sent.
     */
    public void saveAddress(EditText nameEt, EditText mobileEt, EditText houseNoEt, EditText roadNameEt, EditText landMarkEt, EditText pinCodeEt, EditText districtEt, View view) {
        if (!InputValidator.hasText(nameEt)) {
            nameEt.setError("This field is required");
            nameEt.requestFocus();
        } else if (!InputValidator.hasText(mobileEt)) {
            mobileEt.setError("This field is required");
            mobileEt.requestFocus();
        } else if (!InputValidator.hasText(houseNoEt)) {
            houseNoEt.setError("This field is required");
            houseNoEt.requestFocus();
        } else if (!InputValidator.hasText(roadNameEt)) {
            roadNameEt.setError("This field is required");
            roadNameEt.requestFocus();
        } else if (!InputValidator.hasText(landMarkEt)) {
            landMarkEt.setError("This field is required");
            landMarkEt.requestFocus();
        } else if (!InputValidator.hasText(pinCodeEt)) {
            pinCodeEt.setError("This field is required");
            pinCodeEt.requestFocus();
        } else if (!InputValidator.hasValue(this.stateTv)) {
            Helper.showToast(this.activity, "State is required", Toast.LENGTH_LONG);
        } else if (!InputValidator.hasText(districtEt)) {
            districtEt.setError("This field is required");
            districtEt.requestFocus();
        } else if (!InputValidator.hasValue(this.cityTv)) {
            Helper.showToast(this.activity, "City is required", Toast.LENGTH_LONG);
        } else {
            EncryptionData encryptionData = new EncryptionData();
            this.address = encryptionData;
            encryptionData.setName(nameEt.getText().toString().trim());
            this.address.setPhone(mobileEt.getText().toString().trim());
            this.address.setPincode(pinCodeEt.getText().toString());
            // Lower-casing with Locale.ROOT keeps the result independent of the device locale; for
            // example, a Turkish locale would otherwise map "I" to a dotless i.
            this.address.setState(this.stateTv.getText().toString().toLowerCase(Locale.ROOT));
            this.address.setHouseNo(houseNoEt.getText().toString().trim());
            this.address.setRoadName(roadNameEt.getText().toString().trim());
            this.address.setLandMark(landMarkEt.getText().toString().trim());
            this.address.setDistrict(districtEt.getText().toString().trim());
            this.address.setCity(this.cityTv.getText().toString().trim());
            this.address.setCountry("INDIA");
            // The sheet closes before any reply arrives; the request body is built later in
            // getAPIB from address.
            this.addUpdateDialog.dismiss();
            String url = "https://api.example/index.php/data_model/users/add_update_address";
            this.networkCall.request(url, "", true, false);
        }
    }

    @Override
    public void SuccessCallBack(JSONObject jsonObject, String apiUrl, String tag, boolean flag) throws JSONException {
        String authCode = "";
        switch (apiUrl) {
            case "https://api.example/index.php/data_model/users/get_my_addresses":
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The list is refilled in place rather than replaced, so an adapter
                        // already holding this list object shows the new entries after
                        // notifyDataSetChanged.
                        this.addresslist.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FbtData item = new Gson().fromJson(jsonArray.get(i).toString(), FbtData.class);
                            this.addresslist.add(item);
                        }
                        if (this.singleAdapter != null) {
                            this.singleAdapter.notifyDataSetChanged();
                            return;
                        }
                        this.singleAdapter = new ShippingAddressAdapter(this.activity, this.addresslist, (ShippingAddressListener) this);
                        return;
                    }
                    String code = jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "";
                    String message = jsonObject.getString("message");
                    RetrofitResponse.handleError(this.activity, code, message, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "https://api.example/index.php/data_model/master_hit/get_cities":
                if (jsonObject.getBoolean("status")) {
                    // The whole reply is mapped into StatesCities, replacing any earlier cache.
                    this.cities = new Gson().fromJson(jsonObject.toString(), StatesCities.class);
                    // The first city is preselected only when none is chosen. For example, a reply
                    // listing cities A (id 5) and B leaves cityTv showing A, with city_id "5" and
                    // city_name "A".
                    if (this.city_id.equals("") && !this.cities.getData().isEmpty()) {
                        this.cityTv.setText(this.cities.getData().get(0).getName());
                        this.city_id = this.cities.getData().get(0).getId();
                        this.city_name = this.cities.getData().get(0).getName();
                    }
                } else {
                    if (jsonObject.has("auth_code")) {
                        authCode = jsonObject.getString("auth_code");
                    }
                    String message = jsonObject.getString("message");
                    RetrofitResponse.handleError(this.activity, authCode, message, false);
                }
                break;
            case "https://api.example/index.php/data_model/master_hit/get_states":
                // A reply whose status is false is ignored here, and no error is shown.
                if (jsonObject.getBoolean("status")) {
                    this.states = new Gson().fromJson(jsonObject.toString(), StatesCities.class);
                    // With a state name already held, cities are requested straight away using the
                    // current state_id.
                    if (!this.state_name.equals("")) {
                        String url = "https://api.example/index.php/data_model/master_hit/get_cities";
                        this.networkCall.request(url, "", false, false);
                    }
                }
                break;
            case "https://api.example/index.php/data_model/users/add_update_address":
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        // The saved entry comes back under "data" and is mapped into the same
                        // FbtData type that the list holds.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        FbtData savedAddress = new Gson().fromJson(dataObject.toString(), FbtData.class);
                        // Update path: it finds the first entry whose id matches the entry at
                        // checkedPosition and swaps in the server's copy. The match is at
                        // checkedPosition unless an earlier entry shares the same id.
                        if (this.is_update) {
                            int index = 0;
                            while (true) {
                                if (index >= this.addresslist.size()) {
                                    break;
                                } else if (this.addresslist.get(index).getId().equals(this.addresslist.get(this.checkedPosition).getId())) {
                                    this.addresslist.set(index, savedAddress);
                                    this.singleAdapter.notifyDataSetChanged();
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            // Cleared so that a later save reply is handled as an add, unless the
                            // form is reopened for an update.
                            this.is_update = false;
                        } else {
                            AddressTable table = new AddressTable();
                            table.setAddress_id(savedAddress.getId() == null ? "" : savedAddress.getId());
                            table.setAddress_one(savedAddress.getAddress().getAddressOne() == null ? "" : savedAddress.getAddress().getAddressOne());
                            table.setAddress_two(savedAddress.getAddress().getAddressTwo() == null ? "" : savedAddress.getAddress().getAddressTwo());
                            table.setName(savedAddress.getAddress().getName() == null ? "" : savedAddress.getAddress().getName());
                            table.setCity(savedAddress.getAddress().getCity() == null ? "" : savedAddress.getAddress().getCity());
                            table.setState(savedAddress.getAddress().getState() == null ? "" : savedAddress.getAddress().getState());
                            table.setPhone(savedAddress.getAddress().getPhone() == null ? "" : savedAddress.getAddress().getPhone());
                            table.setCountry("India");
                            table.setCity_id(savedAddress.getAddress().getCity_id() == null ? "" : savedAddress.getAddress().getCity_id());
                            table.setState_id(savedAddress.getAddress().getState_id() == null ? "" : savedAddress.getAddress().getState_id());
                            table.setPincode(savedAddress.getAddress().getPincode() == null ? "" : savedAddress.getAddress().getPincode());
                            // The new entry is appended at the end; if no adapter exists yet, one
                            // is created with the activity as its listener.
                            this.addresslist.add(savedAddress);
                            if (this.singleAdapter != null) {
                                this.singleAdapter.notifyDataSetChanged();
                            } else {
                                this.singleAdapter = new ShippingAddressAdapter(this.activity, this.addresslist, (ShippingAddressListener) this.activity);
                            }
                            // A size of 1 means this was the first saved address, for example
                            // after saving from an empty list, so the list sheet is opened to show
                            // it.
                            if (this.addresslist.size() == 1) {
                                openShowAddressLists(this.checkedPosition, this.addresslist, false);
                            }
                        }
                        // Clears the picker selections so the next form starts with no state or
                        // city, and the next cities reply may preselect again.
                        this.state_id = "";
                        this.city_id = "";
                        this.city_name = "";
                        this.state_name = "";
                        return;
                    }
                    String code = jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "";
                    String message = jsonObject.getString("message");
                    RetrofitResponse.handleError(this.activity, code, message, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "https://api.example/index.php/data_model/users/delete_my_address":
                if (jsonObject.getBoolean("status")) {
                    // Removes the entry at checkedPosition and animates the removal of that row
                    // only.
                    this.addresslist.remove(this.addresslist.get(this.checkedPosition));
                    this.singleAdapter.notifyItemRemoved(this.checkedPosition);
                    // For example, with three entries and checkedPosition 2, the list shrinks to
                    // two and the position is reset. Deleting at 0 keeps 0, which now points at
                    // the former second entry.
                    if (this.checkedPosition >= this.addresslist.size()) {
                        // With no entry left at that position, no position stays selected, so a
                        // later save is sent as a new address.
                        this.checkedPosition = -1;
                        return;
                    }
                    return;
                }
                if (jsonObject.has("auth_code")) {
                    authCode = jsonObject.getString("auth_code");
                }
                String message = jsonObject.getString("message");
                RetrofitResponse.handleError(this.activity, authCode, message, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void ErrorCallBack(String error, String apiUrl, String tag) {
    }

    @Override
    public Call<String> getAPIB(String apiUrl, String tag, DataModelApi dataModelApi) {
        switch (apiUrl) {
            case "https://api.example/index.php/data_model/users/get_my_addresses": {
                EncryptionData encryptionData = new EncryptionData();
                encryptionData.setUser_id("");
                return dataModelApi.getMyAddresses(AES.encrypt(new Gson().toJson(encryptionData)));
            }
            case "https://api.example/index.php/data_model/master_hit/get_states": {
                EncryptionData encryptionData = new EncryptionData();
                encryptionData.setUser_id(MakeMyExam.userId);
                return dataModelApi.getStates(AES.encrypt(new Gson().toJson(encryptionData)));
            }
            case "https://api.example/index.php/data_model/users/delete_my_address": {
                EncryptionData encryptionData = new EncryptionData();
                // checkedPosition must be a valid index here; -1 makes ArrayList.get throw
                // IndexOutOfBoundsException.
                encryptionData.setId(this.addresslist.get(this.checkedPosition).getId());
                return dataModelApi.deleteMyAddress(AES.encrypt(new Gson().toJson(encryptionData)));
            }
            case "https://api.example/index.php/data_model/master_hit/get_cities": {
                EncryptionData encryptionData = new EncryptionData();
                // Sends the currently selected state id, which is empty when no state has been
                // picked.
                encryptionData.setState_id(state_id);
                return dataModelApi.getCities(AES.encrypt(new Gson().toJson(encryptionData)));
            }
            case "https://api.example/index.php/data_model/users/add_update_address": {
                EncryptionData encryptionData = new EncryptionData();
                // The address is serialized to a JSON string and stored as a single field, so it
                // sits nested as a string inside the outer JSON before encryption.
                encryptionData.setAddress(new Gson().toJson(this.address));
                int position = this.checkedPosition;
                // An id is sent only when a selected position is being updated; otherwise the
                // request carries no id.
                if (position != -1 && this.is_update) {
                    encryptionData.setId(this.addresslist.get(position).getId());
                }
                return dataModelApi.addUpdateAddress(AES.encrypt(new Gson().toJson(encryptionData)));
            }
            default:
                return null;
        }
    }

    @Override
    public void onCheckChanged(boolean checked) {
    }

    /**
     * Opens the add/edit form. It records checkedPosition, is_update and the list, requests the
     * states each time it runs, and finds the form views. For an update, it fills the views from
     * the entry at checkedPosition. The save button reads the same EditText instances captured
     * here.
     */
    public void openAddressUi(int checkedPosition, List<FbtData> list, boolean is_update) {
        this.checkedPosition = checkedPosition;
        this.is_update = is_update;
        // This unchecked cast needs list to be an ArrayList at runtime; any other List type throws
        // ClassCastException.
        this.addresslist = (ArrayList) list;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.videosheetDialogTheme);
        this.addUpdateDialog = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.add_update_shipping_address);
        Window window = this.addUpdateDialog.getWindow();
        // requireNonNull fails fast if the sheet has no window or lacks the design_bottom_sheet
        // frame.
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout frameLayout = this.addUpdateDialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(frameLayout);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        // The expanded state opens the sheet at full height instead of peeking.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(frameLayout).I = false;
        // Because setCanceledOnTouchOutside(true) is called afterwards, Dialog makes the sheet
        // cancelable again, so both a back press and an outside touch close it.
        this.addUpdateDialog.setCancelable(false);
        this.addUpdateDialog.setCanceledOnTouchOutside(true);
        String url = "https://api.example/index.php/data_model/master_hit/get_states";
        // States are requested on every open, even when they are already cached.
        this.networkCall.request(url, "", true, false);
        if (!this.addUpdateDialog.isShowing()) {
            this.addUpdateDialog.show();
        }
        Button closeButton = this.addUpdateDialog.findViewById(R.id.closeBtn);
        Button saveButton = this.addUpdateDialog.findViewById(R.id.saveAddressBtn);
        EditText nameEt = this.addUpdateDialog.findViewById(R.id.nameTV);
        EditText mobileEt = this.addUpdateDialog.findViewById(R.id.mobileTv);
        ((EditText) this.addUpdateDialog.findViewById(R.id.emailTV)).setVisibility(View.GONE);
        EditText houseNoEt = this.addUpdateDialog.findViewById(R.id.houseNo);
        EditText roadNameEt = this.addUpdateDialog.findViewById(R.id.roadName);
        EditText landMarkEt = this.addUpdateDialog.findViewById(R.id.landMark);
        EditText pinCodeEt = this.addUpdateDialog.findViewById(R.id.pinCode);
        this.stateTv = this.addUpdateDialog.findViewById(R.id.stateTv);
        EditText districtEt = this.addUpdateDialog.findViewById(R.id.district);
        this.cityTv = this.addUpdateDialog.findViewById(R.id.cityTv);
        // The other views are used without checks and must exist in add_update_shipping_address.
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> dismissAddressDialog(view));
        }
        // Prefilling reads list at checkedPosition, so that index must be valid whenever is_update
        // is true.
        if (is_update) {
            nameEt.setText(list.get(checkedPosition).getAddress().getName());
            mobileEt.setText(list.get(checkedPosition).getAddress().getPhone());
            houseNoEt.setText(list.get(checkedPosition).getAddress().getHouseNo());
            roadNameEt.setText(list.get(checkedPosition).getAddress().getRoadName());
            landMarkEt.setText(list.get(checkedPosition).getAddress().getLandMark());
            pinCodeEt.setText(list.get(checkedPosition).getAddress().getPincode());
            this.stateTv.setText(list.get(checkedPosition).getAddress().getState());
            districtEt.setText(list.get(checkedPosition).getAddress().getDistrict());
            this.cityTv.setText(list.get(checkedPosition).getAddress().getCity());
        }
        this.cityTv.setOnClickListener(view -> onCityClick(view));
        this.stateTv.setOnClickListener(view -> onStateClick(view));
        saveButton.setOnClickListener(view -> saveAddress(nameEt, mobileEt, houseNoEt, roadNameEt, landMarkEt, pinCodeEt, districtEt, view));
    }

    /**
     * Opens the list sheet over the given list, which becomes addresslist by reference. Each call
     * creates a new adapter with this object as its listener and attaches it to addressRv.
     */
    public void openShowAddressLists(int checkedPosition, ArrayList<FbtData> addresslist, boolean is_update) {
        this.checkedPosition = checkedPosition;
        this.addresslist = addresslist;
        this.is_update = is_update;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.videosheetDialogTheme);
        this.addUpdateDialog1 = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.show_shipping_addresses);
        Window window = this.addUpdateDialog1.getWindow();
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout frameLayout = this.addUpdateDialog1.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(frameLayout);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(frameLayout).I = false;
        this.addUpdateDialog1.setCancelable(false);
        this.addUpdateDialog1.setCanceledOnTouchOutside(true);
        TextView addNewAddressBtn = this.addUpdateDialog1.findViewById(R.id.addNewAddressBtn);
        this.addressRv = this.addUpdateDialog1.findViewById(R.id.addressRv);
        RecyclerView recyclerView = this.addressRv;
        if (recyclerView != null) {
            Objects.requireNonNull(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        }
        this.singleAdapter = new ShippingAddressAdapter(this.activity, this.addresslist, (ShippingAddressListener) this);
        this.addressRv.setAdapter(this.singleAdapter);
        // The add button passes the is_update value this method received, captured when the sheet
        // opened, together with the current checkedPosition.
        addNewAddressBtn.setOnClickListener(view -> openAddressUi(this.checkedPosition, this.addresslist, is_update));
        if (!this.addUpdateDialog1.isShowing()) {
            this.addUpdateDialog1.show();
        }
    }
}
