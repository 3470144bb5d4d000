/*
 * Builds a bottom sheet form for name, e-mail, state and city, and fetches the state and city
 * lists on demand through the ApiRequester it owns. A tap on state or city either requests its
 * list or, once the list is cached, opens the search picker. SuccessCallBack caches the parsed
 * list and opens the picker. Picking a state resets the city and drops the cached cities, so
 * cities are fetched for the current state. Submit checks name, state and city in that order, then
 * passes the form and the stored user's mobile to the callback.
 */
package app.support2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCities;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData;

import java.util.ArrayList;

import app.ids.ApiRequester;
import app.listeners4.ClickHandler;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Asks a user without a stored name for name, e-mail, state and city before a purchase, and hands
 * them to the caller's logEvent. State and city are picked from the server's lists through a
 * search field. Built with a context alone, it only carries the support sheet of its callers.
 */
public class AddressDialog implements ApiRequester.ResponseCallback {
    public Context context;
    public Activity activity;
    /**
     * Only the two-argument constructor sets this, along with networkCall, and the state, city and
     * submit taps need both.
     */
    public SupportEventLogger callback;
    public BottomSheetDialog dialog;
    public BottomSheetDialog sheetDialog;
    public EditText nameField;
    public EditText emailField;
    public TextView stateText;
    public TextView cityText;
    public EditText inputField;
    public ImageView clearButton;
    public RecyclerView suggestionList;
    public SuggestionAdapter suggestionAdapter;
    public StateCityFilterWatcher filterWatcher;
    public StatesCities statesData;
    public StatesCities citiesData;
    public ArrayList<StatesCitiesData> filteredList = new ArrayList<>();
    /** "1" while states are listed, "2" while cities are listed. */
    public String pickerType = "";
    /**
     * Id of the picked state as a string. It stays empty until a state is picked, which blocks the
     * city picker.
     */
    public String stateId = "";
    public String stateName = "";
    public String cityName = "";
    public ApiRequester networkCall;

    public AddressDialog(Context context) {
        this.context = context;
    }

    public AddressDialog(Activity activity, SupportEventLogger callback) {
        this.context = activity;
        this.activity = activity;
        this.callback = callback;
        this.networkCall = new ApiRequester(this, activity);
    }

    public void open() {
        show();
    }

    public void show() {
        // Each show builds a new sheet and looks its views up again, so the fields always point at
        // the latest sheet.
        dialog = new BottomSheetDialog(context, R.style.videosheetDialogTheme);
        dialog.setContentView(R.layout.address_dialog);
        nameField = dialog.findViewById(R.id.nameTV);
        emailField = dialog.findViewById(R.id.emailTV);
        stateText = dialog.findViewById(R.id.stateTv);
        cityText = dialog.findViewById(R.id.cityTv);
        inputField = dialog.findViewById(R.id.searchEt);
        clearButton = dialog.findViewById(R.id.searchClear);
        suggestionList = dialog.findViewById(R.id.suggestionRv);
        Button submit = dialog.findViewById(R.id.submitBtn);
        suggestionAdapter = new SuggestionAdapter(this);
        suggestionList.setLayoutManager(new LinearLayoutManager(context));
        suggestionList.setAdapter(suggestionAdapter);
        clearButton.setOnClickListener(new ClickHandler(this, 16));
        stateText.setOnClickListener(v -> {
            // States are fetched once. After a successful fetch SuccessCallBack opens the picker,
            // and later taps reuse statesData.
            if (statesData == null || statesData.getData() == null) {
                networkCall.request("https://api.example/index.php/data_model/master_hit/get_states", "", true, false);
            } else {
                showPicker("1");
            }
        });
        cityText.setOnClickListener(v -> {
            // A state must be picked first because the cities request sends stateId.
            if (stateId.isEmpty()) {
                Toast.makeText(context, "State is required", Toast.LENGTH_SHORT).show();
            } else if (citiesData == null || citiesData.getData() == null) {
                networkCall.request("https://api.example/index.php/data_model/master_hit/get_cities", "", true, false);
            } else {
                showPicker("2");
            }
        });
        submit.setOnClickListener(v -> submit());
        dialog.show();
    }

