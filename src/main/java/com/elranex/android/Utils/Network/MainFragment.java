package com.elranex.android.Utils.Network;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ids.ApiRequester;

/**
 * A screen fragment that calls the API: it builds each request in getAPIB and gets the reply in
 * SuccessCallBack or ErrorCallBack, matched on the URL it sent.
 */
public abstract class MainFragment extends Fragment implements ApiRequester.ResponseCallback {
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    /** The last flag is not used by the request itself. */
    public void callApi(String url, String data, boolean showLoader, boolean cache, boolean unused) {
        new ApiRequester(this, getActivity()).request(url, data, showLoader, cache);
    }
}
