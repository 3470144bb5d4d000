package com.elranex.android.Intro.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.Utils.CustomContextWrapper;

import app.clicks2.ClickHandler;
import app.prefs.PrefsManager;

/**
 * The app language pick of the intro: English or Hindi. The picked language is kept as "language"
 * (its id) and the host screen is shown again in it (the row's tag is its code).
 */
public class LanguageFragment extends Fragment {
    public final String[][] languages = {{"en", "English"}, {"hi", "Hindi"}};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (String[] language : languages) {
            TextView row = new TextView(inflater.getContext());
            row.setPadding(24, 24, 24, 24);
            row.setText(language[1]);
            row.setTag(language[0]);
            row.setOnClickListener(new ClickHandler(this, 4));
            list.addView(row);
        }
        return list;
    }

    public static void handleClick(LanguageFragment fragment, View view) {
        String language = String.valueOf(view.getTag());
        // kept as the language id the test screens send (1 English, 2 Hindi)
        PrefsManager.getInstance().editor.putInt("language", language.equals("hi") ? 2 : 1).commit();
        CustomContextWrapper.wrapWithLocale(fragment.requireActivity(), language);
        fragment.requireActivity().recreate();
    }
}
