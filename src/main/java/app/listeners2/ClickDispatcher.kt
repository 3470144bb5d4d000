/*
 * Runs one of several screen actions on a click, chosen by the type code fixed at construction.
 * The target is cast to the class that type expects, so a mismatched target and type throws
 * ClassCastException only when the click happens. Some branches open a web page or fragment
 * directly. Others call static handlers on the target's class and pass the clicked view. Any type
 * outside 0 to 10 runs the back-press action on an AskDoubtFragment.
 */
package app.listeners2

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView

import com.elranex.android.Login.Activity.LoginWithOtp
import com.elranex.android.Player.Liveawsactivity
import com.elranex.android.Player.customview.ExoSpeedDemo.TrackSelectionDialog
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Webview.WebViewActivty
import com.elranex.android.courses.Activity.Concept_newActivity
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.activity.FeedCommentPlayer
import com.elranex.android.feeds.activity.FeedsActivity
import com.elranex.android.offline.ui.admitcard.AdmitCardFragment
import com.elranex.android.offline.ui.importantlinks.ImportantLinksFragment
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData
import com.elranex.android.referearn.activity.ReferEarnActivity
import com.elranex.android.video_tabs.fragment.AskDoubtFragment
import com.elranex.android.video_tabs.fragment.TimeLineFragment

import app.dispatch2.ListDialogBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClickDispatcher(
    @JvmField val target: Any,
    // Selects which click action is run for the target
    @JvmField val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                // Type 0 checks connectivity first. When online, it opens the terms page in the
                // in-app web view, passing a title under "type" and an address under "url". When
                // offline, it only shows a long toast.
                val loginWithOtp = target as LoginWithOtp
                if (Helper.isNetworkConnected(loginWithOtp)) {
                    val intent = Intent(loginWithOtp, WebViewActivty::class.java)
                    intent.putExtra("type", "Terms Of Use & Privacy Policy")
                    intent.putExtra("url", "https://app.example/terms-conditions")
                    loginWithOtp.startActivity(intent)
                } else {
                    Helper.showToast(loginWithOtp, loginWithOtp.getString(R.string.internet_error_message), Toast.LENGTH_LONG)
                }
            }

            1 -> {
                val liveawsactivity = target as Liveawsactivity
                // The timeline click is logged before the fragment opens, with user id, mobile,
                // course id, video id and title, plus two empty strings.
                liveawsactivity.eventTracker.logVideoFunctionClick(MakeMyExam.userId, liveawsactivity.userInfo.getMobile(), "", "", liveawsactivity.courseId, liveawsactivity.videoId, liveawsactivity.videoTitle, "timeline")
                liveawsactivity.openFragment(TimeLineFragment(), "TimeLineFragment")
            }

            2 -> {
                val trackSelectionDialog = target as TrackSelectionDialog
                // The listener is called before dismiss() so it still gets the dialog while it is
                // showing.
                trackSelectionDialog.onClickListener.onClick(trackSelectionDialog.getDialog(), DialogInterface.BUTTON_POSITIVE)
                trackSelectionDialog.dismiss()
            }

            3 -> {
                ((target as Dialog)).cancel()
            }

            4 -> {
                // Type 4 gives the concept screen a dark look. It records black as the background
                // colour and forces dark web rendering only where the WebView reports support for
                // it. It then applies the theme and recolours the header, content area and bottom
                // bar.
                val concept_newActivity = (target as Concept_newActivity)
                concept_newActivity.backgroundColor = com.prirador.R.color.black
                if (androidx.webkit.WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    val settings = concept_newActivity.webView.getSettings()
                    androidx.webkit.WebSettingsCompat.setForceDark(settings, androidx.webkit.WebSettingsCompat.FORCE_DARK_ON)
                }
                concept_newActivity.applyTheme(concept_newActivity.webView, concept_newActivity.backgroundColor)
                concept_newActivity.headerView.setBackgroundColor(
                    b0.a_2.d_2.a(
                        concept_newActivity,
                        R.color.colorPrimaryToPrimary
                    )
                )


                // The content area gets a fixed light grey. The bottom bar turns black, and its
                // name label, chapter name and next icon are set to white so they stay readable.
                concept_newActivity.contentView.setBackgroundColor(Color.parseColor("#F2F2F2"))
                concept_newActivity.bottomBar.setBackgroundResource(com.prirador.R.color.black)
                concept_newActivity.bottomBar.findViewById<TextView>(R.id.nameLabel).setTextColor(Color.parseColor("#ffffff"))
                concept_newActivity.bottomBar.findViewById<TextView>(R.id.chapterNameTxt).setTextColor(Color.parseColor("#ffffff"));
                concept_newActivity.bottomBar.findViewById<AppCompatImageView>(R.id.nextImageView).setColorFilter(Color.parseColor("#ffffff"));
            }

            5 -> {
                // Type 5 opens the state picker only when the state list holds at least one entry.
                // A null or empty list instead starts the get_states request, and no dialog is
                // shown on that click.
                val singleStudy = target as SingleStudy
                val statesCities = singleStudy.statesCities
                if (statesCities == null || statesCities.data.size <= 0) {
                    singleStudy.callApi("https://api.example/index.php/data_model/master_hit/get_states", "", true, false, false)
                } else {
                    // The selection type is set to "1" before the dialog opens, so SingleStudy, as
                    // the listener, receives the choice with this type already in place.
                    singleStudy.selectionType = "1"
                    val listDialogBuilder = ListDialogBuilder(singleStudy.hostActivity, singleStudy.stateView, 3)
                    // Names are added in list order, so an item's position in the dialog equals
                    // its index in statesCities.data.
                    for (i1 in singleStudy.statesCities.data.indices) {
                        listDialogBuilder.items.add((singleStudy.statesCities.data[i1] as StatesCitiesData).name)
                    }
                    listDialogBuilder.listener = singleStudy
                    listDialogBuilder.show()
                }
            }

            6 -> {
                // Types 6 to 9 delegate to static handlers on the target's class, passing the
                // clicked view along.
                FeedCommentPlayer.showQualityPopup(target as FeedCommentPlayer, v)
            }

            7 -> {
                FeedsActivity.onToolbarClick(target as FeedsActivity, v)
            }

            8 -> {
                AdmitCardFragment.dismissDialog(target as BottomSheetDialog, v)
            }

            9 -> {
                ImportantLinksFragment.onNavigationClicked(target as ImportantLinksFragment, v)
            }

            10 -> {
                // Unlike type 0, type 10 opens its terms page without checking connectivity first.
                val referEarnActivity = target as ReferEarnActivity
                val intent = Intent(referEarnActivity, WebViewActivty::class.java)
                intent.putExtra("type", "Terms & Condition")
                intent.putExtra("url", "https://app.example/refer_earn_terms_conditions")
                referEarnActivity.startActivity(intent)
            }

            else -> {
                (target as AskDoubtFragment).requireActivity().onBackPressed()
            }
        }
    }
}
