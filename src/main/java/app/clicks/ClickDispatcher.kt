/*
 * Runs one of many screen-specific click actions, chosen by the kind number fixed in the
 * constructor. Each onClick casts target to the type that kind expects, then reads and writes that
 * object's fields directly. No state is kept between clicks beyond the two constructor values, so
 * a kind paired with the wrong target fails with a ClassCastException only when the view is
 * clicked. Some branches only forward to a static handler on the target's class. Others build
 * intents, dialogs, adapters or fragments inline. Kinds 0 to 22 are matched explicitly, and any
 * other value is treated as the doubt-details back action.
 */
package app.clicks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.elranex.android.Coupon.Fragments.AvailableCouponFragment
import com.elranex.android.CreateTest.Fragment.TestCreateResult
import com.elranex.android.Download.AudioPlayerActivty
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon
import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.Webview.FlashcardActivity
import com.elranex.android.Webview.RevisionActivity
import com.elranex.android.courses.Fragment.ExamPrepLayer2
import com.elranex.android.courses.Fragment.SingleStudy
import com.elranex.android.feeds.activity.CreatePostActivity
import com.elranex.android.feeds.activity.FeedDetails
import com.elranex.android.feeds.activity.FeedVideoPlayer
import com.elranex.android.home.Activity.SettingsActivity
import com.elranex.android.offline.ProfileEditActivity
import com.elranex.android.offline.ui.profile.Profile2Fragment
import com.elranex.android.referearn.activity.MyWalletActivity
import com.elranex.android.referearn.activity.ReferEarnActivity
import com.elranex.android.testmodule.activity.TestBaseActivity
import com.elranex.android.testmodule.activity.ViewSolutionActivity
import com.elranex.android.testmodule.fragment.FIB_TestSeriesFragment
import com.elranex.android.testmodule.fragment.LearnFragmentReport
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment
import com.elranex.android.testmodule.fragment.ViewSolutionFragment
import com.elranex.android.Utils.LinearLayoutManagerWithSmoothScroller
import com.elranex.android.testmodule.model.QuestionDumps
import com.elranex.android.testmodule.model.Questions2
import com.elranex.android.testmodule.model.ResultTestSeries_Report

import app.test.mcq.TestPadAdapter
import app.test.mcq.QuestionNumberAdapter
import app.purchase.ShippingAddressAdapter
import app.payment.clicks.NavigationMenuAdapter
import app.payment.clicks.BatchListAdapter
import app.exam.listeners.VideoDemoDialog
import app.revision.ui.FlashCardAdapter
import app.dispatch2.ListDialogBuilder
import app.prefs.PrefsManager
import app.home.callbacks.HomeMenuClickHandler
import listeners.ResultLoadTask
import doubt.ui.DoubtDetailsFragment

import java.util.Objects

