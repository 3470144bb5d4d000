/*
 * Lets a user pick an inventory category and sub category, scan a code, and send the scanned text
 * with both names to the server. On view creation it fetches the category list and fills the
 * category spinner. Each category choice refills the shared sub category list that the second
 * spinner shows. The scan button starts the scanner only once both names are non-empty and a
 * network is present. The scan result arrives in onActivityResult, which calls apiCalling, and a
 * successful send reopens the scanner so items can be scanned one after another under the same
 * selections.
 */
package com.elranex.android.offline.ui.inventoryassign;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.ErrorActivity;
import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.CommonResponse;
import com.elranex.android.offline.model.InventoryCategoryListModel_ForFragment;
import com.elranex.android.offline.network.RetrofitClient;
import com.elranex.android.offline.qrscanner.MyIntentIntegrator;
import com.elranex.android.offline.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryAssignFragment extends Fragment {

    private InventoryAssignViewModel inventoryAssignViewModel;

    private Spinner spinnerInventoryAssignCategory, spinnerInventoryAssignSubCategory;
    private Button qrScanBtn;
    private ProgressBar progressBarInventoryAssignFragment;

    /**
     * Both start as "" so the scan button's checks treat them as unselected until a spinner
     * reports a choice.
     */
    private String inventoryCategoryStr = "", inventorySubCategoryStr = "";
    /**
     * subCategoryList is the same list object the sub category adapter wraps, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<String> categoryList, subCategoryList;
    private ArrayAdapter<String> inventorySubCategoryAdapter;

    /**
     * Kept so the category listener can look up the sub categories of the chosen name after
     * setSpinners returns.
     */
    private InventoryCategoryListModel_ForFragment inventoryCategoryListModel_forFragment;

    private TestViewModel viewModel;
    private MyIntentIntegrator qrScan;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inventoryAssignViewModel = new ViewModelProvider(this).get(InventoryAssignViewModel.class);
        View root = inflater.inflate(R.layout.fragment_inventory_assign, container, false);

        spinnerInventoryAssignCategory = root.findViewById(R.id.spinner_inventory_assign_select_category);
        spinnerInventoryAssignSubCategory = root.findViewById(R.id.spinner_inventory_assign_select_sub_category);
        // setZ raises the progress bar above sibling views with a lower z, so it draws over the
        // spinners and button while a request runs.
        progressBarInventoryAssignFragment = root.findViewById(R.id.progressBar_inventoryAssignFragment); progressBarInventoryAssignFragment.setZ(9.9F);

        qrScanBtn = root.findViewById(R.id.qr_scan_btn);

        // The scanner is set up once here and reused by the button and by every successful send.
        qrScan = new MyIntentIntegrator(getActivity());
        qrScan.setOrientationLocked(false);
        qrScan.addExtra("PROMPT_MESSAGE", "Scan a barcode");
        qrScan.setCameraId(0);
        qrScan.setBeepEnabled(true);
        qrScan.setBarcodeImageEnabled(true);
        qrScan.setTorchEnabled(true);

        qrScanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category is checked first, so with neither chosen only the category message
                // appears.
                if (inventoryCategoryStr.equals("")) {
                    AppUtils.showSnackBarWithoutAction(requireActivity(), "Please select category");
                } else if (inventorySubCategoryStr.equals("")) {
                    AppUtils.showSnackBarWithoutAction(requireActivity(), "Please select sub category");
                } else {
                    if (AppUtils.isNetworkConnected(getContext())) {
                        qrScan.forSupportFragment(InventoryAssignFragment.this).initiateScan();
                    } else {
                        AppUtils.showSnackBarWithoutAction(requireActivity(), "No Internet Connection!");
                    }
                }
            }
        });

        getInventoryAssignCategoryApiCalling();

        return root;
    }

    /**
     * Sends the category name, the sub category name and the scanned text, then shows progress
     * until a callback hides it. Without a network it shows a message and returns before any
     * request is made.
     */
    private void apiCalling(String inventoryCategoryStr, String inventorySubCategoryStr, String result) {
        if(!AppUtils.isNetworkConnected(getActivity())){
            AppUtils.showSnackBarWithoutAction(requireActivity(),"No Internet Connection!");
            return;
        }
        progressBarInventoryAssignFragment.setVisibility(View.VISIBLE);
        // The request runs asynchronously and its result comes back in one of the two callbacks
        // below.
        RetrofitClient.getInstance().getApi().sendInventoryAssign_forFragment(inventoryCategoryStr, inventorySubCategoryStr, result)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        // A reply that comes after the fragment has left its activity is dropped.
                        if (!isAdded()) return;
                        // Every branch below hides the progress bar. A body with a true status
                        // reopens the scanner; a false status shows the body's message; a null
                        // body shows response.raw().code() and response.raw().message() joined by ", ".
                        if(response.body()!=null)
                        {
                            if(response.body().getStatus())
                            {
                                Log.e("Success", "result: " + response.body().getStatus());
                                Log.e("Success", "result: " + String.valueOf(response.body()));
                                progressBarInventoryAssignFragment.setVisibility(View.GONE);
                                // scan the next item right away
                                qrScan.forSupportFragment(InventoryAssignFragment.this).initiateScan();
                            }else {
                                progressBarInventoryAssignFragment.setVisibility(View.GONE);
                                AppUtils.showSnackBarWithoutAction(requireActivity(), response.body().getMessage().toString());
                            }

                        }
                        else
                        {
                            progressBarInventoryAssignFragment.setVisibility(View.GONE);
                            AppUtils.showSnackBarWithoutAction(requireActivity(), response.raw().code() + ", " + response.raw().message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t)
                    {
                        // Network or conversion failures show a fixed message and leave the
                        // selections as they were for another scan.
                        if (!isAdded()) return;
                        Log.e("Fail", "result: null");
                        progressBarInventoryAssignFragment.setVisibility(View.GONE);
                        AppUtils.showSnackBarWithoutAction(requireActivity(), "Something went wrong!");
                    }
                });
    }

    /**
     * Called once from onCreateView to load the category tree. When offline, it opens
     * ErrorActivity with the "errorCode" extra instead, and the spinners stay empty.
     */
    private void getInventoryAssignCategoryApiCalling() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            progressBarInventoryAssignFragment.setVisibility(View.VISIBLE);
            RetrofitClient.getInstance().getApi().getInventoryCategoryList_forFragment("get-inventory-category")
                    .enqueue(new Callback<InventoryCategoryListModel_ForFragment>() {
                        @Override
                        public void onResponse(Call<InventoryCategoryListModel_ForFragment> call, Response<InventoryCategoryListModel_ForFragment> response) {
                            // requireActivity throws once the fragment is detached, so replies
                            // that arrive after that are ignored.
                            if (!isAdded()) return;
                            if(response.body()!=null)
                            {
                                if(response.body().getStatus())
                                {
                                    Log.e("Success", "result: " + response.body().getStatus());
                                    Log.e("Success", "result: " + String.valueOf(response.body()));
                                    progressBarInventoryAssignFragment.setVisibility(View.GONE);
                                    // Only a body with a true status fills the spinners; every
                                    // other outcome leaves them empty and shows a message.
                                    setSpinners(response.body());
                                }
                                else {
                                    progressBarInventoryAssignFragment.setVisibility(View.GONE);
                                    // This model exposes its message through getMassage, unlike
                                    // CommonResponse's getMessage.
                                    AppUtils.showSnackBarWithoutAction(requireActivity(), response.body().getMassage().toString());
                                }

                            }
                            else
                            {
                                progressBarInventoryAssignFragment.setVisibility(View.GONE);
                                // A missing body, for example on an HTTP error, is shown as the
                                // status code and reason phrase, such as "500, Internal Server
                                // Error".
                                AppUtils.showSnackBarWithoutAction(requireActivity(), response.raw().code() + ", " + response.raw().message());
                            }
                        }

                        @Override
                        public void onFailure(Call<InventoryCategoryListModel_ForFragment> call, Throwable t) {
                            if (!isAdded()) return;
                            Log.e("Fail", "result: null");
                            progressBarInventoryAssignFragment.setVisibility(View.GONE);
                            AppUtils.showSnackBarWithoutAction(requireActivity(), "Something went wrong!");
                        }
                    });
        } else {
            Intent intent = new Intent(getActivity(), ErrorActivity.class);
            intent.putExtra("errorCode", "No Internet Connection!");
            startActivity(intent);
        }
    }


    /**
     * Builds categoryList in the server's order, so index i in categoryList names the same entry
     * as index i in the model's list; the category listener depends on that match. It then
     * attaches both spinners with their selection listeners.
     */
    private void setSpinners(InventoryCategoryListModel_ForFragment inventoryCategoryListModel_forFragment) {

        this.inventoryCategoryListModel_forFragment = inventoryCategoryListModel_forFragment;

        categoryList = new ArrayList<>();
        subCategoryList = new ArrayList<>();

        // An empty category list gives empty spinners, and the scan button then keeps asking for a
        // category.
        for (int i = 0; i <= this.inventoryCategoryListModel_forFragment.getInventoryCategory_forFragment().size() - 1; i++) {
            categoryList.add(i, this.inventoryCategoryListModel_forFragment.getInventoryCategory_forFragment().get(i).getCatName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categoryList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInventoryAssignCategory.setAdapter(adapter);

        spinnerInventoryAssignCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

                // The chosen category is matched by its displayed name, not by position.
                String item = parent.getItemAtPosition(position).toString();
                inventoryCategoryStr = item;

                subCategoryList.clear();

                // If two categories share a name, both add their sub categories, and the second
                // one's names are inserted at the front: A,B then C,D gives C,D,A,B.
                for (int i = 0; i <= categoryList.size() - 1; i++) {
                    if (inventoryCategoryListModel_forFragment.getInventoryCategory_forFragment().get(i).getCatName().equals(item)) {
                        for (int j = 0; j <= inventoryCategoryListModel_forFragment.getInventoryCategory_forFragment().get(i).getInventorySubCategory_forFragment().size() - 1; j++) {
                            subCategoryList.add(j, inventoryCategoryListModel_forFragment.getInventoryCategory_forFragment().get(i).getInventorySubCategory_forFragment().get(j).getSubCatName());
                        }
                    }
                }

                // notifyDataSetChanged is enough because the adapter wraps subCategoryList itself.
                inventorySubCategoryAdapter.notifyDataSetChanged();
                // The sub category spinner reports no new selection when its position stays the
                // same, so the name at that position in this category's list is taken here.
                int subPosition = spinnerInventoryAssignSubCategory.getSelectedItemPosition();
                // For example, with the sub spinner at position 2 and a new category holding three
                // names, the third name is taken. If the new category holds only one name,
                // position 2 is out of range and the string becomes "", so the scan button asks
                // for a sub category.
                inventorySubCategoryStr = subPosition >= 0 && subPosition < subCategoryList.size() ? subCategoryList.get(subPosition) : "";
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });


        // Wraps subCategoryList directly, which starts empty and is filled by the category
        // listener.
        inventorySubCategoryAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, subCategoryList);
        inventorySubCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerInventoryAssignSubCategory.setAdapter(inventorySubCategoryAdapter);

        spinnerInventoryAssignSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

                // Records the name only; it is sent later when a scan result arrives.
                String item = parent.getItemAtPosition(position).toString();
                inventorySubCategoryStr = item;

            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });

    }

    /**
     * Handles the scanner's reply. With a null result the call passes to the superclass; with a
     * result whose content field is null, a message is shown and nothing is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        yf.b_2 result = yf.a_2.a(requestCode, resultCode, intent);
        if (result != null) {
            if (result.a_4 == null) {
                AppUtils.showSnackBarWithoutAction(requireActivity() , "Result not found!");
            } else {
                // the scanned content is sent whether or not it parses as JSON
                try {
                    JSONObject jsonObject = new JSONObject(result.a_4);
                    // Shows the scanned text briefly before it is sent.
                    Toast.makeText(getActivity(), result.a_4, Toast.LENGTH_SHORT).show();
                    apiCalling(inventoryCategoryStr, inventorySubCategoryStr, result.a_4);
                    // Shows progress after apiCalling, which the callbacks then hide again.
                    progressBarInventoryAssignFragment.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    apiCalling(inventoryCategoryStr, inventorySubCategoryStr, result.a_4);
                    progressBarInventoryAssignFragment.setVisibility(View.VISIBLE);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

}
