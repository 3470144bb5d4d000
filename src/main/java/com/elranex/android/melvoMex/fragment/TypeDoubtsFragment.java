/*
 * Sends a doubt, either typed text or an image URL from the fragment arguments, to the ask_doubt
 * endpoint and lists the returned matches. onCreate reads the "url" argument and requests at once
 * when it is non-empty; otherwise the search row stays visible and submitSearch starts the
 * request. ApiRequester calls back getAPIB to build the encrypted body from searchText and
 * imageUrl, then SuccessCallBack or ErrorCallBack with the outcome. The results list is shared
 * with DoubtsAdapter, and onResult opens a video or text detail screen for a chosen Result.
 */
package com.elranex.android.melvoMex.fragment;

import app.player.CallbackDispatcher;

import app.doubts.DoubtsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ViewActionFunction;
import app.ui.actions.ViewActionFunction2;
import app.ui.actions.RatingClickHandler;
import app.ui.actions.ScreenActionFunction;
import app.ui.actions.ActionHandler;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;
import com.elranex.android.melvoMex.model.Default;
import com.elranex.android.melvoMex.model.Result;
import com.elranex.android.melvoMex.model.SolutionData;

import app.feed.databinding.FragmentTypeDoubtsBinding;
import app.feed.databinding.ActionButtonsHolder;

import app.doubts.callback.ResultCallback;

import app.listeners3.ActionInvoker;

import app.ids.ApiRequester;
import app.ids.DataModelApi;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import androidx.viewbinding.ViewBindings;

import clicks.FunctionClickListener;

public class TypeDoubtsFragment extends Fragment implements ApiRequester.ResponseCallback, ResultCallback {
    /**
     * Null until onCreateView finds every view, and cleared again in onDestroy.
     */
    public FragmentTypeDoubtsBinding binding = null;
    public ApiRequester requester;
    public DoubtsAdapter adapter;
    /**
     * Empty means no text is sent; set by submitSearch and read by getAPIB.
     */
    public String searchText = "";
    /**
     * Index of the only solution that onResult inspects.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Taken from the "url" argument; when non-empty it hides the search row and is sent as the
     * image of the request.
     */
    public String imageUrl = "";
    /**
     * Handed to the adapter; a non-empty response replaces it wholesale.
     */
    public ArrayList<Result> results = new ArrayList<>();

    public TypeDoubtsFragment() {

    }

