/*
 * Exposes a LoginModel LiveData for observers, and nothing in this class sets its value.
 */
package com.elranex.android.offline.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elranex.android.offline.model.LoginModel;

public class NotificationViewModel extends ViewModel {
    private MutableLiveData<LoginModel> loginList = new MutableLiveData();
    public MutableLiveData<LoginModel> getLoginListObserver(){
        return loginList;
    }
}
