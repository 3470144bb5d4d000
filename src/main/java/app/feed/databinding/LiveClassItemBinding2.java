/*
 * Abstract data-binding base for a live-class list item. The constructor hands the root view and
 * the field count to ViewDataBinding and keeps five child views. Subclasses supply setDatum to
 * push a Datum into those views.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.home.liveclasses.Datum;

public abstract class LiveClassItemBinding2 extends ViewDataBinding {

    /**
     * Public so that subclass binding code can read the bound item; nothing in this class assigns
     * it.
     */
    public Datum mDatum;

    public static final int defaultValue = 0;

    public LiveClassItemBinding2(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 TextView titleText,
                                 RoundedImageView imageView,
                                 RelativeLayout layout,
                                 RelativeLayout container,
                                 TextView subtitleText,
                                 TextView durationText){
        // localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // tracking from it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.container = container;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    /**
     * The Datum may be null; each concrete subclass decides how it reaches the views.
     */
    public abstract void setDatum(@Nullable Datum datum);

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
}
