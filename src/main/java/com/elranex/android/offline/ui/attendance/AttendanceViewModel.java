/*
 * Empty `ViewModel` holding no state for the attendance screen.
 */
package com.elranex.android.offline.ui.attendance;

import androidx.lifecycle.ViewModel;

public class AttendanceViewModel extends ViewModel {

    public AttendanceViewModel() {
    }
}
