/*
 * Declares the views of an address row (address text, name text, delete and edit icons, and the
 * enclosing layout) and leaves binding the address data to subclasses through setData. The
 * constructor passes the binding component, root view and local field count on to ViewDataBinding
 * and keeps each view in a final field.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.address.model.Data;

/**
 * Abstract holder of an address row's views; subclasses bind the address Data set through setData.
 */
public abstract class AddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final TextView nameText;

    /**
     * The address Data bound to this row, if any.
     */
    public Data mData;

    public AddressBinding(Object bindingComponent, View root, int localFieldCount, TextView addressText,
            RelativeLayout itemLayout, ImageView deleteIcon, ImageView editIcon, TextView nameText) {
        // ViewDataBinding needs the component, the root and the count of observed local fields
        // before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.itemLayout = itemLayout;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.nameText = nameText;
    }

    /**
     * Each subclass decides how the Data reaches the views.
     */
    public abstract void setData(Data data);
}
