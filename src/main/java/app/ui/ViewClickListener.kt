/*
 * Serves many screens with a single click handler. The type number given to the constructor picks
 * a branch in onClick, and that branch casts target to the class it expects, so a wrong pairing
 * throws ClassCastException only when the click happens. The branches are independent of each
 * other: they hide views, reload a web view, open a URL, dialogs and fragments, copy a PDF into
 * the public Downloads folder, and switch a test between its Hindi and English question lists. Any
 * type outside 0..20 falls through to the else branch, which expects a MyDoubtFragment.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.Player
import com.obromex.android.sdk.R
import com.elranex.android.Coupon.Fragments.ExpiredCouponFragment
import com.elranex.android.CreateTest.Fragment.TestCreateResult
import com.elranex.android.Download.AudioPlayerActivty
import com.elranex.android.Download.DownloadVideoPlayer
import com.elranex.android.JWextractor.JWVideoPlayer
import com.elranex.android.Payment.PurchaseActivity
import com.elranex.android.Utils.Helper
import com.elranex.android.courses.Activity.PdfDetailScreen
import com.elranex.android.courses.Fragment.ExamPrepLayer2
import com.elranex.android.feeds.activity.CreatePostActivity
import com.elranex.android.feeds.activity.FeedVideoPlayer
import com.elranex.android.offline.ProfileEditActivity
import com.elranex.android.offline.ui.profile.Profile2Fragment
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData
import com.elranex.android.purchasehistory.PurchaseHistory
import com.elranex.android.referearn.activity.MyWalletActivity
import com.elranex.android.testmodule.activity.TestBaseActivity
import com.elranex.android.testmodule.fragment.FIB_TestSeriesFragment
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment
import com.elranex.android.Utils.LinearLayoutManagerWithSmoothScroller
import download.DownloadTask
import doubt.ui.MyDoubtFragment
import app.exam.listeners.VideoDemoDialog
import app.test.mcq.QuestionNumberAdapter
import app.test.mcq.TestPadAdapter
import listeners.ReportDialog
import app.dispatch2.ListDialogBuilder
import app.payment.clicks.BatchListAdapter
import otplessweb.BridgeWebView
import otplessview.PriradorViewHandleImpl
import coins.CoinDiscountPanel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Objects

/**
 * target is stored as Any and cast again on every click, so the type/target pairing chosen at
 * construction is checked only when a click occurs.
 */
