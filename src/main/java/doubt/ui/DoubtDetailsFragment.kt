/*
 * Shows a doubt screen whose views are looked up one by one from fragment_doubt_details and packed
 * into an ItemLiveTestBinding. onCreateView must finish before onViewCreated, because
 * onViewCreated reads the lateinit viewBinding that onCreateView assigns. onViewCreated then wires
 * the back action, an adapter over the doubts list, and the title text. The title survives
 * re-creation by being written to the saved-state Bundle and read back in onCreate under the same
 * key.
 */
package doubt.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.feed.databinding.ItemLiveTestBinding
import melvomex.timeline.MyDoubtsAdapter
import com.elranex.android.R
import com.elranex.android.melvoMex.model.getDoubts.DoubtsTimelineItems
import java.util.ArrayList

/**
 * Shows a titled doubt screen. The fragment_doubt_details layout is bound by hand into
 * ItemLiveTestBinding, and title comes from the constructor, or from the saved state when the
 * fragment is re-created.
 */
class DoubtDetailsFragment(var title: String) : Fragment() {
    /**
     * The framework re-creates fragments through a no-argument constructor, so in that case the
     * title starts empty until onCreate restores it.
     */
    constructor() : this("")

    /**
     * Assigned only when every view lookup in onCreateView succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ItemLiveTestBinding
    /**
     * The adapter is given this same list instance, so items added here appear once the adapter is
     * notified.
     */
    var doubts = ArrayList<DoubtsTimelineItems>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null, so the constructor's title is kept; a
        // saved title is used only when one was stored.
        savedInstanceState?.getString(STATE_TITLE)?.let { title = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onCreate; both use STATE_TITLE, so the key must stay the same in
        // both places.
        outState.putString(STATE_TITLE, title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container only supplies layout params.
        val view = inflater.inflate(R.layout.fragment_doubt_details, container, false)
        // id tracks the view being looked up so a missing one can be reported by name
        var id = R.id.answerCountTxt

        // Each lookup runs only if the previous one found its view. For example, if backImg is
        // absent, id was set to R.id.backImg just before, so control falls through to the throw
        // with that id.
        val answerCountTxt = ViewBindings.findChildViewById<TextView>(view, R.id.answerCountTxt)
        if (answerCountTxt != null) {
            id = R.id.answerRecyclerView
            val answerRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.answerRecyclerView)
            if (answerRecyclerView != null) {
                id = R.id.askDeoubtEdt
                val askDeoubtEdt = ViewBindings.findChildViewById<EditText>(view, R.id.askDeoubtEdt)
                if (askDeoubtEdt != null) {
                    id = R.id.backImg
                    val backImg = ViewBindings.findChildViewById<ImageView>(view, R.id.backImg)
                    if (backImg != null) {
                        id = R.id.bottomLayout
                        val bottomLayout =
                            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.bottomLayout)
                        if (bottomLayout != null) {
                            id = R.id.doubtTxt
                            val doubtTxt = ViewBindings.findChildViewById<TextView>(view, R.id.doubtTxt)
                            if (doubtTxt != null) {
                                id = R.id.sendImg
                                val sendImg = ViewBindings.findChildViewById<ImageView>(view, R.id.sendImg)
                                if (sendImg != null) {
                                    id = R.id.timeTxt
                                    val timeTxt = ViewBindings.findChildViewById<TextView>(view, R.id.timeTxt)
                                    if (timeTxt != null) {
                                        id = R.id.titleText
                                        val titleText =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
                                        if (titleText != null) {
                                            id = R.id.toolbar
                                            val toolbar = ViewBindings.findChildViewById<CardView>(view, R.id.toolbar)
                                            if (toolbar != null) {
                                                id = R.id.userNameTxt
                                                val userNameTxt =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.userNameTxt)
                                                if (userNameTxt != null) {
                                                    id = R.id.vidSlideImage
                                                    val vidSlideImage =
                                                        ViewBindings.findChildViewById<ImageView>(view, R.id.vidSlideImage)
                                                    if (vidSlideImage != null) {
                                                        // The cast needs the layout's root to be a
                                                        // RelativeLayout, otherwise it throws
                                                        // ClassCastException. The arguments must follow the
                                                        // binding constructor's parameter order.
                                                        viewBinding  = ItemLiveTestBinding(
                                                            view as RelativeLayout,
                                                            answerCountTxt,
                                                            answerRecyclerView,
                                                            askDeoubtEdt,
                                                            backImg,
                                                            bottomLayout,
                                                            doubtTxt,
                                                            sendImg,
                                                            timeTxt,
                                                            titleText,
                                                            toolbar,
                                                            userNameTxt,
                                                            vidSlideImage
                                                        )
                                                        return viewBinding.rootView
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click hands over to the activity's normal back handling instead of managing the back
        // stack here.
        viewBinding.imageView.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // A new adapter is built on every view creation, but it always wraps the fragment's single
        // doubts list.
        viewBinding.recyclerView.adapter = MyDoubtsAdapter(requireActivity(), doubts)
        // The title is shown exactly as passed to the constructor or restored from saved state.
        viewBinding.titleText.text = title


    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Bundle key shared by onSaveInstanceState and onCreate for the title.
         */
        private const val STATE_TITLE = "state_title"
    }
}
