/*
 * Holds one fixed line of text in LiveData, set once in the constructor and exposed read-only
 * through getText.
 */
package com.elranex.android.offline.ui.inventoryassign;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class InventoryAssignViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public InventoryAssignViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is inventory assign fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
