/*
 * Keeps a test result row's five views in final fields for a ViewDataBinding subclass. The
 * constructor passes the component, root and observed field count up to ViewDataBinding, then
 * stores the views. mData is a public slot for the row's TestResult.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.feeds.dataclass.TestResult;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract holder of a test result row's views; subclasses bind the TestResult set through setData.
 */
public abstract class TestResultBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView attemptsText;
    @NonNull
    public final CircleImageView thumbnailImage;
    @NonNull
    public final TextView titleText;
    /**
     * A TextView despite its name, so it takes text and holds no child views.
     */
    @NonNull
    public final TextView itemLayout;

    public TestResult mData;

    public TestResultBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout,
            TextView attemptsText, CircleImageView thumbnailImage, TextView titleText, TextView itemLayout) {
        // ViewDataBinding's constructor must run first; the view fields are assigned after it.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.attemptsText = attemptsText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.itemLayout = itemLayout;
    }

    public abstract void setData(TestResult data);
}
