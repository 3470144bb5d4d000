package com.elranex.android.offline.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the gallery text. Obtained with ViewModelProvider(this), so it is scoped to the fragment
 * and outlives configuration changes.
 */
public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    /**
     * Default Constructor method
     */
    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    /**
     * Returns the text shown on the gallery screen.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