    public void showPicker(String type) {
        pickerType = type;
        if (filterWatcher != null) {
            inputField.removeTextChangedListener(filterWatcher);
        }
        filterWatcher = new StateCityFilterWatcher(this, type);
        inputField.addTextChangedListener(filterWatcher);
        inputField.setVisibility(View.VISIBLE);
        inputField.setText("");
        // The new watcher runs at once on the cleared text instead of waiting for the user to
        // type.
        filterWatcher.afterTextChanged(inputField.getText());
    }

    public void select(StatesCitiesData item) {
        if (pickerType.equals("1")) {
            stateId = "" + item.getId();
            stateName = item.getName();
            stateText.setText(stateName);
            cityName = "";
            cityText.setText("");
            // A new state clears the city and drops the cached cities, so the next city tap
            // fetches the list for this state.
            citiesData = null;
        } else {
            cityName = item.getName();
            cityText.setText(cityName);
        }
        // Picking ends the search: the watcher is detached, and the search field, clear button and
        // list are hidden until the next showPicker.
        inputField.removeTextChangedListener(filterWatcher);
        inputField.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        suggestionList.setVisibility(View.GONE);
    }

    public void submit() {
        String name = nameField.getText().toString().trim();
        if (name.isEmpty()) {
            nameField.setError("This field is required");
            nameField.requestFocus();
        } else if (stateName.isEmpty()) {
            Toast.makeText(context, "State is required", Toast.LENGTH_SHORT).show();
        } else if (cityName.isEmpty()) {
            Toast.makeText(context, "City is required", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            // The mobile number comes from the stored user, so a signed-in user is assumed here.
            callback.logEvent(name, emailField.getText().toString().trim(), PrefsManager.getInstance().getUser().getMobile(), stateName, cityName);
        }
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi dataModelApi) {
        EncryptionData encryptionData = new EncryptionData();
        // Only the cities URL is matched. Every other URL, the states one included, sends the user
        // id and asks for states.
        if (url.equals("https://api.example/index.php/data_model/master_hit/get_cities")) {
            encryptionData.setState_id(stateId);
            return dataModelApi.getCities(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        encryptionData.setUser_id(MakeMyExam.userId);
        return dataModelApi.getStates(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // Status must be exactly the string true here; otherwise the server's message is shown and
        // nothing is cached.
        if (!response.optString("status").equals("true")) {
            Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole response is parsed as StatesCities, and the URL decides whether it is kept as
        // the city list or the state list.
        StatesCities list = new Gson().fromJson(response.toString(), StatesCities.class);
        if (url.equals("https://api.example/index.php/data_model/master_hit/get_cities")) {
            citiesData = list;
            showPicker("2");
        } else {
            statesData = list;
            showPicker("1");
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // A failed request shows the error as a toast. The cached list stays null, so the next tap
        // requests it again.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /** One row per state or city; a tap picks it. */
    public static class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.Holder> {
        public final AddressDialog owner;
        /**
         * Starts empty, so the list shows no rows until items is filled and the adapter is
         * notified.
         */
        public ArrayList<StatesCitiesData> items = new ArrayList<>();

        public SuggestionAdapter(AddressDialog owner) {
            this.owner = owner;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Rows are plain TextViews, with padding of 24 pixels on every side.
            view.setPadding(24, 24, 24, 24);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            StatesCitiesData item = items.get(position);
            holder.name.setText(item.getName());
            // The listener captures this row's item, so a tap hands that exact entry to
            // owner.select.
            holder.name.setOnClickListener(v -> owner.select(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final TextView name;

            public Holder(TextView view) {
                super(view);
                this.name = view;
            }
        }
    }
}
