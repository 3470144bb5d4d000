/*
 * Binds the drawer's menu rows: name, icon and live badge. Only the item whose id is "0" also gets
 * a dark-mode switch that reflects the stored "dark_theme" flag. Taps on the switch go to
 * DarkModeClickListener, which needs menuListener set to a HomeMenuClickHandler. Taps on a whole
 * row go to ClickDispatcher.
 */
package app.payment.clicks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import app.helpers.AppHelpers;
import app.prefs.PrefsManager;

import com.elranex.android.R;
import com.elranex.android.home.model.Menu;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NavigationMenuAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the dark-mode switch is tapped, because the switch's listener reads it
     * through this field.
     */
    public MenuItemListener menuListener;
    public List<Menu> _Items;

    public NavigationMenuAdapter(Context context, List<Menu> list) {
        this._Items = list;
    }

    @Override
    public int getItemCount() {
        return this._Items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        final Menu menu = this._Items.get(i);
        // Marks the holder as non-recyclable, so RecyclerView does not reuse it for another
        // position.
        menuViewHolder.setIsRecyclable(false);
        menuViewHolder._tvName.setText(menu.getName());
        menuViewHolder._ivLogo.setImageResource(menu.getImage());
        // The live badge shows only for "1", compared ignoring case. A null or any other value
        // hides it.
        if (menu.getLiveBlink() == null || !menu.getLiveBlink().equalsIgnoreCase("1")) {
            menuViewHolder._ivLive.setVisibility(View.GONE);
        } else {
            menuViewHolder._ivLive.setVisibility(View.VISIBLE);
        }
        // getId must be non-null, and "0" is matched ignoring case. Every other row hides the
        // switch, so a holder never shows it for the wrong item.
        if (menu.getId().equalsIgnoreCase("0")) {
            // The checked state mirrors the stored flag on every bind, so after a theme change and
            // rebind the switch matches the preference.
            if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false)) {
                menuViewHolder.darkModeSwitch.setChecked(true);
            } else {
                menuViewHolder.darkModeSwitch.setChecked(false);
            }
            menuViewHolder.darkModeSwitch.setVisibility(View.VISIBLE);
            menuViewHolder.darkModeSwitch.setOnClickListener(new DarkModeClickListener(this));
            return;
        }
        menuViewHolder.darkModeSwitch.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MenuViewHolder(AppHelpers.inflateLayout(viewGroup, R.layout.item_left_navigation, viewGroup, false));
    }

    /**
     * An empty type. DarkModeClickListener casts it to HomeMenuClickHandler to reach the activity.
     */
    public interface MenuItemListener {
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView _tvName;
        public ImageView _ivLogo;
        public SwitchCompat darkModeSwitch;
        public GifImageView _ivLive;
        public final NavigationMenuAdapter adapter = NavigationMenuAdapter.this;

        public MenuViewHolder(View view) {
            super(view);

            this._tvName = (TextView) view.findViewById(R.id.nameTV);
            this._ivLogo = (ImageView) view.findViewById(R.id.iconIV);
            this.darkModeSwitch = (SwitchCompat) view.findViewById(R.id.switchCompat);
            ImageView _ivExpand = (ImageView) view.findViewById(R.id.expandIV);
            LinearLayout _llFeeds = (LinearLayout) view.findViewById(R.id.feedsLL);
            this._ivLive = (GifImageView) view.findViewById(R.id.liveIV);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

            // Each row view sends its clicks to ClickDispatcher with this holder and the code 14.
            view.setOnClickListener(new ClickDispatcher(this, 14));
        }
    }
}