/**
 * Click listener shared by several screens. [kind] selects the action,
 * [target] is the object the action works on.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is passed on only for kinds 2, 10, 11, 12, 16 and 17, where a static
     * handler receives it; every other branch ignores it.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ActivityHelper.onActivityClick(target as Activity)
            }
            1 -> {
                val couponFragment = target as AvailableCouponFragment
                val defaultInt = AvailableCouponFragment.DEFAULT_INT
                Objects.requireNonNull(couponFragment)
                val demoDialog = VideoDemoDialog("https://apps-s3-prod.learnapp.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4", "How to Add Course")
                // The demo dialog is attached to the host activity's support fragment manager
                // under the tag "CourseBuyDemo"; requireActivity throws IllegalStateException if
                // the fragment is no longer attached.
                demoDialog.show(couponFragment.requireActivity().getSupportFragmentManager(), "CourseBuyDemo")
            }
            2 -> {
                TestCreateResult.onViewClicked(target as TestCreateResult, view)
            }
            3 -> {
                val playerActivity = target as AudioPlayerActivty
                val simpleExoPlayer = playerActivity.player
                // Only a non-null player in STATE_READY is started; when it is idle, buffering or
                // ended, the buttons stay as they are and the click has no effect.
                if (simpleExoPlayer != null && simpleExoPlayer.playbackState == Player.STATE_READY) {
                    // The play button is hidden and the pause button shown before playback is
                    // requested.
                    playerActivity.playButton.setVisibility(View.GONE)
                    playerActivity.pauseButton.setVisibility(View.VISIBLE)
                    // The player is already ready, so setting playWhenReady makes playback begin
                    // right away instead of waiting for buffering.
                    playerActivity.player.playWhenReady = true
                }
            }
            4 -> {
                val purchaseActivity = target as PurchaseActivity
                val statesCities = purchaseActivity.citiesList
                // With no city list, or an empty one, this click only asks the server for cities
                // and does not open the picker; the list is shown on a later click once citiesList
                // holds entries.
                if (statesCities == null || statesCities.data.size <= 0) {
                    if (purchaseActivity.stateId != "") {
                        purchaseActivity.requestHelper.request("https://api.example/index.php/data_model/master_hit/get_cities", "", true, false)
                    }
                } else {
                    // menuType is set before the dialog opens; purchaseActivity is also the
                    // dialog's listener, so this value is already in place when a city is picked.
                    purchaseActivity.menuType = "2"
                    val listDialogBuilder = ListDialogBuilder(purchaseActivity.activity, purchaseActivity.cityText, 3)
                    var i = 0
                    // City names are added in list order, so row i of the dialog matches
                    // citiesList.data[i].
                    while (i < purchaseActivity.citiesList.data.size) {
                        listDialogBuilder.items.add(purchaseActivity.citiesList.data[i].name)
                        i++
                    }
                    // The activity itself receives the selection callback, which keeps the dialog
                    // free of purchase logic.
                    listDialogBuilder.listener = purchaseActivity
                    listDialogBuilder.show()
                }
            }
            5 -> {
                val coinActivity = target as PurchaseActivityCoinwithCoupon
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // the new state: checked selects the notes product and unchecked removes it.
                if (coinActivity.productcheckWithNotesCoupon.isChecked()) {
                    coinActivity.selectNotesProduct()
                } else {
                    coinActivity.deselectNotesProduct()
                }
            }
            6 -> {
                val holder = target as ShippingAddressAdapter.AddressViewHolder
                val adapter = holder.adapter
                // The adapter position is stored on the adapter first, and onAddressEdit then gets
                // that stored value; getAdapterPosition returns RecyclerView.NO_POSITION (-1) for
                // a holder that is being removed.
                holder.adapter.selectedPosition = holder.getAdapterPosition()
                adapter.listener.onAddressEdit(adapter.selectedPosition)
            }
            7 -> {
                val flashcardActivity = target as FlashcardActivity
                // Card 0 has no previous card, so the user gets a toast and the pager does not
                // move.
                if (flashcardActivity.viewPager.getCurrentItem() == 0) {
                    Toast.makeText(flashcardActivity, "first item", Toast.LENGTH_SHORT).show()
                } else {
                    // The index is read before any adapter swap, so the step back is counted from
                    // the card the user was on.
                    val currentItem = flashcardActivity.viewPager.getCurrentItem()
                    // isFlipped is read from FlashCardAdapter itself, not from one adapter
                    // instance; when it is set, a new adapter is built over the same flashCards so
                    // the pages are recreated.
                    if (FlashCardAdapter.isFlipped) {
                        flashcardActivity.flashCardAdapter = null
                        val flashCardAdapter = FlashCardAdapter(flashcardActivity, flashcardActivity.flashCards)
                        flashcardActivity.flashCardAdapter = flashCardAdapter
                        flashcardActivity.viewPager.setAdapter(flashCardAdapter)
                    }
                    // For example, going back from card 4 shows card 3, whether or not the adapter
                    // was replaced.
                    flashcardActivity.viewPager.setCurrentItem(currentItem - 1)
                }
            }
            8 -> {
                val examPrep = target as ExamPrepLayer2
                // A contentType of "0", in any letter case, picks the shared
                // ExamPrepLayer2.videoList; any other value uses this screen's studyList.
                if (examPrep.contentType.equals("0", ignoreCase = true)) {
                    if (ExamPrepLayer2.videoList.size <= 0) {
                        Toast.makeText(examPrep.hostActivity, "Atleast One item must be available", Toast.LENGTH_SHORT).show()
                    } else {
                        // The event is tracked only after the empty-list check has passed, so a
                        // rejected click is never recorded.
                        examPrep.trackEvent(examPrep.eventParams, "add_resource")
                        val intent = Intent(examPrep.hostActivity, RevisionActivity::class.java)
                        intent.putExtra("t_id", examPrep.topicId)
                        // In the video path, s_list and v_list both carry the same video list.
                        intent.putExtra("s_list", ExamPrepLayer2.videoList)
                        intent.putExtra("v_list", ExamPrepLayer2.videoList)
                        // f_id is the id of the first item, which is why an empty list is rejected
                        // above; get(0) on an empty list would throw.
                        intent.putExtra("f_id", ExamPrepLayer2.videoList.get(0).id)
                        intent.putExtra("c_id", examPrep.courseResponse.data.courseDetail.id)
                        intent.putExtra("via", "main")
                        Helper.openActivity(intent, examPrep.hostActivity)
                    }
                } else if (examPrep.studyList.size <= 0) {
                    Toast.makeText(examPrep.hostActivity, "Atleast One item must be available", Toast.LENGTH_SHORT).show()
                } else {
                    examPrep.trackEvent(examPrep.eventParams, "add_resource")
                    val studyIntent = Intent(examPrep.hostActivity, RevisionActivity::class.java)
                    studyIntent.putExtra("t_id", examPrep.topicId)
                    studyIntent.putExtra("s_list", examPrep.studyList)
                    // v_list still carries the shared video list here, next to the study list in
                    // s_list.
                    studyIntent.putExtra("v_list", ExamPrepLayer2.videoList)
                    // The first study item's id opens the revision screen, just as the first video
                    // does in the other path.
                    studyIntent.putExtra("f_id", examPrep.studyList.get(0).id)
                    studyIntent.putExtra("c_id", examPrep.courseResponse.data.courseDetail.id)
                    studyIntent.putExtra("via", "main")
                    Helper.openActivity(studyIntent, examPrep.hostActivity)
                }
            }
            9 -> {
                val singleStudy = target as SingleStudy
                val checkBox = singleStudy.addOnCheckBox
                // The checkbox has already toggled when this runs, so checked means the add-on
                // price must now be included.
                if (checkBox.isChecked()) {
                    val priceText = singleStudy.priceText
                    val priceParts = arrayOfNulls<Any>(3)
                    priceParts[0] = singleStudy.hostActivity.resources.getString(R.string.rs)
                    // The sum is taken in floats and then truncated. With mrp 1000, tax 180 and a
                    // first add-on price_sp of 499, the total is 1679.0, shown as "<rs> 1679 /-".
                    // Only the first add-on in addOnList is counted.
                    priceParts[1] = "" + (singleStudy.courseDetail.mrp.toFloat() + singleStudy.courseDetail.tax.toFloat() + singleStudy.addOnList.get(0).price_sp.toFloat()).toInt()
                    priceParts[2] = "/-"
                    priceText.setText(String.format("%s %s %s", *priceParts))
                } else {
                    val priceText = singleStudy.priceText
                    val basePriceParts = arrayOfNulls<Any>(3)
                    basePriceParts[0] = singleStudy.hostActivity.resources.getString(R.string.rs)
                    // Without the add-on only mrp and tax are summed, so 1000 and 180 show as
                    // 1180; a fractional sum such as 1180.9 shows as 1180.
                    basePriceParts[1] = "" + (singleStudy.courseDetail.mrp.toFloat() + singleStudy.courseDetail.tax.toFloat()).toInt()
                    basePriceParts[2] = "/-"
                    priceText.setText(String.format("%s %s %s", *basePriceParts))
                }
            }
            10 -> {
                CreatePostActivity.onViewClick(target as CreatePostActivity, view)
            }
            11 -> {
                FeedDetails.onViewClick(target as FeedDetails, view)
            }
            12 -> {
                FeedVideoPlayer.onViewClick(target as FeedVideoPlayer, view)
            }
            13 -> {
                val settingsActivity = target as SettingsActivity
                val defaultInt = SettingsActivity.DEFAULT_INT
                Objects.requireNonNull(settingsActivity)
                // All settings behaviour lives in Helper.handleSettingsClick; this branch only
                // supplies the activity.
                Helper.handleSettingsClick(settingsActivity)
            }
            14 -> {
                val holder = target as NavigationMenuAdapter.MenuViewHolder
                val adapter = holder.adapter
                val menuListener = adapter.menuListener
                // Without a registered listener the menu click is dropped silently.
                if (menuListener != null) {
                    // Any exception from the list lookup, the cast to HomeMenuClickHandler or
                    // onMenuClick itself is printed and swallowed, so a bad position such as -1
                    // never crashes the screen.
                    try {
                        // The menu entry is looked up by the holder's current adapter position in
                        // the adapter's _Items list.
                        val menu = adapter._Items.get(holder.getAdapterPosition())
                        (menuListener as HomeMenuClickHandler).onMenuClick(menu)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            15 -> {
                val batchListAdapter = target as BatchListAdapter
                // cancel fires the dialog's cancel listener, if one is set, as it closes the
                // dialog.
                batchListAdapter.dialog.cancel()
                batchListAdapter.dialog.dismiss()
            }
            16 -> {
                val bottomSheet = target as com.google.android.material.bottomsheet.BottomSheetDialog
                // For this kind the target is the bottom sheet itself, not an activity, and it is
                // passed on together with the clicked view.
                ProfileEditActivity.dismissFileChooserDialog(bottomSheet, view)
            }
            17 -> {
                // The fragment and view go to a static handler on Profile2Fragment, which holds
                // the back behaviour.
                Profile2Fragment.onBackClicked(target as Profile2Fragment, view)
            }
            18 -> {
                val walletActivity = target as MyWalletActivity
                val defaultInt = MyWalletActivity.DEFAULT_INT
                // Clicking here behaves exactly like the system back button on the wallet screen.
                walletActivity.onBackPressed()
            }
            19 -> {
                val referEarnActivity = target as ReferEarnActivity
                val defaultInt = ReferEarnActivity.DEFAULT_INT
                // Clicking here behaves exactly like the system back button on the refer-and-earn
                // screen.
                referEarnActivity.onBackPressed()
            }
            // Switches the test between Hindi and English questions
            20 -> {
                val testActivity = target as TestBaseActivity
                // The label text picks the direction: "H/E" loads getQuestionsHindi and changes
                // the label to "E/H", "E/H" does the reverse, and any other text leaves everything
                // unchanged.
                if (testActivity.languageText.getText() == "H/E") {
                    // questionList is replaced before the adapters are built, because both
                    // adapters are created from it.
                    testActivity.questionList = testActivity.testData.getQuestionsHindi()
                    val hindiList = testActivity.questionList
                    // New adapters are built on every switch instead of updating the old ones, so
                    // both recyclers show the new language's list from the start.
                    testActivity.testPadAdapter = TestPadAdapter(hindiList, testActivity, null, R.layout.single_row_testpad_no, testActivity, "0")
                    val numberList = testActivity.questionList
                    testActivity.questionNumberAdapter = QuestionNumberAdapter(numberList, testActivity, null, R.layout.single_row_testpad_no, testActivity)
                    testActivity.testPadRecycler.setAdapter(testActivity.testPadAdapter)
                    // This is a grid of 6 columns.
                    testActivity.testPadRecycler.setLayoutManager(GridLayoutManager(testActivity, 6, GridLayoutManager.VERTICAL, false))
                    testActivity.testPadRecycler.setItemAnimator(DefaultItemAnimator())
                    testActivity.questionNumberRecycler.setAdapter(testActivity.questionNumberAdapter)
                    // The question numbers are shown as one horizontal strip that can be
                    // smooth-scrolled to a number.
                    testActivity.questionNumberRecycler.setLayoutManager(LinearLayoutManagerWithSmoothScroller(testActivity, LinearLayoutManager.HORIZONTAL, false))
                    testActivity.questionNumberRecycler.setItemAnimator(DefaultItemAnimator())
                    testActivity.languageText.setText("E/H")
                    // currentPosition is kept across the switch, so the same question number stays
                    // on screen; the new list needs more than currentPosition entries, or get
                    // throws.
                    val questionType = testActivity.questionList.get(testActivity.currentPosition).getQuestionType()
                    Objects.requireNonNull(questionType)
                    // Only "FIB" opens FIB_TestSeriesFragment, which gets no question type. "MT"
                    // and every other type open SC_TestSeriesFragment with the type passed in, so
                    // the two other branches behave the same way.
                    when (questionType) {
                        "MT" -> {
                            testActivity.fragmentContainer.setVisibility(View.VISIBLE)
                            val scTestSeriesFragment = SC_TestSeriesFragment.newInstance(testActivity.currentPosition, testActivity.questionList.get(testActivity.currentPosition).getQuestionType(), testActivity.canReport)
                            testActivity.makeFragment(scTestSeriesFragment, "selection", "1")
                        }
                        "FIB" -> {
                            testActivity.fragmentContainer.setVisibility(View.VISIBLE)
                            testActivity.makeFragment(FIB_TestSeriesFragment.newInstance(testActivity.currentPosition, testActivity.canReport), "selection", "1")
                        }
                        else -> {
                            testActivity.fragmentContainer.setVisibility(View.VISIBLE)
                            val otherTypeFragment = SC_TestSeriesFragment.newInstance(testActivity.currentPosition, testActivity.questionList.get(testActivity.currentPosition).getQuestionType(), testActivity.canReport)
                            testActivity.makeFragment(otherTypeFragment, "selection", "1")
                        }
                    }
                } else if (testActivity.languageText.getText() == "E/H") {
                    // This is the reverse of the branch above: the default question list comes
                    // back and the label becomes "H/E", with the same rebuild and fragment choice.
                    testActivity.questionList = testActivity.testData.getQuestions()
                    val englishList = testActivity.questionList
                    testActivity.testPadAdapter = TestPadAdapter(englishList, testActivity, null, R.layout.single_row_testpad_no, testActivity, "0")
                    val numberList = testActivity.questionList
                    testActivity.questionNumberAdapter = QuestionNumberAdapter(numberList, testActivity, null, R.layout.single_row_testpad_no, testActivity)
                    testActivity.testPadRecycler.setAdapter(testActivity.testPadAdapter)
                    testActivity.testPadRecycler.setLayoutManager(GridLayoutManager(testActivity, 6, GridLayoutManager.VERTICAL, false))
                    testActivity.testPadRecycler.setItemAnimator(DefaultItemAnimator())
                    testActivity.questionNumberRecycler.setAdapter(testActivity.questionNumberAdapter)
                    testActivity.questionNumberRecycler.setLayoutManager(LinearLayoutManagerWithSmoothScroller(testActivity, LinearLayoutManager.HORIZONTAL, false))
                    testActivity.questionNumberRecycler.setItemAnimator(DefaultItemAnimator())
                    testActivity.languageText.setText("H/E")
                    // The type is read from the list that was just restored, at the same position
                    // as before the switch.
                    val englishQuestionType = testActivity.questionList.get(testActivity.currentPosition).getQuestionType()
                    Objects.requireNonNull(englishQuestionType)
                    when (englishQuestionType) {
                        "MT" -> {
                            testActivity.fragmentContainer.setVisibility(View.VISIBLE)
                            val scTestSeriesFragment = SC_TestSeriesFragment.newInstance(testActivity.currentPosition, testActivity.questionList.get(testActivity.currentPosition).getQuestionType(), testActivity.canReport)
                            testActivity.makeFragment(scTestSeriesFragment, "selection", "1")
                        }
                        "FIB" -> {
                            testActivity.fragmentContainer.setVisibility(View.VISIBLE)
                            testActivity.makeFragment(FIB_TestSeriesFragment.newInstance(testActivity.currentPosition, testActivity.canReport), "selection", "1")
                        }
                        else -> {
                            testActivity.fragmentContainer.setVisibility(View.VISIBLE)
                            val otherTypeFragment = SC_TestSeriesFragment.newInstance(testActivity.currentPosition, testActivity.questionList.get(testActivity.currentPosition).getQuestionType(), testActivity.canReport)
                            testActivity.makeFragment(otherTypeFragment, "selection", "1")
                        }
                    }
                }
            }
            // Switches the solutions between Hindi and English questions
            21 -> {
                val solutionActivity = target as ViewSolutionActivity
                val defaultInt = ViewSolutionActivity.DEFAULT_INT
                // A null learnMode shows ViewSolutionFragment and tolerates missing report parts.
                // A non-null learnMode shows LearnFragmentReport and uses !!, which throws
                // NullPointerException if report, originalReport or their data is missing.
                if (solutionActivity.learnMode == null) {
                    // languageToggle must be set before this click; !! throws if it is null.
                    val toggle = solutionActivity.languageToggle!!
                    if (toggle.getText() == "H/E") {
                        val currentReport = solutionActivity.report
                        if (currentReport?.getData()?.getQuestionsHindi() != null) {
                            val hindiQuestions = solutionActivity.report?.getData()?.getQuestionsHindi()!!
                            // The shown list is replaced only when the report already has a
                            // non-empty Hindi list; otherwise it stays as it is, but the label
                            // below still flips.
                            if (hindiQuestions.size > 0) {
                                val reportData = solutionActivity.report?.getData()
                                // The shown list is always copied from originalReport, never from
                                // report itself. That way report's list can be overwritten on
                                // every toggle while the source lists stay as the filter left them.
                                reportData?.setQuestions(solutionActivity.originalReport?.getData()?.getQuestionsHindi())
                            }
                        }
                        val updatedToggle = solutionActivity.languageToggle!!
                        // The label is flipped whether or not a list was copied above.
                        updatedToggle.setText("E/H")
                        val position = solutionActivity.currentPosition
                        val shownReport = solutionActivity.report
                        val data = shownReport?.getData()
                        // questionType stays null when data, its question list or the entry at
                        // currentPosition is missing, and the fragment then gets a null type.
                        var questionType: String? = null
                        if (data != null) {
                            val questions = data.getQuestions()
                            if (questions != null) {
                                // currentPosition is used unchanged after the list swap, so it
                                // must be within the new list's size.
                                val question = questions.get(solutionActivity.currentPosition)
                                if (question != null) {
                                    questionType = question.getQuestionType()
                                }
                            }
                        }
                        // The fragment gets the whole report and the current position, not just
                        // one question, and is added under the tag "add".
                        solutionActivity.addFragment(ViewSolutionFragment.newInstance(position, shownReport, questionType, solutionActivity.testSegmentId, solutionActivity.courseId), "add")
                    } else {
                        val englishToggle = solutionActivity.languageToggle!!
                        // Label text other than "H/E" or "E/H" leaves the screen as it is.
                        if (englishToggle.getText() == "E/H") {
                            val currentReport = solutionActivity.report
                            if (currentReport?.getData()?.getQuestions() != null) {
                                // The count is read only after the null check above; a count of 0
                                // leaves the shown list unchanged.
                                val questionCount = solutionActivity.report?.getData()?.getQuestions()?.size!!
                                if (questionCount > 0) {
                                    val reportData = solutionActivity.report?.getData()
                                    reportData?.setQuestions(solutionActivity.originalReport?.getData()?.getQuestions())
                                }
                            }
                            val updatedToggle = solutionActivity.languageToggle!!
                            updatedToggle.setText("H/E")
                            val position = solutionActivity.currentPosition
                            val shownReport = solutionActivity.report
                            val data = shownReport?.getData()
                            var questionType: String? = null
                            if (data != null) {
                                val questions = data.getQuestions()
                                if (questions != null) {
                                    val question = questions.get(solutionActivity.currentPosition)
                                    if (question != null) {
                                        questionType = question.getQuestionType()
                                    }
                                }
                            }
                            solutionActivity.addFragment(ViewSolutionFragment.newInstance(position, shownReport, questionType, solutionActivity.testSegmentId, solutionActivity.courseId), "add")
                        }
                    }
                } else {
                    val toggle = solutionActivity.languageToggle!!
                    if (toggle.getText() == "H/E") {
                        // Unlike the non-learn branch, an empty but non-null Hindi list is still
                        // copied in here.
                        if (solutionActivity.report!!.getData().getQuestionsHindi() != null) {
                            solutionActivity.report!!.getData().setQuestions(solutionActivity.originalReport!!.getData().getQuestionsHindi())
                        }
                        val updatedToggle = solutionActivity.languageToggle!!
                        updatedToggle.setText("E/H")
                        val position = solutionActivity.currentPosition
                        val shownReport = solutionActivity.report!!
                        // Here the question type is read through a !! chain, so a missing list or
                        // an out-of-range position throws instead of passing null.
                        solutionActivity.addFragment(LearnFragmentReport.newInstance(position, shownReport, shownReport.getData().getQuestions().get(solutionActivity.currentPosition).getQuestionType(), solutionActivity.learnMode, solutionActivity.testSegmentId), "add")
                    } else {
                        val englishToggle = solutionActivity.languageToggle!!
                        if (englishToggle.getText() == "E/H") {
                            if (solutionActivity.report!!.getData().getQuestions() != null) {
                                // Learn mode restores the default list from originalReport
                                // whenever the report's list is non-null.
                                solutionActivity.report!!.getData().setQuestions(solutionActivity.originalReport!!.getData().getQuestions())
                            }
                            val updatedToggle = solutionActivity.languageToggle!!
                            updatedToggle.setText("H/E")
                            val position = solutionActivity.currentPosition
                            val shownReport = solutionActivity.report!!
                            // The LearnFragmentReport is rebuilt with learnMode and the test
                            // segment id, matching the Hindi branch above.
                            solutionActivity.addFragment(LearnFragmentReport.newInstance(position, shownReport, shownReport.getData().getQuestions().get(solutionActivity.currentPosition).getQuestionType(), solutionActivity.learnMode, solutionActivity.testSegmentId), "add")
                        }
                    }
                }
            }
            // Keeps only the incorrect, unanswered questions and opens their solutions
            22 -> {
                val loadTask = target as ResultLoadTask
                // The report is parsed again from resultJson on every click, so filtering from an
                // earlier click is thrown away and each run starts from the full data.
                loadTask.resultScreen.resultReport = Gson().fromJson(loadTask.resultScreen.resultJson.toString(), ResultTestSeries_Report::class.java)
                // A missing report, missing data, or a null or empty question_dump ends the click
                // with a toast and opens no screen.
                if (loadTask.resultScreen.resultReport == null || loadTask.resultScreen.resultReport.data == null || loadTask.resultScreen.resultReport.data.question_dump == null || loadTask.resultScreen.resultReport.data.question_dump.size <= 0) {
                    Toast.makeText(loadTask.resultScreen.hostActivity, "No View Solution Found Please try again later", Toast.LENGTH_SHORT).show()
                } else {
                    // A question is kept only when isCorrect equals 0 and state is non-null and is
                    // not "answered" in any letter case.
                    val incorrectValue = 0
                    val dumpList = ArrayList<QuestionDumps>()
                    if (loadTask.resultScreen.resultReport.data.questions != null && loadTask.resultScreen.resultReport.data.questions.size > 0) {
                        val englishList = ArrayList<Questions2>()
                        // index walks questions in step with question_dump, so dump entries are
                        // picked by position: if questions 0 and 2 qualify, dumpList holds dump[0]
                        // and dump[2].
                        var index = 0
                        for (question in loadTask.resultScreen.resultReport.data.questions) {
                            if (question.isCorrect != null && question.isCorrect == incorrectValue && question.state != null && !question.state.equals("answered", ignoreCase = true)) {
                                englishList.add(question)
                                dumpList.add(loadTask.resultScreen.resultReport.data.question_dump.get(index) as QuestionDumps)
                            }
                            index++
                        }
                        // The report's question list and question_dump are both replaced by the
                        // filtered lists, which keeps them parallel.
                        loadTask.resultScreen.resultReport.data.setQuestions(englishList)
                        loadTask.resultScreen.resultReport.data.setQuestion_dump(dumpList)
                    }
                    if (loadTask.resultScreen.resultReport.data.questionsHindi != null && loadTask.resultScreen.resultReport.data.questionsHindi.size > 0) {
                        val hindiList = ArrayList<Questions2>()
                        // If the default-language pass already collected dumps, the Hindi list is
                        // filtered without touching them; otherwise the Hindi pass takes dump
                        // entries by its own positions.
                        if (dumpList.size > 0) {
                            for (question in loadTask.resultScreen.resultReport.data.questionsHindi) {
                                if (question.isCorrect != null && question.isCorrect == incorrectValue && question.state != null && !question.state.equals("answered", ignoreCase = true)) {
                                    hindiList.add(question)
                                }
                            }
                            loadTask.resultScreen.resultReport.data.setQuestionsHindi(hindiList)
                        } else {
                            var index = 0
                            for (question in loadTask.resultScreen.resultReport.data.questionsHindi) {
                                if (question.isCorrect != null && question.isCorrect == incorrectValue && question.state != null && !question.state.equals("answered", ignoreCase = true)) {
                                    hindiList.add(question)
                                    dumpList.add(loadTask.resultScreen.resultReport.data.question_dump.get(index) as QuestionDumps)
                                }
                                index++
                            }
                            loadTask.resultScreen.resultReport.data.setQuestion_dump(dumpList)
                            loadTask.resultScreen.resultReport.data.setQuestionsHindi(hindiList)
                        }
                    }
                    // An empty dump after filtering means no question met the rule, so a toast is
                    // shown instead of the solution screen.
                    if (loadTask.resultScreen.resultReport.data.question_dump == null || loadTask.resultScreen.resultReport.data.question_dump.size <= 0) {
                        Toast.makeText(loadTask.resultScreen.hostActivity, "No UnAttempted found", Toast.LENGTH_SHORT).show()
                    } else {
                        // total_questions becomes the kept count as a string; for example, three
                        // kept questions give "3".
                        loadTask.resultScreen.resultReport.data.setTotal_questions("" + loadTask.resultScreen.resultReport.data.question_dump.size)
                        val prefsManager = PrefsManager.getInstance()
                        // commit writes the filtered report synchronously, so it is saved under
                        // "testresult" before the solution screen is started below.
                        prefsManager.editor.putString("testresult", Gson().toJson(loadTask.resultScreen.resultReport)).commit()
                        val solutionIntent = Intent(loadTask.resultScreen.hostActivity, ViewSolutionActivity::class.java)
                        solutionIntent.putExtra("test_segment_id", loadTask.resultScreen.testSegmentId)
                        solutionIntent.putExtra("name", loadTask.resultScreen.testName)
                        // Only the first comma-separated entry of lang_id counts: "2,1" sets lang
                        // to 2, while any value other than "1" or "2" leaves resultScreen.lang as
                        // it was.
                        if (loadTask.resultScreen.resultReport.data.lang_id.split(",")[0] == "1") {
                            val resultScreen = loadTask.resultScreen
                            resultScreen.lang = resultScreen.resultReport.data.lang_id.split(",")[0].toInt()
                        } else if (loadTask.resultScreen.resultReport.data.lang_id.split(",")[0] == "2") {
                            val resultScreen = loadTask.resultScreen
                            resultScreen.lang = resultScreen.resultReport.data.lang_id.split(",")[0].toInt()
                        }
                        solutionIntent.putExtra("courseId", loadTask.resultScreen.courseId)
                        // The "Lang" extra carries the language picked above, or the screen's
                        // earlier value.
                        solutionIntent.putExtra("Lang", loadTask.resultScreen.lang)
                        Helper.openActivity(solutionIntent, loadTask.resultScreen.hostActivity)
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 22 ends up here, so the target must be a
                // DoubtDetailsFragment; the back press goes to its host activity, and
                // requireActivity throws if the fragment is detached.
                val doubtFragment = target as DoubtDetailsFragment
                val defaultValue = DoubtDetailsFragment.DEFAULT_VALUE
                doubtFragment.requireActivity().onBackPressed()
            }
        }
    }
}
