/*
 * Binds one saved address from JSON into the adapter's holder. It then routes three clicks through
 * the static handleItemClick and checks which listener callback each click reached, and in what
 * order.
 */
package com.elranex.android.address.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.elranex.android.R;
import com.elranex.android.address.model.FbtData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.purchase.ShippingAddressListener;

/** Saved address rows: the edit and delete icons edit or remove, a tap elsewhere selects. */
@RunWith(RobolectricTestRunner.class)
public class AddressAdapterTest {

    @Test
    public void iconsEditOrRemoveAndRowSelects() {
        // Records each callback with its position, so one string compare checks both which
        // callbacks ran and their order.
        List<String> calls = new ArrayList<>();
        // The name sits in a nested address object inside the row's JSON.
        FbtData address = new Gson().fromJson("{\"id\":\"7\",\"address\":{\"name\":\"Asha\",\"phone\":\"9876543210\"}}", FbtData.class);
        AddressAdapter adapter = new AddressAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(address), new ShippingAddressListener() {
            public void onAddressEdit(int i) { calls.add("edit " + i); }
            public void onAddressRemove(int i) { calls.add("remove " + i); }
            public void onAddressSelected(int i) { calls.add("select " + i); }
        });
        // Creates the holder for view type 0, inflated against a throwaway FrameLayout parent.
        AddressAdapter.AddressHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Asha", holder.nameText.getText().toString());
        // handleItemClick takes the clicked view, so passing the edit and delete icons picks those
        // two callbacks.
        AddressAdapter.handleItemClick(adapter, 0, holder.itemView.findViewById(R.id.edit));
        AddressAdapter.handleItemClick(adapter, 0, holder.itemView.findViewById(R.id.delete));
        // The row view itself matches neither icon and falls through to selection.
        AddressAdapter.handleItemClick(adapter, 0, holder.itemView);
        assertEquals("[edit 0, remove 0, select 0]", calls.toString());
        // Selecting also stores the position in the adapter.
        assertEquals(0, adapter.selectedPosition);
    }
}
