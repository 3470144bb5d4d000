/*
 * An empty ViewModel: it has no fields and no logic.
 */
package com.elranex.android.offline.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    public HomeViewModel() {
    }
}
