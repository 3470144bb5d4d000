/*
 * Fetches a LoginModel through the shared RetrofitClient and publishes it to observers through
 * LiveData. Callers observe the object from getLoginListObserver, then call makeApiCall. The
 * result arrives later on the Retrofit callback and is pushed with setValue, which LiveData
 * requires to run on the main thread.
 */
package com.elranex.android.offline.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elranex.android.offline.model.LoginModel;
import com.elranex.android.offline.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends ViewModel {
    private MutableLiveData<LoginModel> loginList = new MutableLiveData<>();

    public MutableLiveData<LoginModel> getLoginListObserver() {
        return loginList;
    }

    public void makeApiCall() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        // The three request arguments are fixed strings, so every call requests the same user.
        retrofitClient.getApi().getUser("5550100123","student_login","Student").enqueue(new Callback<LoginModel>() {
            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // A network failure publishes null, so observers cannot tell it apart from a
                // response that had no body.
                loginList.setValue(null);
            }

            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                loginList.setValue(response.body());
                if (response.body() != null) {
                    response.body().getOtp();
                }
            }
        });
    }
}