    /**
     * The variable id always holds the last ID looked up, so when any nested check fails, the
     * final throw names that view; if rv_items is missing, for example, id is still R.id.rv_items
     * when the ifs fall through.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_type_doubts, container, false);
        // Binds every required view by hand; a missing one fails with its resource name
        int id = R.id.google;
        LinearLayout google = ViewBindings.findChildViewById(view, id);
        if (google != null) {
            id = R.id.no_solution;
            // no_solution is an included layout, so its children are searched inside it with
            // innerId rather than id.
            View noSolutionView = ViewBindings.findChildViewById(view, id);
            if (noSolutionView != null) {
                int innerId = R.id.connect_coach;
                Button connectCoach = ViewBindings.findChildViewById(noSolutionView, innerId);
                LinearLayout noSolutionLayout = null;
                LinearLayout scanAgain = null;
                TextView tv1 = null;
                if (connectCoach != null) {
                    noSolutionLayout = (LinearLayout) noSolutionView;
                    innerId = R.id.scan_again;
                    scanAgain = ViewBindings.findChildViewById(noSolutionView, innerId);
                    if (scanAgain != null) {
                        innerId = R.id.tv_1;
                        tv1 = ViewBindings.findChildViewById(noSolutionView, innerId);
                    }
                }
                // tv1 stays null if connect_coach, scan_again or tv_1 is missing, so this one
                // check covers all three, and innerId names whichever lookup failed.
                if (tv1 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(noSolutionView.getResources().getResourceName(innerId)));
                }
                // The included root is cast to LinearLayout and passed in two positions of the
                // holder.
                ActionButtonsHolder noSolution = new ActionButtonsHolder(noSolutionLayout, connectCoach, noSolutionLayout, scanAgain, tv1);
                id = R.id.rv_items;
                RecyclerView rvItems = ViewBindings.findChildViewById(view, id);
                if (rvItems != null) {
                    id = R.id.searchET;
                    EditText searchET = ViewBindings.findChildViewById(view, id);
                    if (searchET != null) {
                        id = R.id.search_ll;
                        LinearLayout searchLl = ViewBindings.findChildViewById(view, id);
                        if (searchLl != null) {
                            id = R.id.searchTv;
                            TextView searchTv = ViewBindings.findChildViewById(view, id);
                            if (searchTv != null) {
                                id = R.id.utkarsh;
                                LinearLayout appLayout = ViewBindings.findChildViewById(view, id);
                                if (appLayout != null) {
                                    id = R.id.webView;
                                    WebView webView = ViewBindings.findChildViewById(view, id);
                                    if (webView != null) {
                                        id = R.id.youtube;
                                        LinearLayout youtube = ViewBindings.findChildViewById(view, id);
                                        if (youtube != null) {
                                            // The inflated root must be a NestedScrollView or this
                                            // cast throws.
                                            binding = new FragmentTypeDoubtsBinding((NestedScrollView) view, google, noSolution, rvItems,
                                                    searchET, searchLl, searchTv, appLayout, webView, youtube);
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        // Dropping the binding releases the view references it holds.
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With an image URL the request was already sent from onCreate, so the text search row is
        // hidden.
        if (this.imageUrl != null && !this.imageUrl.equalsIgnoreCase("")) {
            binding.searchLl.setVisibility(View.GONE);
        } else {
            binding.searchLl.setVisibility(View.VISIBLE);
        }
        adapter = new DoubtsAdapter(results, getContext());
        // The fragment itself is given to the dispatcher, and it implements ResultCallback through
        // onResult.
        adapter.clickListener = new CallbackDispatcher(this);
        binding.rvItems.setAdapter(adapter);


        binding.searchTv.setOnClickListener(new FunctionClickListener(new RatingClickHandler(this,12)));
        binding.noSolution.rightLayout.setOnClickListener(new FunctionClickListener(new ViewActionFunction(this,12)));
        binding.noSolution.leftLayout.setOnClickListener(new FunctionClickListener(new ActionInvoker(this,10)));
        binding.google.setOnClickListener(new FunctionClickListener(new ActionHandler(this,12)));
        binding.youtube.setOnClickListener(new FunctionClickListener(new ScreenActionFunction(this,7)));
        binding.appLayout.setOnClickListener(new FunctionClickListener(new ViewActionFunction2(this,9)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result of this call is discarded; the arguments are read again below.
        this.getArguments();
        // Created before any request so that getAPIB and the success and error callbacks can reach
        // this fragment.
        requester = new ApiRequester(this, getContext());

        // Arguments must be set before the fragment is created, or this call fails on a null
        // Bundle.
        this.imageUrl = this.getArguments().getString("url");
        if (this.imageUrl != null && !this.imageUrl.equalsIgnoreCase("")) {
            // This URL string must match the case labels in getAPIB and SuccessCallBack exactly,
            // since both switch on it.
            this.requester.request("https://api.example/index.php/data_model/pw/ask_doubt", "", true, false);
        }
    }


    @Override
    public void ErrorCallBack(String msg, String url, String header) {
        // Only the message is shown; url and header are ignored.
        Helper.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void SuccessCallBack(JSONObject jsonObject, String url, String header, boolean is_cached) throws JSONException {
        // Expects two nested envelopes: outer status "true" with a data value, then inner success
        // "true" with a data value that Gson reads as SolutionData. optString turns an object into
        // its JSON text, so data may be a nested object or a string holding JSON.
        switch (url) {
            case "https://api.example/index.php/data_model/pw/ask_doubt":
                try {
                    if (jsonObject.optString("status").equals("true")) {
                        String data = jsonObject.optString("data");
                        try {
                            JSONObject responseData = new JSONObject(data);
                            if (responseData.optString("success").equals("true")) {
                                String dataS = responseData.optString("data");
                                SolutionData dataRes = new Gson().fromJson(dataS, SolutionData.class);
                                 // A null or empty result list leaves the previously shown results
                                 // in place.
                                 if (dataRes.getResult() != null && dataRes.getResult().size() > 0) {
                                     // The field and the adapter are pointed at the same list
                                     // before the refresh.
                                     results = dataRes.getResult();
                                     adapter.results = results;
                                     adapter.notifyDataSetChanged();
                                 }
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the list stays unchanged.
                            e.printStackTrace();
                        }
                    } else {
                        // A missing auth_code is passed as an empty string; a missing message
                        // throws and is caught below.
                        RetrofitResponse.handleError(getActivity(), jsonObject.has("auth_code") ? jsonObject.getString("auth_code") : "", jsonObject.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onResult(Result result) {
        // Only the default block of the first solution decides the route; an empty solution list
        // does nothing.
        if (result.getSolutions().size() > 0) {
            Default aDefault = result.getSolutions().get(INITIAL_VALUE).getMydefault();
            // When video_solution has a url, the video route is taken: a non-null video_details
            // opens its embed code with source "yt", and if that embed code is null nothing opens.
            if (aDefault.getVideo_solution() != null && aDefault.getVideo_solution().getUrl() != null) {
                if (result.getSolutions().get(INITIAL_VALUE).getMydefault().getVideo_solution().getVideo_details() != null) {
                    if (result.getSolutions().get(INITIAL_VALUE).getMydefault().getVideo_solution().getVideo_details().getEmbedCode() != null) {
                        String url = result.getSolutions().get(INITIAL_VALUE).getMydefault().getVideo_solution().getVideo_details().getEmbedCode();
                        ((MelvoMexMainActivity) getActivity()).showFragment(VideoDetailsFragment.newInstance(result, "yt", url), true);
                    }
                } else if (result.getSolutions().get(INITIAL_VALUE).getMydefault().getVideo_solution().getUrl() != null) {
                    // Reached when video_details is null; the plain url is opened with source
                    // "player".
                    String url = result.getSolutions().get(INITIAL_VALUE).getMydefault().getVideo_solution().getUrl();
                    ((MelvoMexMainActivity) getActivity()).showFragment(VideoDetailsFragment.newInstance(result, "player", url), true);
                } else {
                    Helper.showToast(getActivity(), "Source not available", Toast.LENGTH_LONG);
                }
            } else {
                // Assumes the host activity is MelvoMexMainActivity.
                MelvoMexMainActivity activity = (MelvoMexMainActivity) getActivity();
                Fragment fragment = new TextDetailFragment();
                Bundle args = new Bundle();
                // The whole Result travels as a Serializable, so every model it holds must stay
                // Serializable.
                args.putSerializable("result", result);
                fragment.setArguments(args);
                activity.showFragment(fragment, true);

            }
        }
    }

    @Override
    public Call<String> getAPIB(String url, String params, DataModelApi api) {

        switch (url) {
            case "https://api.example/index.php/data_model/pw/ask_doubt":
                EncryptionData data = new EncryptionData();
                // Text and image are each set only when non-empty, so an image-only request
                // carries no text and a text search carries no image.
                if (!searchText.equalsIgnoreCase("")) {
                    data.setText(searchText);
                }
                if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                    data.setImage(imageUrl);
                }
                // The body is serialized with Gson, encrypted with AES and then handed to
                // askPwDoubt.
                String value = new Gson().toJson(data);
                return api.askPwDoubt(AES.encrypt(value));
        }
        return null;
    }


    public final void loadWebPage(String url) {

        // The progress dialog is dismissed only in onPageFinished of the client set below.
        Helper.showProgressDialog(getContext());
        // A new client replaces any previous one on each call.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Helper.dismissProgressDialog();

            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are enabled before loadUrl so that the page loads with them
        // on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        binding.webView.loadUrl(url);
    }

    public final void submitSearch() {
        // searchText is overwritten before validation, so rejected text stays stored.
        searchText = binding.searchET.getText().toString();
        if (searchText != null && !searchText.equalsIgnoreCase("")) {
            // Three characters such as "abc" give the toast; four such as "abcd" send the request.
            if (searchText.length() < 4) {
                Toast.makeText(getActivity(), "Text size should more than 4", Toast.LENGTH_SHORT).show();
            } else {
                requester.request("https://api.example/index.php/data_model/pw/ask_doubt", "", true, false);
            }
        } else {
            Toast.makeText(getActivity(), "Search can't be empty", Toast.LENGTH_SHORT).show();
        }
    }
}
