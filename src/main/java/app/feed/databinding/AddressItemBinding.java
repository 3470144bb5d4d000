/*
 * Binds an address Data object to a list-row layout. The constructor maps the row's views, clears
 * their binding tags and schedules a first bind. setData stores a new Data and marks it dirty.
 * executeBindings later reads the address fields and writes the name, a "Phone: " line and the
 * joined address into three text views. One dirty-flag word, read and written while synchronized
 * on this object, carries pending work from the constructor or setData to executeBindings, and the
 * edit and delete icons are mapped by id only and get no bound values.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.checks.StringUtils;


import com.elranex.android.R;
import com.elranex.android.address.model.Address;
import com.elranex.android.address.model.Data;

public class AddressItemBinding extends AddressBinding {

    /**
     * Maps ids of views that carry no binding tag to their slots in the array mapBindings returns:
     * edit goes to slot 4 and delete to slot 5, the slots the super constructor reads as image
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }

    // dirty flags: 0x1L data changed, 0x2L initial binding pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView phoneText;

    public AddressItemBinding(s0.b_2 bindingComponent, @NonNull View root) {
        // mapBindings is asked for 6 slots, covering tagged views in slots 0 to 3 plus the two
        // id-mapped slots, so any new slot index above 5 needs a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private AddressItemBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
        );
        // The views now live in fields, so the tags used to find them during mapping are cleared.
        this.addressText.setTag(null);
        this.itemLayout.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        // Storing this binding on the root under the dataBinding key lets the data binding library
        // look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-bind bit is set, so the first executeBindings writes all three
            // texts even if setData is never called.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setData that arrives
            // during this pass sets a fresh bit and is bound on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Data data = mData;
        String dataPhone = null;
        String dataName = null;
        String phoneConcatDataPhone = null;
        String fullAddress = null;

        // Either bit 0x1 (new data) or 0x2 (first bind) triggers a full recompute; there are no
        // per-field flags.
        if ((dirtyFlags & 0x3L) != 0) {
            Address dataAddress = null;
            String dataDistrict = null;
            String dataRoadName = null;
            String dataLandMark = null;
            String dataHouseNo = null;

            if (data != null) {
                // read data.address
                dataAddress = data.getAddress();
            }

            // With a null Data or a null address every part stays null, and the views are still
            // written with what concat builds from those nulls.
            if (dataAddress != null) {
                // read data.address.district
                dataDistrict = dataAddress.getDistrict();
                // read data.address.roadName
                dataRoadName = dataAddress.getRoadName();
                // read data.address.phone
                dataPhone = dataAddress.getPhone();
                // read data.address.landMark
                dataLandMark = dataAddress.getLandMark();
                // read data.address.houseNo
                dataHouseNo = dataAddress.getHouseNo();
                // read data.address.name
                dataName = dataAddress.getName();
            }

            // read ("Phone: ") + (data.address.phone)
            phoneConcatDataPhone = StringUtils.concat("Phone: ", dataPhone);
            // read houseNo + " " + roadName + " " + landMark + " " + district
            fullAddress = StringUtils.concat(StringUtils.concat(StringUtils.concat(StringUtils.concat(StringUtils.concat(StringUtils.concat(dataHouseNo, " "), dataRoadName), " "), dataLandMark), " "), dataDistrict);
        }
        // All writes follow all reads, so the three views are set from one snapshot of Data.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, fullAddress);
            TextViewBindingAdapter.setText(this.phoneText, phoneConcatDataPhone);
            TextViewBindingAdapter.setText(this.nameText, dataName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x2 left by the constructor before the first bind, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(Data Data) {
        this.mData = Data;
        synchronized (this) {
            // The data bit is OR-ed in so it sits beside a 0x2 still pending from construction.
            mDirtyFlags |= 0x1L;
        }
        // Observers get property id 1 first; requestRebind then schedules executeBindings rather
        // than running it here.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable is registered and there
        // is no field change to handle.
        return false;
    }
}
