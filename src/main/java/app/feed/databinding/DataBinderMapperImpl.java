/*
 * Maps a layout resource id to the binding class that binds it. getDataBinder tests the id against
 * each known layout in a fixed order, builds the matching binding from the binding component and
 * the inflated view, and returns it. Each binding class gets the same two arguments, so adding a
 * layout means adding one more comparison and a binding class with that constructor. An id that
 * matches no comparison returns null, so callers must handle a null binding for plain layouts.
 */
package app.feed.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.elranex.android.R;

/**
 * The app's data-binding layouts and the binding class that binds each one; null for any other
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The ids are compared with == one after another, and the first match wins. Every branch
     * passes the same component and view unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(s0.b_2 bindingComponent, View view, int layoutId) {
        // Address layouts: the address screen, the address item and the address list row.
        if (layoutId == R.layout.address) return new AddressBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.address_item) return new AddressItemBinding(bindingComponent, view);
        if (layoutId == R.layout.address_list_item) return new AddressListItemBinding(bindingComponent, view);
        // Banner layouts and their implementation bindings.
        if (layoutId == R.layout.banner) return new BannerBinding(bindingComponent, view);
        if (layoutId == R.layout.banner_impl) return new BannerBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.banner_item) return new BannerItemBinding(bindingComponent, view);
        // Feed screen, detail, item, link and post layouts; several have numbered variants, each
        // with its own binding class.
        if (layoutId == R.layout.feed_activity) return new FeedActivityBinding(bindingComponent, view);
        if (layoutId == R.layout.feed_detail2) return new FeedDetailBinding2(bindingComponent, view);
        if (layoutId == R.layout.feed_item5) return new FeedItemBinding5(bindingComponent, view);
        if (layoutId == R.layout.feed_item_post) return new FeedItemPostBinding(bindingComponent, view);
        if (layoutId == R.layout.feed_link_post) return new FeedLinkPostBinding(bindingComponent, view);
        if (layoutId == R.layout.feed_link_post2) return new FeedLinkPostBinding2(bindingComponent, view);
        if (layoutId == R.layout.feed_post2) return new FeedPostBinding2(bindingComponent, view);
        if (layoutId == R.layout.feed_post3) return new FeedPostBinding3(bindingComponent, view);
        if (layoutId == R.layout.feed_post4) return new FeedPostBinding4(bindingComponent, view);
        if (layoutId == R.layout.feed_post_item) return new FeedPostItemBinding(bindingComponent, view);
        if (layoutId == R.layout.feed_post_item2) return new FeedPostItemBinding2(bindingComponent, view);
        if (layoutId == R.layout.feed_video_post) return new FeedVideoPostBinding(bindingComponent, view);
        // Live class list and live test layouts, including the alternative test layout and the
        // test card.
        if (layoutId == R.layout.live_class_item) return new LiveClassItemBinding(bindingComponent, view);
        if (layoutId == R.layout.live_classes) return new LiveClassesBinding(bindingComponent, view);
        if (layoutId == R.layout.live_test_alt) return new LiveTestAltBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.live_test) return new LiveTestBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.live_test_card2) return new LiveTestCardBinding2(bindingComponent, view);
        if (layoutId == R.layout.live_test_info) return new LiveTestInfoBinding(bindingComponent, view);
        // Notes item and notes type layouts.
        if (layoutId == R.layout.notes_item2) return new NotesItemBinding2(bindingComponent, view);
        if (layoutId == R.layout.notes_item3) return new NotesItemBinding3(bindingComponent, view);
        if (layoutId == R.layout.notes_type) return new NotesTypeBinding(bindingComponent, view);
        // Pinned post and post layouts.
        if (layoutId == R.layout.pinned_post) return new PinnedPostBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.post) return new PostBindingImpl(bindingComponent, view);
        // Test result, result item and test series item layouts.
        if (layoutId == R.layout.test_result) return new TestResultBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.test_result_item) return new TestResultItemBinding(bindingComponent, view);
        if (layoutId == R.layout.test_series_item) return new TestSeriesItemBinding(bindingComponent, view);
        // Text-only layouts.
        if (layoutId == R.layout.text_item) return new TextItemBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.text_only) return new TextOnlyBindingImpl(bindingComponent, view);
        // Further live test, test result, live class and feed live class layouts.
        if (layoutId == R.layout.live_test_item2) return new LiveTestItemBinding2(bindingComponent, view);
        if (layoutId == R.layout.test_results) return new TestResultsBinding(bindingComponent, view);
        if (layoutId == R.layout.live_class_item_impl) return new LiveClassItemBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.feed_live_class) return new FeedLiveClassBinding(bindingComponent, view);
        if (layoutId == R.layout.live_classes2) return new LiveClassesBinding2(bindingComponent, view);
        // The banner slider and further banner variants.
        if (layoutId == R.layout.banner_slider) return new BannerSliderBinding(bindingComponent, view);
        if (layoutId == R.layout.banner2) return new BannerBinding2(bindingComponent, view);
        if (layoutId == R.layout.banner3) return new BannerBinding3(bindingComponent, view);
        // Further feed detail, fragment, post and post item layouts.
        if (layoutId == R.layout.feed_detail3) return new FeedDetailBinding3(bindingComponent, view);
        if (layoutId == R.layout.feed_detail4) return new FeedDetailBinding4(bindingComponent, view);
        if (layoutId == R.layout.feed_fragment_alt) return new FeedFragmentAltBinding(bindingComponent, view);
        if (layoutId == R.layout.feed_fragment2) return new FeedFragmentBinding2(bindingComponent, view);
        if (layoutId == R.layout.feed_post3) return new FeedPostBinding3(bindingComponent, view);
        if (layoutId == R.layout.feed_post_alt) return new FeedPostBindingAltImpl(bindingComponent, view);
        if (layoutId == R.layout.feed_post_impl2) return new FeedPostBindingImpl2(bindingComponent, view);
        if (layoutId == R.layout.feed_post) return new FeedPostBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.feed_post_item3) return new FeedPostItemBinding3(bindingComponent, view);
        // Live class card, live test card, post detail and post item layouts.
        if (layoutId == R.layout.live_class_card) return new LiveClassCardBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.live_test_card) return new LiveTestCardBinding(bindingComponent, view);
        if (layoutId == R.layout.post_detail2) return new PostDetailBinding2(bindingComponent, view);
        if (layoutId == R.layout.post_item) return new PostItemBinding(bindingComponent, view);
        // The purchase history detail layout is bound by PurchaseItemBinding; the class name
        // differs from the layout name.
        if (layoutId == R.layout.activity_purchase_history_detail) return new PurchaseItemBinding(bindingComponent, view);
        // Single text and test result list layouts.
        if (layoutId == R.layout.single_text) return new SingleTextBinding(bindingComponent, view);
        if (layoutId == R.layout.test_results_list) return new TestResultsListBinding(bindingComponent, view);
        if (layoutId == R.layout.test_results_recycler) return new TestResultsRecyclerBinding(bindingComponent, view);
        // Reached only when no comparison above matched.
        return null;
    }
}
