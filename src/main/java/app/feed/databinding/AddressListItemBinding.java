/*
 * Fills an address list row from a Data object. The constructor maps six view slots, hands them to
 * the base class, clears their binding tags and marks an initial bind as pending. setData records
 * the new Data and a data-changed bit, and executeBindings consumes the flags, reads name, phone
 * and the four address parts, and writes three strings into the name, phone and address views.
 * Every access to the flag word is synchronized on this binding.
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

public class AddressListItemBinding extends AddressBinding {

    /**
     * Untagged views found by id: edit is placed in slot 4 and delete in slot 5 of the mapped
     * array.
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

    public AddressListItemBinding(s0.b_2 bindingComponent, @NonNull View root) {
        // The count of 6 has to cover every slot index used below, 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private AddressListItemBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
        );
        // Binding tags are cleared once each view is held in a field.
        this.addressText.setTag(null);
        this.itemLayout.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        // Registers this binding on its root view under the dataBinding key so the library can
        // find it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Setting only 0x2 makes the first pass fill the texts even when no Data has been set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a concurrent setData leaves its
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Data data = mData;
        String dataPhone = null;
        String dataName = null;
        String pho = null;
        String address = null;

        // The mask 0x3 accepts either new data or the first bind; both cases recompute all three
        // strings.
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

            // If Data or its address is null, all six parts stay null and concat still runs on
            // them, so the views are always written in this pass.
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
            pho = StringUtils.concat("Phone: ", dataPhone);

            // read houseNo + " " + roadName + " " + landMark + " " + district
            address = StringUtils.concat(StringUtils.concat(StringUtils.concat(StringUtils.concat(StringUtils.concat(StringUtils.concat(dataHouseNo, " "), dataRoadName), " "), dataLandMark), " "), dataDistrict);
        }
        // Writes run only after every value is computed, using one consistent read of Data.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.phoneText, pho);
            TextViewBindingAdapter.setText(this.nameText, dataName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word, including the construction-time 0x2, means a bind is still owed.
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
            // OR-ing keeps any 0x2 that has not been consumed yet.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is announced to observers, and requestRebind queues executeBindings
        // instead of running it now.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields there is never a field change, so this reports false.
        return false;
    }
}
