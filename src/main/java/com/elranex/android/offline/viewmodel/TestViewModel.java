/*
 * Requests a Test from the API through the shared RetrofitClient and writes the outcome to the
 * log. Both callback paths only log. The LiveData returned by getTestObserver is not written
 * anywhere in this class.
 */
package com.elranex.android.offline.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.Test;
import com.elranex.android.offline.network.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestViewModel extends ViewModel {
    private MutableLiveData<Test> test = new MutableLiveData<>();

    public MutableLiveData<Test> getTestObserver() {
        return test;
    }

    public void makeApiCall() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        retrofitClient.getApi().getTest().enqueue(new Callback<Test>() {
            @Override
            public void onFailure(Call<Test> call, Throwable t) {
                Log.e("Fail","result: "+ null);
            }

            @Override
            public void onResponse(Call<Test> call, Response<Test> response) {
                // Retrofit leaves the body null for a non-success HTTP status, so that case is
                // logged as a failure and returns before status is read.
                if (response.body() == null) {
                    Log.e("Fail","result: "+ null);
                    return;
                }
                // A success is logged at error level, using the string form of the returned
                // status.
                Log.e("Success","result: "+response.body().getStatus().toString());
            }
        });
    }
}
