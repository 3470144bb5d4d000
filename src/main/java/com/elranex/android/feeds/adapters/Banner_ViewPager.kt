/*
 * Pages the given banners in a PagerAdapter: instantiateItem inflates one bound banner page per
 * position and adds it to the container, destroyItem removes it again, and clickBanner opens a
 * banner's link with an ACTION_VIEW intent.
 */
package com.elranex.android.feeds.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.feed.databinding.BannerBindingBase
import com.elranex.android.R
import com.elranex.android.feeds.dataclass.BannerData

/**
 * The feed's banner slider: one page per banner; a click opens the banner's target link.
 */
class Banner_ViewPager(private val context: Context, private val banners: List<BannerData>) : PagerAdapter() {

    override fun getCount(): Int = banners.size

    /**
     * The page's root view is itself the key object returned by instantiateItem, so a page matches
     * only by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, then added by hand below so that destroyItem can later
        // remove exactly this root.
        val binding: BannerBindingBase =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.banner, container, false)
        binding.setBanner(banners[position])
        binding.setPager(this)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun clickBanner(targetMeta: String?) {
        // A null or empty link is ignored, so tapping a banner with no target does nothing; any
        // other text is parsed as a URI.
        if (!targetMeta.isNullOrEmpty()) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetMeta)))
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link; the tap does nothing.
            }
        }
    }
}
