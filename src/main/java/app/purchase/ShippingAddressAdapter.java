/*
 * Lists saved shipping addresses, drawing the selected one with a coloured border and the rest
 * with the plain one. Selection is a single index, selectedPosition, shared with the row holders
 * and their click helpers, which set it and report through ShippingAddressListener. Each bind
 * attaches fresh handlers for the row, the delete button and the edit button.
 */
package app.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.address.model.FbtData;

import java.util.ArrayList;

import app.helpers.AppHelpers;
import app.click.SwitchClickListener;
import app.clicks.ClickDispatcher;
import app.listeners3.ClickDispatcher2;

public class ShippingAddressAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<FbtData> addresses;
    public ShippingAddressListener listener;
    /**
     * Stays -1 until a row is chosen. Rows compare it with their adapter position, so borders only
     * update after a rebind.
     */
    public int selectedPosition = -1;

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public final ShippingAddressAdapter adapter;
        public LinearLayout container;
        public ImageView deleteBtn;
        public ImageView editBtn;
        public TextView houseNo;
        public TextView mobileNum;
        public TextView name;
        public TextView pinCode;
        public TextView roadLandmark;

        public AddressViewHolder(@NonNull View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.container = view.findViewById(R.id.cvrBorder);
            this.deleteBtn = view.findViewById(R.id.deleteBtn);
            this.editBtn = view.findViewById(R.id.editBtn);
            this.houseNo = view.findViewById(R.id.houseNo);
            this.roadLandmark = view.findViewById(R.id.roadNameandLandmark);
            this.pinCode = view.findViewById(R.id.pinCode);
            this.mobileNum = view.findViewById(R.id.mobileNum);
            // Lets callbacks built for this holder reach the adapter's selection and listener.
            this.adapter = ShippingAddressAdapter.this;
        }
    }

    public ShippingAddressAdapter(Context context2, ArrayList<FbtData> arrayList, ShippingAddressListener shippingAddressListener) {
        this.context = context2;
        this.addresses = arrayList;
        this.listener = shippingAddressListener;
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        FbtData fbtData = this.addresses.get(i);
        addressViewHolder.houseNo.setText(fbtData.getAddress().getHouseNo());
        addressViewHolder.pinCode.setText(fbtData.getAddress().getPincode());
        // Joins road, landmark, district, state and city with " ,", for example "MG Road ,Near
        // Park ,Pune ,maharashtra ,Pune".
        addressViewHolder.roadLandmark.setText(fbtData.getAddress().getRoadName() + " ," + fbtData.getAddress().getLandMark() + " ," + fbtData.getAddress().getDistrict() + " ," + fbtData.getAddress().getState() + " ," + fbtData.getAddress().getCity());
        addressViewHolder.mobileNum.setText(fbtData.getAddress().getPhone());
        // With nothing selected, every row gets the plain border. Otherwise only the row whose
        // current adapter position, not the bind index i, equals the selection is coloured.
        if (this.selectedPosition == -1) {
            AppHelpers.setBackgroundDrawable(this.context, R.drawable.corner_circular_for_shipping_address, addressViewHolder.container);
        } else if (this.selectedPosition == addressViewHolder.getAdapterPosition()) {
            AppHelpers.setBackgroundDrawable(addressViewHolder.adapter.context, R.drawable.corner_circular_for_shipping_coloured, addressViewHolder.container);
        } else {
            AppHelpers.setBackgroundDrawable(addressViewHolder.adapter.context, R.drawable.corner_circular_for_shipping_address, addressViewHolder.container);
        }
        addressViewHolder.name.setText(fbtData.getAddress().getName());
        // New handlers are made on every bind, so each one refers to the holder now showing this
        // address.
        addressViewHolder.itemView.setOnClickListener(new SwitchClickListener(addressViewHolder, 7));
        addressViewHolder.deleteBtn.setOnClickListener(new ClickDispatcher2(addressViewHolder, 6));
        addressViewHolder.editBtn.setOnClickListener(new ClickDispatcher(addressViewHolder, 6));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the adapter's stored context rather than the parent's.
        return new AddressViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_shipping_address, viewGroup, false));
    }
}
