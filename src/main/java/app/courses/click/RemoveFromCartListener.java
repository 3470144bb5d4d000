/*
 * Removes the tapped course from the locally saved cart, then refreshes the list. The cart is read
 * through Helper.getCartItems, changed in memory, written back as JSON under cart_list, and
 * reloaded when onResume is called on the owning CommonFragForList.
 */
package app.courses.click;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.checks.UiHelpers;

import com.google.gson.Gson;
import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.CommonFragForList;
import com.elranex.android.courses.modal.CartItems;

import java.util.ArrayList;

public class RemoveFromCartListener implements View.OnClickListener {
    public final CourseAdapter.CourseListHolder holder;
    public final Courselist course;

    public RemoveFromCartListener(CourseAdapter.CourseListHolder holder, Courselist course) {
        this.holder = holder;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without an owner callback, and a callback that is not a
        // CommonFragForList throws ClassCastException.
        if (holder.owner.callback != null) {
            Courselist courseItem = course;
            CommonFragForList list = (CommonFragForList) holder.owner.callback;
            CartItems items = new CartItems(UiHelpers.getCurrentUserId(), courseItem.getId());
            Activity activity = list.mActivity;
            ArrayList cartItems = new ArrayList();
            cartItems = Helper.getCartItems(activity);
            boolean removed = false;
            for (int i = 0; i < cartItems.size(); i++) {
                // Entries match on course id only, and the removed flag limits removal to the
                // first match, so duplicate entries stay.
                if (((CartItems) cartItems.get(i)).getCourse_id().equals(items.getCourse_id()) && !removed) {
                    cartItems.remove(i);
                    removed = true;
                }
            }
            SharedPreferences prefs = activity.getSharedPreferences("##@$@$%", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("cart_list", new Gson().toJson(cartItems));
            // commit writes synchronously, so the updated cart is stored before onResume reads it.
            editor.commit();
            list.onResume();
        }
    }
}
