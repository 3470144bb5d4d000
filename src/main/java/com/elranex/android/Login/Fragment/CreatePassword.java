/*
 * Sets the user's password and, on success, moves on to a confirmation screen. onCreate reads
 * reset_pass and creates the requester. onViewCreated shows the old-password field only when that
 * flag is set and wires the save and back buttons. getAPIB builds the change_password body from
 * the stored user and newPassword. SuccessCallBack either shows changepassword with the server's
 * message or passes the failure to RetrofitResponse.handleError.
 */
package com.elranex.android.Login.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Login.Activity.LoginCatActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.pojo.Userinfo.Data;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.listeners3.ActionInvoker;
import app.prefs.PrefsManager;
import app.ui.actions.ViewActionFunction;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * Sets a new password through change_password. With reset_pass the user already has one and must
 * give it first; after a forgotten password or for a first password it is not asked.
 */
public class CreatePassword extends MainFragment {
    public EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    /**
     * getAPIB reads newPassword when it builds the request, so it must hold the entered value
     * before the request starts.
     */
    public String newPassword = "", confirmPassword = "";
    public boolean requireOldPassword;
    public ApiRequester networkCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False when there are no arguments or reset_pass is absent.
        requireOldPassword = getArguments() != null && getArguments().getBoolean("reset_pass", false);
        networkCall = new ApiRequester(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        oldPasswordInput = view.findViewById(R.id.oldPassword);
        newPasswordInput = view.findViewById(R.id.newPassword);
        confirmPasswordInput = view.findViewById(R.id.confirmPassword);
        oldPasswordInput.setVisibility(requireOldPassword ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.savePasswordBtn).setOnClickListener(new FunctionClickListener(new ViewActionFunction(this, 5)));
        view.findViewById(R.id.backBtn).setOnClickListener(new FunctionClickListener(new ActionInvoker(this, 3)));
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi service) {
        // Only the change_password URL yields a call; any other URL gets null.
        if (url.equals("https://api.example/index.php/data_model/users/change_password")) {
            Data user = PrefsManager.getInstance().getUser();
            EncryptionData body = new EncryptionData();
            // With no stored user, only the password goes in the body.
            if (user != null) {
                body.setUser_id(user.getId());
                body.setMobile(user.getMobile());
                body.setEmail(user.getEmail());
            }
            body.setPassword(newPassword);
            return service.changePassword(AES.encrypt(new Gson().toJson(body)));
        }
        return null;
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // Status must be exactly "true". The confirmation replaces this screen through
        // LoginCatActivity.showFragment, so the host must be LoginCatActivity or the cast fails.
        if (response.optString("status").equals("true")) {
            Bundle args = new Bundle();
            args.putString("message", response.optString("message"));
            changepassword done = new changepassword();
            done.setArguments(args);
            ((LoginCatActivity) requireActivity()).showFragment(done);
        } else {
            RetrofitResponse.handleError(activity, response.optString("auth_code"), response.optString("message"), false);
        }
    }

    @Override
    public void ErrorCallBack(String message, String url, String data) {
        // Transport errors are only shown as a toast; the form stays as it was.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
