/*
 * Supplies ViewPager pages from a list of Banner objects. Each page is inflated from a layout and
 * shows the banner image through Glide, with a placeholder and full disk caching. A play icon
 * appears when the media type is "2". A tap on the image goes to onBannerItemClick, which either
 * sends the link to the system or passes it to the BannerClick callback given by the owner.
 */
package com.elranex.android.offline.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elranex.android.R;
import com.elranex.android.offline.ui.home.data.bannner.Banner;

import d5.n_2;

import java.util.ArrayList;

import q4.b_2;

public class BannerPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so getCount follows the caller's list; a PagerAdapter expects
     * notifyDataSetChanged after that list changes size.
     */
    private ArrayList<Banner> banners;
    private BannerClick bannerClick;

    public BannerPagerAdapter(Context mContext, ArrayList<Banner> banners, BannerClick bannerClick) {
        this.mContext = mContext;
        this.banners = banners;
        this.bannerClick = bannerClick;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_banner, container, false);
        Banner banner = banners.get(position);
        ImageView imageBanner = view.findViewById(R.id.imageBanner);
        ImageView playIcon = view.findViewById(R.id.playIcon);

        // The lambda captures this position's banner, so each page reports its own banner.
        imageBanner.setOnClickListener(v -> onBannerItemClick(banner, v));

        // Requires a non-null media type; any value other than "2" (case ignored) hides the icon
        // with GONE, so it takes no layout space.
        if (banner.getMediaType().equalsIgnoreCase("2")) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }

        b_2 requestBuilder;

        // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed image, so
        // revisited pages can load from disk.
        requestBuilder = (b_2) Glide.with(mContext).load(banner.getBannerUrl()).diskCacheStrategy(DiskCacheStrategy.ALL);

        ((b_2) requestBuilder.placeholder(R.drawable.login_logo))
                .apply(RequestOptions.bitmapTransform(new n_2(14)))
                .into(imageBanner);
        // The pager does not attach returned objects itself, so the page must be added here before
        // it is returned.
        container.addView(view);

        return view;
    }

    /**
     * Both cases need a non-empty deep link. With in-app flag "1", the link goes to the system as
     * ACTION_VIEW and the callback gets empty strings. With any other flag, for example "0", the
     * callback gets the link and the banner title. An empty link does nothing.
     */
    private void onBannerItemClick(Banner banner, View v) {
        if (banner.getInappOpen().equalsIgnoreCase("1") && !banner.getDeepLinkurl().isEmpty()) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getDeepLinkurl()));
            try {
                mContext.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // No installed app can open this link; the tap does nothing.
            }
            // Reached whether or not an activity handled the link.
            bannerClick.bannerClick("", "");
        } else if (!banner.getDeepLinkurl().isEmpty()) {
            bannerClick.bannerClick(banner.getDeepLinkurl(), banner.getBannerTitle());

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the same view that instantiateItem added, so removing it undoes that add.
        container.removeView((View) object);
    }

    /**
     * Runs the same click handling as a tap, for callers that hold the adapter and a banner.
     */
    public static void handleBannerClick(BannerPagerAdapter adapter, Banner banner, View v) {
        adapter.onBannerItemClick(banner, v);
    }

    /**
     * Implemented by the adapter's owner; after an external open it receives empty strings.
     */
    public interface BannerClick {
        public void bannerClick(String bannerUrl, String title);
    }

}