class ViewClickListener(val target: Any, val type: Int) :
    View.OnClickListener {

    /**
     * v is used only by branches 4, 11, 12, 14 and 15, which pass it on to static handlers
     * together with the cast target.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val liveTestAdapter = target as PriradorViewHandleImpl
                // containerRef.get() may return null; in that case hiding is skipped, but the
                // reset below still runs.
                val l2View = liveTestAdapter.containerRef.get()
                if (null != l2View) {
                    l2View.visibility = View.INVISIBLE
                }
                // The flag is cleared before d() and h(null, null) are called, so both run after
                // it is false.
                liveTestAdapter.waitingForResult = false
                liveTestAdapter.d()
                liveTestAdapter.h(null, null)
            }
            1 -> {
                (target as BridgeWebView).apply {
                    errorView.visibility = View.GONE
                    reload()
                }
            }
            // Opens the disclaimer URL from string resources with ACTION_VIEW; startActivity
            // throws ActivityNotFoundException if no app can handle the intent.
            2 -> (target as Activity).startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        target.getString(
                            R.string.sdk_disclaimer_url
                        )
                    )
                )
            )
            3 -> {
                val fragment = target as ExpiredCouponFragment
                // Shows the demo video dialog through the hosting activity's FragmentManager;
                // requireActivity throws if the fragment is not attached.
                VideoDemoDialog(
                    "https://storage.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4",
                    "How to Add Course"
                ).show(fragment.requireActivity().supportFragmentManager, "CourseBuyDemo")
            }
            4-> TestCreateResult.onViewClicked(target as TestCreateResult, v)
            5 -> (target as AudioPlayerActivty).apply {
                // Acts only when a player exists and is in STATE_READY: it swaps the play and
                // pause buttons and sets playWhenReady to false, which pauses without releasing
                // the player.
                if (null != player && player!!.playbackState == Player.STATE_READY) {
                    playButton.visibility = View.VISIBLE
                    pauseButton.visibility = View.GONE
                    player!!.playWhenReady = false
                }
            }
            6 -> (target as DownloadVideoPlayer).onBackPressed()
            7 -> (target as JWVideoPlayer).apply {
                showSpeedOptions()
            }
            8->(target as PurchaseActivity).apply {
                // When states are already loaded, a list dialog of state names is shown; otherwise
                // the get_states request is sent instead.
                if (statesList != null && statesList.data.size > 0) {
                    menuType = "1"
                    val dialogBuilder = ListDialogBuilder(activity, stateText, 3)
                    for (i in 0 until statesList.data.size) {
                        // Each element is cast to StatesCitiesData to read its name, so an element
                        // of any other type throws here.
                        dialogBuilder.items.add((statesList.data[i] as StatesCitiesData).name)
                    }
                    // The activity itself receives the chosen item as the dialog's listener.
                    dialogBuilder.listener = this
                    dialogBuilder.show()
                } else {
                    requestHelper.request("https://api.example/index.php/data_model/master_hit/get_states", "",true,false)
                }
            }
            // Acts only when the device is online and pdfisdownloaded is false: it shows a
            // progress dialog, copies the file, then starts a DownloadTask on a new thread. When
            // offline, it shows a toast instead.
            9->(target as PdfDetailScreen).apply {
                if (Helper.isNetworkConnected(this)) {
                    if (!pdfisdownloaded) {
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // setCancelable(false) blocks dismissal by the back key or by touching
                        // outside, so the dialog stays until code dismisses it.
                        dialog.setCancelable(false)
                        dialog.setContentView(com.elranex.android.R.layout.dialog)
                        val progressBar =
                            dialog.findViewById<View>(com.prirador.R.id.progress_horizontal) as ProgressBar
                        val progress = dialog.findViewById<View>(com.elranex.android.R.id.value123) as TextView
                        val textView = dialog.findViewById<View>(com.prirador.R.id.text) as TextView
                        textView.text = "Download Pdf- \n Pdf Download Path - Internal Storage/Download/"
                        val root = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path)
                        // The name is built from namePrefix, pdfName with '#' replaced by '_', and
                        // nameSuffix. With prefix P, suffix S and extension .pdf, "a#b" gives
                        // "/P_a_b_S.pdf", "a#b#c" gives "/P_a_b_cS.pdf" with no underscore before
                        // the suffix, and "a#" splits to one part and gives "/P_a_S.pdf".
                        val pdfname: String = if (pdfName.contains("#")) {
                            // drop trailing empty parts the same way String.split in Java does
                            val split = pdfName.split("#").dropLastWhile { it.isEmpty() }.toTypedArray()
                            val size = split.size
                            if (size == 2) {
                                "/" + namePrefix + "_" + pdfName.replace("#", "_") + "_" + nameSuffix + extension
                            } else {
                                "/" + namePrefix + "_" + pdfName.replace("#", "_") + nameSuffix + extension
                            }
                        } else {
                            "/" + namePrefix + "_" + pdfName + "_" + nameSuffix + extension
                        }
                        // The source folder is the app-specific Pictures directory plus pdfToadd;
                        // getExternalFilesDir returns null when that storage is unavailable, and
                        // the !! then throws outside the try block.
                        val src = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                            .absolutePath + pdfToadd).absolutePath
                        val dst = root.absolutePath
                        try {
                            val f = File(dst)
                            // Creates the destination directory chain if it is missing, before any
                            // file is opened in it.
                            if (!f.exists()) {
                               f.mkdirs()
                            }
                            // Copies src+pdfname to dst+pdfname in 1024-byte chunks; read returns
                            // -1 at end of stream, which ends the loop.
                            val lmInput: InputStream = FileInputStream("$src$pdfname")
                            lmInput.use {
                                val os2: OutputStream = FileOutputStream("$dst$pdfname")
                                os2.use {
                                    val buff = ByteArray(1024)
                                    var len: Int
                                    while (lmInput.read(buff).also { len = it } != -1) {
                                        os2.write(buff, 0, len)
                                    }
                                    lmInput.close()
                                    os2.flush()
                                    os2.close()
                                }
                            }
                        } catch (e: FileNotFoundException) {
                           e.message
                        } catch (e: Exception) {
                           e.message
                        }

                        // DownloadTask receives the dialog and its progress views and runs on its
                        // own thread, while the dialog is shown from this thread.
                        val downloadTask = DownloadTask(this, progressBar, progress, dialog)
                        val i = Thread(downloadTask)
                        i.start()
                        dialog.show()
                        // setLayout is called after show(), which stretches the dialog to full
                        // width with its height wrapped to content.
                        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                } else {
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
                }
            }


            // Sends the get_my_queries request through the fragment's callApi, with an empty
            // second argument and the three flags as given.
            10-> (target as ExamPrepLayer2).callApi("https://api.example/index.php/data_model/help_desk/get_my_queries", "", true, false, false)
            11-> CreatePostActivity.openGallery(target as CreatePostActivity, v)
            12->FeedVideoPlayer.onViewClicked(target as FeedVideoPlayer, v)
            13->(target as BatchListAdapter).apply {
                // Applies the offer only when couponIdsCsv has exactly two comma fields. "10,20"
                // qualifies; "10," drops its trailing empty part and counts as one.
                if (couponIdsCsv.split(",").dropLastWhile { it.isEmpty() }.size == 2) {
                    applyDiscount()
                }
            }
            14->ProfileEditActivity.navigateBack(target as ProfileEditActivity, v)
            15->Profile2Fragment.openProfileEdit(target as Profile2Fragment, v)
            16->(target as PurchaseHistory).finish()
            17->(target as CoinDiscountPanel).apply {
                // Same two-field rule as branch 13, applied to OFF; only trailing empty parts are
                // dropped, so ",5" still counts as two fields and applies the offer.
                if (OFF.split(",").dropLastWhile { it.isEmpty() }.size == 2) {
                    applyOffer()
                }
            }
            18->(target as MyWalletActivity).onBackPressed()
            // Switches the question language by the label's current text: "H/E" loads the Hindi
            // list and sets the label to "E/H", and "E/H" loads the English list and sets it back
            // to "H/E"; any other label does nothing.
            19->(target as TestBaseActivity).apply {
                if (languageText.text == "H/E") {
                    // testData must not be null here, or the !! throws before any view changes.
                    questionList = testData!!.questionsHindi
                    //adapter for Hindi Exam
                    testPadAdapter = TestPadAdapter(questionList, this, null, com.elranex.android.R.layout.single_row_testpad_no, this, "0")
                    // Both adapters are rebuilt from the same new list, so the grid and the number
                    // strip always show the same set of questions.
                    questionNumberAdapter = QuestionNumberAdapter(questionList, this, null, com.elranex.android.R.layout.single_row_testpad_no, this)
                    testPadRecycler!!.adapter = testPadAdapter
                    // Question numbers appear in a six-column vertical grid.
                    val layoutManager = GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false)
                    testPadRecycler!!.layoutManager = layoutManager
                    testPadRecycler!!.itemAnimator = DefaultItemAnimator()
                    questionNumberRecycler!!.adapter = questionNumberAdapter
                    // The number strip scrolls horizontally through the smooth-scrolling layout
                    // manager.
                    val layoutManagerHorizontal = LinearLayoutManagerWithSmoothScroller(this, LinearLayoutManagerWithSmoothScroller.HORIZONTAL, false)
                    questionNumberRecycler!!.layoutManager = layoutManagerHorizontal
                    questionNumberRecycler!!.itemAnimator = DefaultItemAnimator()
                    languageText.text = "E/H"
                    // currentPosition is kept across the switch, so it must also be a valid index
                    // in the new list, or this lookup throws.
                    val questionType = questionList!![currentPosition].getQuestionType()
                    // requireNonNull throws NullPointerException if the question type is null,
                    // before any of the comparisons run.
                    Objects.requireNonNull(questionType)
                    // Only "FIB" opens FIB_TestSeriesFragment; "MT" and every other type open
                    // SC_TestSeriesFragment with the position, the type and canReport.
                    if (questionType == "MT") {
                        fragmentContainer!!.visibility = View.VISIBLE
                        makeFragment(SC_TestSeriesFragment.newInstance(currentPosition, questionList!![currentPosition].getQuestionType(), canReport), "selection", "1")
                    }
                    else if (questionType == "FIB") {
                        fragmentContainer!!.visibility = View.VISIBLE
                        makeFragment(FIB_TestSeriesFragment.newInstance(currentPosition, canReport), "selection", "1")
                    }
                    else {
                        fragmentContainer!!.visibility = View.VISIBLE
                        makeFragment(SC_TestSeriesFragment.newInstance(currentPosition, questionList!![currentPosition].getQuestionType(), canReport), "selection", "1")
                    }
                } else if (languageText.text == "E/H") {
                    // English path, mirroring the Hindi one above with testData.questions and the
                    // opposite label.
                    questionList = testData!!.questions
                    //adapter for English Exam
                    testPadAdapter = TestPadAdapter(questionList, this, null, com.elranex.android.R.layout.single_row_testpad_no, this, "0")
                    questionNumberAdapter = QuestionNumberAdapter(questionList, this, null, com.elranex.android.R.layout.single_row_testpad_no, this)
                    testPadRecycler!!.adapter = testPadAdapter
                    val layoutManager = GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false)
                    testPadRecycler!!.layoutManager = layoutManager
                    testPadRecycler!!.itemAnimator = DefaultItemAnimator()
                    questionNumberRecycler!!.adapter = questionNumberAdapter
                    val layoutManagerHorizontal = LinearLayoutManagerWithSmoothScroller(this, LinearLayoutManagerWithSmoothScroller.HORIZONTAL, false)
                    questionNumberRecycler!!.layoutManager = layoutManagerHorizontal
                    questionNumberRecycler!!.itemAnimator = DefaultItemAnimator()
                    languageText.text = "H/E"
                    // The same index rule and null check apply to the English list.
                    val questionType = questionList!![currentPosition].getQuestionType()
                    Objects.requireNonNull(questionType)
                    // The same type dispatch as in the Hindi path: FIB gets its own fragment, and
                    // all other types share SC_TestSeriesFragment.
                    if (questionType == "MT") {
                        fragmentContainer!!.visibility = View.VISIBLE
                        makeFragment(SC_TestSeriesFragment.newInstance(currentPosition, questionList!![currentPosition].getQuestionType(), canReport), "selection", "1")
                    }
                    else if (questionType == "FIB") {
                        fragmentContainer!!.visibility = View.VISIBLE
                        makeFragment(FIB_TestSeriesFragment.newInstance(currentPosition, canReport), "selection", "1")
                    }
                    else {
                        fragmentContainer!!.visibility = View.VISIBLE
                        makeFragment(SC_TestSeriesFragment.newInstance(currentPosition, questionList!![currentPosition].getQuestionType(), canReport), "selection", "1")
                    }
                }
                }
            20->(target as ReportDialog).apply {
                dismiss()
            }
            else->(target as MyDoubtFragment).apply {
                requireActivity().onBackPressed()
            }
        }
    }
}
