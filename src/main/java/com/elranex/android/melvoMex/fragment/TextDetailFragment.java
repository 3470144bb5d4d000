/*
 * Shows one Result's question and first solution. onCreate reads the Result from the result
 * argument. onCreateView binds eleven child views under a ScrollView root, throwing if any is
 * absent. onViewCreated renders the question into one WebView and the first solution's default
 * text into the other through Helper.loadText, then attaches three click actions. The binding is
 * cleared when the view is destroyed, so a fragment kept on the back stack does not retain its old
 * views.
 */
package com.elranex.android.melvoMex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ui.actions.DialogActionHandler;
import app.ui.actions.PrimaryActionTask;
import app.ui.actions.SecondaryActionTask;

import app.feed.databinding.WebContentBinding;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.melvoMex.model.Result;

import androidx.viewbinding.ViewBindings;

import clicks.FunctionClickListener;

public class TextDetailFragment extends Fragment {
    public WebContentBinding binding = null;

    public Result result;
    public boolean likeEnabled, dislikeEnabled;

    /**
     * Both flags start enabled.
     */
    public TextDetailFragment() {
        likeEnabled = true;
        dislikeEnabled = true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, result stays null and onViewCreated throws NullPointerException, so
        // callers must supply a Serializable Result under the key result.
        if (getArguments() != null) {
            result = (Result) getArguments().getSerializable("result");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_detail, container, false);
        // Tracks the ID currently being checked, so the exception names the first view the layout
        // lacks.
        int missingId = R.id.dislike;
        RelativeLayout dislike = ViewBindings.findChildViewById(view, R.id.dislike);
        if (dislike != null) {
            missingId = R.id.item_parent;
            LinearLayout itemParent = ViewBindings.findChildViewById(view, R.id.item_parent);
            if (itemParent != null) {
                missingId = R.id.iv_dislike;
                ImageView ivDislike = ViewBindings.findChildViewById(view, R.id.iv_dislike);
                if (ivDislike != null) {
                    missingId = R.id.iv_like;
                    ImageView ivLike = ViewBindings.findChildViewById(view, R.id.iv_like);
                    if (ivLike != null) {
                        missingId = R.id.like;
                        RelativeLayout like = ViewBindings.findChildViewById(view, R.id.like);
                        if (like != null) {
                            missingId = R.id.scan;
                            RelativeLayout scan = ViewBindings.findChildViewById(view, R.id.scan);
                            if (scan != null) {
                                missingId = R.id.share;
                                RelativeLayout share = ViewBindings.findChildViewById(view, R.id.share);
                                if (share != null) {
                                    missingId = R.id.tv_ques;
                                    TextView tvQues = ViewBindings.findChildViewById(view, R.id.tv_ques);
                                    if (tvQues != null) {
                                        missingId = R.id.tv_sol;
                                        TextView tvSol = ViewBindings.findChildViewById(view, R.id.tv_sol);
                                        if (tvSol != null) {
                                            missingId = R.id.wv_question;
                                            WebView wvQuestion = ViewBindings.findChildViewById(view, R.id.wv_question);
                                            if (wvQuestion != null) {
                                                missingId = R.id.wv_solution;
                                                WebView wvSolution = ViewBindings.findChildViewById(view, R.id.wv_solution);
                                                if (wvSolution != null) {
                                                    // The layout's root must be a ScrollView, or this
                                                    // cast throws ClassCastException.
                                                    ScrollView root = (ScrollView) view;
                                                    binding = new WebContentBinding(root, dislike, itemParent, ivDislike, ivLike,
                                                            like, scan, share, tvQues, tvSol, wvQuestion, wvSolution);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment replaced by showFragment can stay on the back stack after its view is gone.
        // Clearing here stops it holding the old WebViews until it is recreated.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The question is always loaded, so a null result fails here.
        Helper.loadText(binding.primaryWebView, result.getQuestion_text());
        // A null or empty solution list leaves the second WebView empty; when several solutions
        // exist, only the first is shown.
        if (result.getSolutions() != null && result.getSolutions().size() > 0) {
            Helper.loadText(binding.secondaryWebView, result.getSolutions().get(0).getMydefault().getText());
        }

        // Three controls each get an action built from this fragment and an integer tag; the
        // header uses tag 11 and the other two use tag 8.
        binding.contentLayout.setOnClickListener(new FunctionClickListener(new SecondaryActionTask(this, 8)));
        binding.headerLayout.setOnClickListener(new FunctionClickListener(new PrimaryActionTask(this, 11)));
        binding.footerLayout.setOnClickListener(new FunctionClickListener(new DialogActionHandler(this, 8)));
    }
}
