/*
 * Builds the gallery screen by inflating its layout and showing the text from a fragment-scoped
 * GalleryViewModel. It also gets a fragment-scoped TestViewModel and calls makeApiCall on it each
 * time the view is created.
 */
package com.elranex.android.offline.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elranex.android.R;
import com.elranex.android.offline.model.Test;
import com.elranex.android.offline.viewmodel.TestViewModel;

public class GalleryFragment extends Fragment {

    private TestViewModel viewModel;

    private GalleryViewModel galleryViewModel;
    private Test testData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel = new ViewModelProvider(this).get(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        final TextView textView = root.findViewById(R.id.text_gallery);
        // Observing with the view lifecycle owner stops updates once this view is destroyed, so a
        // recreated view never gets callbacks meant for an old text view.
        galleryViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        // Runs on every view creation, including a return from the back stack, so the call can
        // repeat while the same ViewModel instance lives on.
        viewModel.makeApiCall();
        return root;
    }
}
