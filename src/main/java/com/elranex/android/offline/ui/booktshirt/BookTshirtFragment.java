/*
 * Lets the user pick a T-shirt size and submit a booking. `onViewCreated` builds a fixed size
 * chart rendered as tappable rows, plus a chip group of size codes. Both selection paths write the
 * shared `sizeName` field, so the most recent tap decides what is sent. Submit rejects an empty
 * size; otherwise `apiCallingBookTShirt` sends the registration number, the size and the mobile
 * number from preferences through a Retrofit call and reports the server's message. `onAttach`
 * must run first, since it supplies the themed context for the chips and the activity used in
 * callbacks.
 */
package com.elranex.android.offline.ui.booktshirt;

import app.helpers.AppHelpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.model.CommonResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookTshirtFragment extends Fragment {

    /**
     * Set in `onAttach` and null when the attach context is not an `Activity`; the network
     * callbacks show their messages against it.
     */
    public Activity activity;

    private ArrayList<BookTShirt> bookTShirts;
    private ArrayList<String> sizes;
    private View view;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private LinearLayout sizeLayout;
    private Button submitBtn;
    /**
     * Chosen size, where empty means none chosen. Chips store codes such as "M", while chart rows
     * store labels such as "M/38", so its format depends on which control was used last.
     */
    private String sizeName = "";
    private ChipGroup chipGroup;
    /**
     * Chips are built in code, so this wrapper is how they pick up the chip style.
     */
    private Context themedContext ;

    public BookTshirtFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Create a new ContextThemeWrapper from the original Context, which wraps the new theme
        themedContext = new ContextThemeWrapper(context, R.style.ChipSTheme);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            this.activity = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_t_shirt, container, false);
        return view;
    }

    /** Toolbar back. */
    public static void onViewClicked(BookTshirtFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DashboardActivityOffline.hideToolbar();
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        // List order defines the chip ids: index i becomes chip id i. For example "XS" is at index
        // 6, so checking it sets `sizeName` to "XS".
        sizes = new ArrayList<>();
        bookTShirts = new ArrayList<>();
        sizes.add("S");
        sizes.add("M");
        sizes.add("L");
        sizes.add("XL");
        sizes.add("XXL");
        sizes.add("XXXL");
        sizes.add("XS");
        // All rows start unselected; `inflateSizeItem` reads `isSelect` to set each row's radio
        // state.
        bookTShirts.add(new BookTShirt("XS/34", "25", "14", "17", false));
        bookTShirts.add(new BookTShirt("S/36", "26", "15", "18", false));
        bookTShirts.add(new BookTShirt("M/38", "27", "16", "19", false));
        bookTShirts.add(new BookTShirt("L/40", "28", "17", "20", false));
        bookTShirts.add(new BookTShirt("XL/42", "29", "18", "21", false));
        bookTShirts.add(new BookTShirt("2XL/44", "30", "19", "22", false));
        bookTShirts.add(new BookTShirt("3XL/46", "31", "20", "23", false));
        sizeLayout = view.findViewById(R.id.sizeLayout);
        progressBar = view.findViewById(R.id.progressBar);
        submitBtn = view.findViewById(R.id.submitBtn);
        chipGroup = view.findViewById(R.id.chip);
        inflateSizeItem();
        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // chip ids are the indices into sizes; -1 means nothing is checked
                if (checkedId >= 0)
                    sizeName = sizes.get(checkedId);
                else
                    sizeName = "";
            }
        });
        for (int i = 0; i < sizes.size(); i++) {
            // The chip id is the loop index so the checked listener can look up `sizes` directly.
            Chip chip = new Chip(themedContext,null);
            chip.setId(i);
            chip.setText(sizes.get(i));
            chip.setCheckable(true);
            chipGroup.addView(chip);
        }


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against submitting with nothing chosen from either the chips or the
                // chart.
                if (sizeName.isEmpty())
                    Toast.makeText(requireActivity(), "Please choose your size", Toast.LENGTH_SHORT).show();
                else
                    apiCallingBookTShirt();
            }
        });
    }

    /**
     * Adds one row per chart entry and sets its radio from `isSelect`. A tap on a row or its radio
     * sets `sizeName` to that row's label and flags only rows whose label matches, ignoring case.
     * It then rebuilds the whole list so the radios reflect the flags. For example, tapping "M/38"
     * flags index 2 only, and the rebuild shows just that radio checked.
     */
    private void inflateSizeItem() {
        for (int i = 0; i < bookTShirts.size(); ++i) {
            final BookTShirt bookTShirt = bookTShirts.get(i);
            LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
            View inflatedLayout = layoutInflater.inflate(R.layout.item_t_shirt, null);
            RadioButton sizeNameTxt = inflatedLayout.findViewById(R.id.sizeName);
            sizeNameTxt.setTag(i);
            TextView frontLenthTxt = inflatedLayout.findViewById(R.id.frontLenthTxt);
            TextView acrossShoulderTxt = inflatedLayout.findViewById(R.id.acrossShoulderTxt);
            TextView chestTxt = inflatedLayout.findViewById(R.id.chestTxt);
            sizeNameTxt.setText(bookTShirt.sizeName);
            frontLenthTxt.setText(bookTShirt.frontLength);
            acrossShoulderTxt.setText(bookTShirt.acrossShoulder);
            chestTxt.setText(bookTShirt.chest);
            sizeNameTxt.setChecked(bookTShirt.isSelect);
            sizeLayout.addView(inflatedLayout);
            inflatedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sizeName = bookTShirt.sizeName;
                    for (int j = 0; j < bookTShirts.size(); j++) {
                        if (sizeName.equalsIgnoreCase(bookTShirts.get(j).sizeName)) {
                            bookTShirts.get(j).isSelect = true;
                        } else
                            bookTShirts.get(j).isSelect = false;
                    }
                    // The old rows are cleared first; otherwise the rebuild would append a second
                    // copy of every row.
                    sizeLayout.removeAllViews();
                    inflateSizeItem();
                }
            });
            // The radio gets the same handler because it takes its own clicks. Without it, the
            // radio would toggle on its own without updating `sizeName` or the flags.
            sizeNameTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sizeName = bookTShirt.sizeName;
                    for (int j = 0; j < bookTShirts.size(); j++) {
                        if (sizeName.equalsIgnoreCase(bookTShirts.get(j).sizeName)) {
                            bookTShirts.get(j).isSelect = true;
                        } else
                            bookTShirts.get(j).isSelect = false;
                    }
                    sizeLayout.removeAllViews();
                    inflateSizeItem();
                }
            });
        }
    }

    /**
     * Sends the booking only while connected. Arguments go in the order registration number,
     * `sizeName`, mobile, all but the size read from preferences.
     */
    private void apiCallingBookTShirt() {
        if (AppUtils.isNetworkConnected(requireActivity())) {
            AppHelpers.setLoadingAndGetApi(progressBar, 0)
                    .tShirtBook(AppUtils.getPreference(requireActivity(), "reg_number"),sizeName,
                            AppUtils.getPreference(requireContext(), "mobile")).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // Reached on transport or conversion failure; the spinner is hidden before the
                    // generic snackbar.
                    progressBar.setVisibility(View.GONE);
                    AppUtils.showSnackBarWithoutAction(activity, "Something went wrong!");
                }

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    // The spinner is hidden for any HTTP status. With Retrofit a non-2xx status
                    // leaves `body()` null, which is one way the check below is skipped.
                    progressBar.setVisibility(View.GONE);
                    // A toast is shown only when response.body() is non-null; otherwise the call ends
                    // with no message.
                    if (response.body() != null) {
                        CommonResponse commonResponse = response.body();
                        Toast.makeText(activity, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Offline, no request is made and the spinner is left as it was.
            AppUtils.showSnackBarWithoutAction(activity, "No Internet Connection!");
        }
    }
}
