// Stands in for the Maps SDK's SupportMapFragment. The map comes from Google Play services, which
// is not on this device, so the fragment stays empty and the map is never ready.
package com.google.android.gms.maps;

import androidx.fragment.app.Fragment;

import qa.d_2;

public class SupportMapFragment extends Fragment {
    public void k(d_2 callback) {
    }
}
