/*
 * Runs a support screen that first fetches support categories, each with its subcategories, using
 * the stored mobile, registration and batch preferences. If the reply carries a web address and
 * the static MENU_TYPE is 1, the screen shows a web view that gets a form-encoded POST. Otherwise
 * it shows a native layout with two linked spinners, and choosing a subcategory loads that
 * subcategory's FAQ list into a RecyclerView. In the native layout the user can type a question,
 * optionally attach a camera or gallery image kept as a Base64 string, and send it. The static
 * title and MENU_TYPE are read when the view is built, and onPause resets them to their defaults.
 */
package com.elranex.android.offline.ui.support;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.CommonResponse;
import com.elranex.android.offline.model.SupportFaqModel;
import com.elranex.android.offline.model.SupportModel;

import app.helpers.AppHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportApiFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code passed to requestPermissions for the camera; onRequestPermissionsResult acts
     * only on this value.
     */
    public static final int CAMERA_PERMISSION_CODE = 101;
    /**
     * Static, so it is shared by every instance; onCreateView puts it on the toolbar, and onPause
     * sets it back to "Support".
     */
    public static String title = "Support";
    /**
     * Static switch read in apiCalling: only the value 1 lets a non-empty web address from the
     * server open the web view, and onPause sets it back to 0.
     */
    public static int MENU_TYPE = 0;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TextView textViewEmptySupportApiFragment, textViewChatUsWith, textViewViewTickets;
    private ConstraintLayout mainLayout;
    /**
     * Categories from the last successful category reply; spinner position i maps directly to
     * index i of this list.
     */
    public ArrayList<SupportModel.SupportCategory> supportCategoryArrayList;
    private Spinner spinnerSupportCategory, spinnerSupportSubcategory;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Host activity captured in onAttach, or null if the attached context is not an Activity; the
     * FAQ and question callbacks and the spinner adapters use it.
     */
    public Activity activity;
    private ProgressBar progressBar;
    /**
     * Ids of the current spinner choices, null until a choice is made; the submit check treats
     * null and "0" alike as nothing chosen.
     */
    private String catId, subCatId;
    /**
     * Replaced by each successful FAQ reply, and the FAQ adapter is built on whatever list
     * instance is held here at that moment.
     */
    public ArrayList<SupportFaqModel.SupportFaq> supportFaqArrayList;
    private SupportFaqAdapter supportFaqAdapter;
    private EditText editTextAskQuestionFaq;
    private AppCompatButton buttonSubmitQuestionFaq;
    private AppCompatImageView imageViewPickImageAskQuestionFaq;
    private AppCompatImageView imageViewImagePreviewAskQuestionFaq;
    private AppCompatImageView imageViewDeleteImagePreviewAskQuestionFaq;
    private Uri imageUri = null;
    private byte[] imageByte;
    /**
     * Attachment sent with a question. The empty string means no image; it is cleared by the
     * delete icon and after a successful submit.
     */
    public String imageBase64String = "";
    private Bitmap imageBitmap;
    /**
     * Pull-to-refresh wrapper of the web view, separate from swipeRefreshLayout, which refreshes
     * the FAQ list; it is made visible only in the web branch of apiCalling.
     */
    private SwipeRefreshLayout swipeRefreshLayoutSupportFragment;
    private WebView webView;
    /**
     * Set only in the web branch of apiCalling, and reused by both web refresh paths to post the
     * same body to the same address again.
     */
    public String postData, url;

    public SupportApiFragment() {
        // Required empty public constructor
    }

    /**
     * Fetches categories. With no network it shows a snackbar and sends nothing. Otherwise the
     * progress bar is hidden in both callbacks, and the outcome is one of a failure snackbar, the
     * HTTP code and message, the server's message, or the layout choice plus the spinner setup.
     */
    private void apiCalling() {
        if (AppUtils.isNetworkConnected(requireActivity())) {
            // The request carries the action name "category-subcategory" followed by the stored
            // mobile, registration number and batch id.
            Call<SupportModel> call =
                    AppHelpers.setLoadingAndGetApi(progressBar, 0).getSupportCategorySubcategory("category-subcategory",
                            AppUtils.getPreference(requireActivity(), "mobile"),
                            AppUtils.getPreference(requireContext(), "reg_number"),
                            AppUtils.getPreference(requireContext(), "batch_id"));

            Log.e("SupportModel", "getSupportCategorySubcategory( " + "category-subcategory" + " "
                    + AppUtils.getPreference(requireActivity(), "mobile") + " "
                    + AppUtils.getPreference(requireContext(), "reg_number") + " "
                    + AppUtils.getPreference(requireContext(), "batch_id") + ")");

            call.enqueue(new Callback<SupportModel>() {
                @Override
                public void onFailure(Call<SupportModel> call, Throwable exception) {
                    // Both the failure path and the response path hide the progress bar. A reply
                    // that comes after the fragment has left its activity is then dropped.
                    progressBar.setVisibility(View.GONE);
                    if (!isAdded()) return;

                    Log.e("SupportModel", "result: " + "Failed");
                    AppUtils.showSnackBarWithoutAction(requireActivity(), "Something went wrong!");
                }

                @Override
                public void onResponse(Call<SupportModel> call, Response<SupportModel> response) {
                    progressBar.setVisibility(View.GONE);
                    if (!isAdded()) return;
                    // Retrofit leaves the body null for non-2xx replies, so those fall through to
                    // the snackbar with the HTTP code and message.
                    if (response.body() != null) {
                        Log.e("SupportModel", "status: " + response.body().getStatus());
                        Log.e("SupportModel", "message: " + response.body().getMessage());
                        if (response.body().getStatus()) {
                            // All three tests must hold to show the web view. For example,
                            // MENU_TYPE 0 with a valid address still shows the native layout.
                            if (response.body().getWebviewUrl() != null && !response.body().getWebviewUrl().isEmpty() && SupportApiFragment.MENU_TYPE == 1) {
                                swipeRefreshLayoutSupportFragment.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.GONE);
                                // The page is first loaded plainly, then loaded again with postUrl
                                // so the server receives the form body; url is kept for the
                                // refresh paths.
                                webView.loadUrl(response.body().getWebviewUrl());
                                url = response.body().getWebviewUrl();
                                // The body is form-encoded in a fixed key order. For example,
                                // mobile M, registration R, batch B and token T give
                                // "mobile=M&reg_no=R&bid=B&fcm_token=T".
                                postData = "mobile" + "=" + AppUtils.getPreference(requireActivity(), "mobile")
                                        + "&" + "reg_no" + "=" + AppUtils.getPreference(requireContext(), "reg_number")
                                        + "&" + "bid" + "=" + AppUtils.getPreference(requireContext(), "batch_id")
                                        + "&" + "fcm_token" + "=" + AppUtils.getPreference(requireActivity(), "FCM_TOKEN") + "";
                                // getBytes uses the platform default charset to encode the body.
                                webView.postUrl(url, postData.getBytes());
                            } else {
                                mainLayout.setVisibility(View.VISIBLE);
                                swipeRefreshLayoutSupportFragment.setVisibility(View.GONE);
                            }

                            // A true chat flag hides the chat link, and a false one leaves it as
                            // it is.
                            if (response.body().getChatWithUS()) {
                                textViewChatUsWith.setVisibility(View.GONE);
                            }

                            Log.e("SupportModel", "Category-SubCategory-List: " + response.body().getSupportCategoryArrayList());

                            // The list is stored before the spinner is filled, because the
                            // spinner's selection listener indexes this field. Setting the adapter
                            // makes the spinner report position 0, which builds the subcategory
                            // spinner for the first category.
                            supportCategoryArrayList = response.body().getSupportCategoryArrayList();
                            setCategorySpinner(supportCategoryArrayList);
                        } else {
                            Log.e("SupportModel", "message: " + response.body().getMessage().toString());
                            AppUtils.showSnackBarWithoutAction(requireActivity(), response.body().getMessage());
                        }
                    } else {
                        AppUtils.showSnackBarWithoutAction(requireActivity(), response.code() + ", " + response.message());
                    }
                }
            });
        } else {
            AppUtils.showSnackBarWithoutAction(requireActivity(), "No Internet Connection!");
        }
    }

    /**
     * Loads the FAQs for one subcategory with the action "subcategory_faq". A non-empty list gets
     * a fresh adapter and becomes visible. An empty list or a false status shows the empty text
     * instead, and a null body shows the HTTP code.
     */
    private void apiCallingSupportFaq(String subcatId) {
        if (AppUtils.isNetworkConnected(activity)) {
            Call<SupportFaqModel> call =
                    AppHelpers.setLoadingAndGetApi(progressBar, 0).getSupportFaq("subcategory_faq", subcatId,
                            AppUtils.getPreference(requireContext(), "mobile"),
                            AppUtils.getPreference(requireContext(), "reg_number"),
                            AppUtils.getPreference(requireContext(), "batch_id"));

            Log.e("SupportFaqModel", "getSupportFaq( subcategory_faq  "
                    + subcatId + " "
                    + AppUtils.getPreference(requireContext(), "mobile") + " "
                    + AppUtils.getPreference(requireContext(), "reg_number") + " "
                    + AppUtils.getPreference(requireContext(), "batch_id") + ")");

            call.enqueue(new Callback<SupportFaqModel>() {
                @Override
                public void onFailure(Call<SupportFaqModel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);

                    Log.e("SupportFaqModel", "result: " + "Failed");
                    AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
                }

                @Override
                public void onResponse(Call<SupportFaqModel> call, Response<SupportFaqModel> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        Log.e("SupportFaqModel", "status: " + response.body().getStatus());
                        Log.e("SupportFaqModel", "message: " + response.body().getMessage());
                        if (response.body().getStatus()) {
                            Log.e("SupportFaqModel", "supportFaqList: " + response.body().getSupportFaqArrayList());
                            supportFaqArrayList = response.body().getSupportFaqArrayList();
                            // Zero entries count as empty even when the status is true, so the
                            // empty text shows instead of a blank list.
                            if (supportFaqArrayList.size() != 0) {
                                // Builds a new adapter on the list just received instead of
                                // updating the old one, so the adapter always points at the
                                // current list.
                                setRecyclerView();

                                textViewEmptySupportApiFragment.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                textViewEmptySupportApiFragment.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            Log.e("SupportFaqModel", "message: " + response.body().getMessage().toString());
                            textViewEmptySupportApiFragment.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        AppUtils.showSnackBarWithoutAction(activity, response.code() + ", " + response.message());
                    }
                }
            });
        } else {
            AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
        }
    }

    /**
     * Sends a question with the action "add-query", the subcategory id, the stored mobile,
     * registration, batch and "sname" values, the text and the Base64 attachment (empty when
     * none). On success it resets the whole question form and toasts the server's message.
     */
    private void apiSendAskQuestion(String subcatId, String query, String attachment) {
        if (AppUtils.isNetworkConnected(requireActivity())) {
            Call<CommonResponse> call =
                    AppHelpers.setLoadingAndGetApi(progressBar, 0).sendAskQuestionFaq("add-query", subcatId,
                            AppUtils.getPreference(requireContext(), "mobile"),
                            AppUtils.getPreference(requireContext(), "reg_number"),
                            AppUtils.getPreference(requireContext(), "batch_id"),
                            AppUtils.getPreference(requireContext(), "sname"),
                            query, attachment);

            Log.e("AskQuestionFaq", "sendAskQuestionFaq( add-query  "
                    + subcatId + " "
                    + AppUtils.getPreference(requireContext(), "mobile") + " "
                    + AppUtils.getPreference(requireContext(), "reg_number") + " "
                    + AppUtils.getPreference(requireContext(), "batch_id") + " "
                    + AppUtils.getPreference(requireContext(), "sname") + " "
                    + query + " "
                    + attachment + ")");

            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);

                    Log.e("AskQuestionFaq", "result: " + "Failed");
                    AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
                }

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // In this callback, a reply after the fragment has left its activity stops
                    // here, before any view or requireActivity call.
                    if (!isAdded()) return;
                    if (response.body() != null) {
                        Log.e("AskQuestionFaq", "status: " + response.body().getStatus());
                        Log.e("AskQuestionFaq", "message: " + response.body().getMessage());
                        if (response.body().getStatus()) {
                            editTextAskQuestionFaq.setText("");

                            // The placeholder replaces the old picture, so the previous image is
                            // not shown when the preview is made visible again.
                            Glide.with(activity).load(R.drawable.placeholder_24).placeholder(R.drawable.placeholder_24).into(imageViewImagePreviewAskQuestionFaq);

                            imageViewImagePreviewAskQuestionFaq.setVisibility(View.GONE);
                            imageViewDeleteImagePreviewAskQuestionFaq.setVisibility(View.GONE);
                            // Cleared together with the preview, so the next question goes out
                            // with no attachment unless a new image is picked.
                            imageBase64String = "";
                            Toast.makeText(requireActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("AskQuestionFaq", "message: " + response.body().getMessage());
                            AppUtils.showSnackBarWithoutAction(activity, response.body().getMessage());
                        }
                    } else {
                        AppUtils.showSnackBarWithoutAction(activity, response.code() + ", " + response.message());
                    }
                }
            });
        } else {
            AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reset first, so a reference from an earlier attach does not survive when the new context
        // is not an Activity.
        activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support_api, container, false);

        // The dashboard's toolbar is hidden because this layout has its own toolbar, set up just
        // below.
        DashboardActivityOffline.hideToolbar();

        toolbar = view.findViewById(R.id.toolbar);
        // title is read only here, so a new value takes effect only when the view is next created.
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        textViewEmptySupportApiFragment = view.findViewById(R.id.textViewEmptySupportApiFragment);
        textViewChatUsWith = view.findViewById(R.id.textViewChatUsWith);

        swipeRefreshLayoutSupportFragment = view.findViewById(R.id.swipeRefreshLayoutSupportFragment);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutSupportApiFragment);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.recyclerViewSupportApiFragment);
        recyclerView.setNestedScrollingEnabled(true);

        progressBar = view.findViewById(R.id.progressBarSupportApiFragment);
        // Raises the progress bar's elevation so it draws above sibling views with lower
        // elevation.
        progressBar.setZ(9);

        spinnerSupportCategory = view.findViewById(R.id.spinnerSupportCategory);
        spinnerSupportSubcategory = view.findViewById(R.id.spinnerSupportSubcategory);

        mainLayout = view.findViewById(R.id.mainLayout);
        webView = view.findViewById(R.id.webView);

        editTextAskQuestionFaq = view.findViewById(R.id.editTextAskQuestionFaq);
        buttonSubmitQuestionFaq = view.findViewById(R.id.buttonSubmitQuestionFaq);
        textViewViewTickets = view.findViewById(R.id.textViewViewTickets);
        imageViewPickImageAskQuestionFaq = view.findViewById(R.id.imageViewPickImageAskQuestionFaq);
        imageViewImagePreviewAskQuestionFaq = view.findViewById(R.id.imageViewImagePreviewAskQuestionFaq);
        imageViewDeleteImagePreviewAskQuestionFaq = view.findViewById(R.id.imageViewDeleteImagePreviewAskQuestionFaq);

        // Called only after every view field is bound, since the callbacks and the spinner setup
        // write to these fields.
        apiCalling();

        buttonSubmitQuestionFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(requireActivity());
                // Checks run in order and the first failure stops the rest. For example, catId "0"
                // with empty text shows only the category message.
                if (catId == null || catId.equals("0")) {
                    AppUtils.showSnackBarWithoutAction(requireActivity(), "Please Select Category");
                } else if (subCatId == null || subCatId.equals("0")) {
                    AppUtils.showSnackBarWithoutAction(requireActivity(), "Please Select Subcategory");
                } else if (editTextAskQuestionFaq.getText().toString().equals("")) {
                    editTextAskQuestionFaq.setError("Enter your question");
                    editTextAskQuestionFaq.requestFocus();
                } else {
                    // imageBase64String is passed even when empty, which sends the question with
                    // no attachment.
                    apiSendAskQuestion(subCatId, editTextAskQuestionFaq.getText().toString(), imageBase64String);
                }
            }
        });

        textViewChatUsWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        textViewViewTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(requireActivity());
                // The tickets screen is a separate activity, started from the host activity.
                Intent intent = new Intent(requireContext(), SupportTicketsActivity.class);
                requireActivity().startActivity(intent);
            }
        });

        imageViewPickImageAskQuestionFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImageDialogShow(requireActivity());
            }
        });

        imageViewDeleteImagePreviewAskQuestionFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reset as after a successful submit: placeholder image, both views hidden
                // and no attachment.
                Glide.with(requireActivity()).load(R.drawable.placeholder_24).placeholder(R.drawable.placeholder_24).into(imageViewImagePreviewAskQuestionFaq);

                imageViewImagePreviewAskQuestionFaq.setVisibility(View.GONE);
                imageViewDeleteImagePreviewAskQuestionFaq.setVisibility(View.GONE);
                imageBase64String = "";
            }
        });

        // Initializing a new Web view Settings instance
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //Enable javascripts
        webSettings.setAllowFileAccess(false); //Disable allow file access from file URLs.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // a secure page loads no plain-HTTP content
        // Renders the web view on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends both the page progress bar and the web view's pull-to-refresh spinner once
                // a page finishes.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayoutSupportFragment.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at each page start and hidden again in onPageFinished.
                progressBar.setVisibility(View.VISIBLE);
                Log.i("Listener", "Start");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this WebView. Returning true marks the navigation as
                // handled, and the link loads as a plain GET without the form body.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        swipeRefreshLayoutSupportFragment.setOnRefreshListener(() -> {
            // Posts the stored url and postData again; this layout is visible only in the web
            // branch, which sets both.
            webView.postUrl(url, postData.getBytes());
        });

        return view;
    }

    /** Toolbar back. */
    public static void navigateBack(SupportApiFragment fragment, View view) {
        // Goes through the activity's back handling, the same path as the toolbar's navigation
        // listener.
        fragment.requireActivity().onBackPressed();
    }

    /** Pull-to-refresh on the web view: re-posts the stored form body. */
    public static void reloadWebPage(SupportApiFragment fragment) {
        // Same call as the web view's refresh listener set in onCreateView.
        fragment.webView.postUrl(fragment.url, fragment.postData.getBytes());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting the statics here makes the next instance default to the native layout and the
        // "Support" title unless they are set again first.
        SupportApiFragment.MENU_TYPE = 0;
        SupportApiFragment.title = "Support";
    }

    @Override
    public void onRefresh() {
        // Clears the shown FAQs at once and tells the adapter, reloads them for the current
        // subCatId, and stops the spinner after a fixed delay whether or not the reply has
        // arrived.
        swipeRefreshLayout.setRefreshing(true);

        if (supportFaqArrayList != null) {
            supportFaqArrayList.clear();
            if (supportFaqAdapter != null)
                supportFaqAdapter.notifyDataSetChanged();
        }
        apiCallingSupportFaq(subCatId);

        refreshContent();
    }

    private void refreshContent() {
        // Handler() binds to the calling thread's looper, which here is the main thread, and the
        // spinner stops 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1500);
    }

    /**
     * Builds a names list in step with the category list, so spinner position i maps to category
     * i. Position 0 acts as a grey, unselectable hint in the dropdown.
     */
    private void setCategorySpinner(ArrayList<SupportModel.SupportCategory> supportCategoryArrayList) {
        ArrayList<String> supportCatName = new ArrayList<>();
        // The bound i <= size - 1 equals i < size, so an empty list adds no names.
        for (int i = 0; i <= supportCategoryArrayList.size() - 1; i++) {
            supportCatName.add(supportCategoryArrayList.get(i).getName());
        }
        ArrayAdapter<String> supportCategoryAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, supportCatName) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        // Dropdown rows use a different platform layout than the closed spinner.
        supportCategoryAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        spinnerSupportCategory.setAdapter(supportCategoryAdapter);
        spinnerSupportCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // getChildAt(0) is the shown selection view; any error while restyling it is
                // printed, and the selection is still handled below.
                try {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                    ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // catId comes from the same position as the name. Rebuilding the subcategory
                // spinner resets its choice to position 0, which runs its listener again.
                catId = supportCategoryArrayList.get(position).getId();
                setSubcategorySpinner(supportCategoryArrayList.get(position).getSupportSubcategoryArrayList());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setRecyclerView() {
        // A vertical linear layout is set again on each call, alongside the new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        supportFaqAdapter = new SupportFaqAdapter(supportFaqArrayList, getContext());
        recyclerView.setAdapter(supportFaqAdapter);
    }

    /**
     * Builds id and name lists in the same order, so a spinner position picks both the shown name
     * and the id sent to the server.
     */
    private void setSubcategorySpinner(ArrayList<SupportModel.SupportCategory.SupportSubcategory> supportSubcategoryArrayList) {
        List<String> supportSubcategoryIdList = new ArrayList<>();
        for (int i = 0; i <= supportSubcategoryArrayList.size() - 1; i++) {
            supportSubcategoryIdList.add(supportSubcategoryArrayList.get(i).getSubcatId());
        }
        ArrayList<String> supportSubcategoryName = new ArrayList<>();
        for (int i = 0; i <= supportSubcategoryArrayList.size() - 1; i++) {
            supportSubcategoryName.add(supportSubcategoryArrayList.get(i).getName());
        }
        ArrayAdapter<String> supportSubcategoryAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, supportSubcategoryName) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        supportSubcategoryAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        spinnerSupportSubcategory.setAdapter(supportSubcategoryAdapter);
        spinnerSupportSubcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                // Refreshes the dropdown rows after the selected view has been restyled.
                supportSubcategoryAdapter.notifyDataSetChanged();
                // The id "0" stores the choice but loads no FAQs. For example, picking position 2
                // stores the third id and fetches its FAQs.
                subCatId = supportSubcategoryIdList.get(position);
                if (!subCatId.equals("0")) {
                    apiCallingSupportFaq(subCatId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Registered as a field initializer, since the Activity Result API requires registration
     * before the fragment is started. On OK it decodes the full image, previews it from the URI,
     * stores its Base64 and shows the preview and delete icons; an IOException is only printed.
     */
    public ActivityResultLauncher<Intent> launchGalleryActivity =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent resultIntent = result.getData();
                    imageUri = resultIntent.getData();
                    try {
                        imageBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Glide.with(requireActivity()).asDrawable().load(imageUri).placeholder(R.drawable.placeholder_24).into(imageViewImagePreviewAskQuestionFaq);
                    imageBase64String = AppUtils.imageToStringByBase64(imageBitmap);
                    imageViewImagePreviewAskQuestionFaq.setVisibility(View.VISIBLE);
                    imageViewDeleteImagePreviewAskQuestionFaq.setVisibility(View.VISIBLE);
                }
            });

    private void askCameraPermissions() {
        // Without the camera permission it is requested first, and the camera opens only after
        // it is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions sends the answer to onRequestPermissionsResult
            // with CAMERA_PERMISSION_CODE.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        } else {
            dispatchTakePictureIntent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent();
            } else {
                Toast.makeText(activity, "Camera Permission is Required to Use camera.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses the bitmap in the "data" extra, which the camera returns because no output location is
     * given. It is shown directly and turned into the Base64 attachment.
     */
    public ActivityResultLauncher<Intent> launchCameraActivity =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent resultIntent = result.getData();
                    imageUri = resultIntent.getData();
                    imageBitmap = (Bitmap) resultIntent.getExtras().get("data");
                    imageViewImagePreviewAskQuestionFaq.setImageBitmap(imageBitmap);
                    imageBase64String = AppUtils.imageToStringByBase64(imageBitmap);
                    imageViewImagePreviewAskQuestionFaq.setVisibility(View.VISIBLE);
                    imageViewDeleteImagePreviewAskQuestionFaq.setVisibility(View.VISIBLE);
                }
            });

    private void dispatchTakePictureIntent() {
        // No EXTRA_OUTPUT is set, so the camera app returns a small thumbnail in the result
        // extras.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        launchCameraActivity.launch(takePictureIntent, null);
    }

    /**
     * Shows a cancelable chooser dialog. Each choice starts its own flow and then dismisses the
     * dialog. The activity parameter is used here in place of the field of the same name.
     */
    public void pickImageDialogShow(Activity activity) {
        final Dialog pickImageDialog = new Dialog(activity);
        pickImageDialog.setContentView(R.layout.dialog_pick_image);
        pickImageDialog.setCancelable(true);
        // Sizes the dialog window to fit its content in both directions.
        pickImageDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);//Controlling width and height.

        TextView cameraView = pickImageDialog.findViewById(R.id.textViewCamera);
        TextView galleryView = pickImageDialog.findViewById(R.id.textViewGallery);

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // May only request the permission; the camera then opens later, from
                // onRequestPermissionsResult.
                askCameraPermissions();
                pickImageDialog.dismiss();
            }
        });

        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks from the shared external image store, and the result arrives in
                // launchGalleryActivity.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                launchGalleryActivity.launch(intent, null);
                pickImageDialog.dismiss();
            }
        });

        pickImageDialog.show();
    }
}
