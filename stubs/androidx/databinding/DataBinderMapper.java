// Stand-in for androidx.databinding.DataBinderMapper: finds the binding class of a layout.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(s0.b_2 bindingComponent, View view, int layoutId);
}
