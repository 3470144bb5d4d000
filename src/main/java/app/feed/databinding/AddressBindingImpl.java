/*
 * Binds one address record to a list row. The public constructor collects the inflated row's views
 * into an array, and the private one hands them to AddressBinding and schedules a first pass.
 * setData stores a new record and schedules another pass. Both paths only set bits in dirtyFlags.
 * executeBindings later takes and clears those bits under the object lock, builds the display
 * strings from the record's address and writes them to three text views. A pass writes only when
 * bit 1 (new data) or bit 2 (initial pass) is set.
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

import com.elranex.android.R;
import com.elranex.android.address.model.Address;
import com.elranex.android.address.model.Data;

import app.checks.StringUtils;

public class AddressBindingImpl extends AddressBinding {
    /**
     * Maps the edit and delete view ids to array slots 4 and 5, so mapBindings places these views,
     * which are found by id rather than by binding tag, in the same array as the tagged ones.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    static {
        VIEW_ID_INDICES.put(R.id.edit, 4);
        VIEW_ID_INDICES.put(R.id.delete, 5);
    }
    /**
     * The initial -1, all bits set, is replaced by 2 in the constructor; afterwards it is read and
     * changed only inside synchronized blocks.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView phoneView;

    public AddressBindingImpl(s0.b_2 component, @NonNull View view) {
        // mapBindings walks the view tree into a six-slot array: slots 0 to 3 hold the tagged
        // views cast below, and slots 4 and 5 hold the views placed through VIEW_ID_INDICES.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, VIEW_ID_INDICES));
    }

    private AddressBindingImpl(s0.b_2 component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[2], (RelativeLayout) bindings[0], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[1]);
        // The tags were needed only for mapBindings to locate these views and are cleared once the
        // views are held in fields.
        this.addressText.setTag(null);
        this.itemLayout.setTag(null);
        this.phoneView = (TextView) bindings[3];
        this.phoneView.setTag(null);
        this.nameText.setTag(null);
        // Storing this binding under the dataBinding key lets the root view be mapped back to this
        // object.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    // Copies the address lines, phone and name into the views.
    @Override 
    public void executeBindings() {
        long flags;
        long mask1;
        String address = null, phone = null, name = null;
        Address addressObj = null;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setData arriving during the
            // pass sets a fresh bit and schedules its own pass rather than being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Data data = this.mData;
        mask1 = 3L & flags;
        if (mask1 != 0L) {
            // With null data, or a record with no address, every part stays null and is still
            // passed through StringUtils.concat, so the views receive whatever concat makes of
            // null parts.
            if (data != null) {
                addressObj = data.getAddress();
            }
            String district = null;
            String roadName = null;
            String rawPhone = null;
            String landMark = null;
            String houseNo = null;
            if (addressObj != null) {
                district = addressObj.getDistrict();
                roadName = addressObj.getRoadName();
                rawPhone = addressObj.getPhone();
                landMark = addressObj.getLandMark();
                houseNo = addressObj.getHouseNo();
                name = addressObj.getName();
            }
            phone = StringUtils.concat("Phone: ", rawPhone);
            // The address line is assembled in a fixed order with a single space between parts:
            // house number, road name, landmark, district.
            address = StringUtils.concat(houseNo, " ");
            address = StringUtils.concat(address, roadName);
            address = StringUtils.concat(address, " ");
            address = StringUtils.concat(address, landMark);
            address = StringUtils.concat(address, " ");
            address = StringUtils.concat(address, district);
        }
        if (mask1 != 0L) {
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.phoneView, phone);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    // Tells whether a rebind is still pending.
    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) { return this.dirtyFlags != 0L; }
    }

    @Override 
    public void setData(Data data) {
        this.mData = data;
        // Bit 1 marks new data; ORing keeps bit 2 if the first pass has not yet run.
        synchronized (this) { this.dirtyFlags |= 1L; }
        // Listeners of the property with id 1 are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        this.requestRebind();
    }

    // No observable fields are bound.
    @Override 
    public boolean onFieldChange(int index, Object obj, int field) { return false; }
}
