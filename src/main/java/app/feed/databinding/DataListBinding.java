/*
 * Abstract binding for a list screen that keeps a public data field and the RecyclerView;
 * subclasses implement setData for new data.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.feeds.dataclass.Data;

public abstract class DataListBinding extends ViewDataBinding {
    public Data data;
    @NonNull
    public final RecyclerView recyclerView;
    public DataListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewV
        , TextView fontText
        , View inactiveView
        , TextView fontTextV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the RecyclerView argument is held in a field; the component, root and field count
        // go to ViewDataBinding.
        this.recyclerView = recyclerViewV;
    }
    public abstract void setData(Data data);

    public static final int DEFAULT_FLAGS = 0;
}
