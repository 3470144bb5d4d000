/*
 * Binds each answer option into a row that holds a letter label, a WebView showing the option
 * HTML, and a clickable layout. A full bind goes through OptionViewHolder.setData, which loads the
 * HTML via setOption. It reports clicks to OptionSelected only while the first question's answers
 * list is empty. A partial bind reads the OptionDiffUtil payload: true recolours the row from
 * default, and a Bundle paints the right-answer and wrong-answer backgrounds. Both the given
 * context and the rows' context are cast to PdfTestSolutionActivity, and answers are read from
 * questionBankList[0].
 */
package com.elranex.android.pdftestsolution.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elranex.android.R
import com.elranex.android.Utils.Helper
import com.elranex.android.pdftestsolution.OptionDiffUtil
import com.elranex.android.pdftestsolution.OptionSelected
import com.elranex.android.pdftestsolution.PdfTestSolutionActivity
import com.elranex.android.pdftestsolution.model.QuestionOption

import app.prefs.PrefsManager

class PdfTestOptionAdapter(
    private val context: Context,
    private val optionSelected: OptionSelected
) :
    ListAdapter<QuestionOption, PdfTestOptionAdapter.OptionViewHolder>(OptionDiffUtil()) {
    /**
     * Character code of 'A'; setData adds the row position to it, so position 2 gives the label
     * "C.".
     */
    var char = 65


    // Clicks inside the rendered option reach the option layout through the "Android" JavaScript bridge.
    @SuppressLint("SetJavaScriptEnabled")
    fun setOption(tvQuestion: WebView, optionLayout: RelativeLayout, questionString: String) {
        var question = questionString
        // showToast ignores its text. The script exists only so that a tap anywhere on the
        // wrapping div fires the row's click listener.
        question = "<div onClick=\"showAndroidToast('Hello Android!')\" >" + question +
            "</div>\n<script type=\"text/javascript\">\n    function showAndroidToast(toast) {\n        Android.showToast(toast);\n    }\n</script>"

        tvQuestion.setBackgroundColor(Color.TRANSPARENT)
        tvQuestion.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        tvQuestion.settings.javaScriptEnabled = true
        tvQuestion.settings.setGeolocationEnabled(true)
        tvQuestion.isLongClickable = false
        tvQuestion.addJavascriptInterface(
            WebAppInterface(
                context,
                tvQuestion,
                optionLayout
            ), "Android"
        )
        try {
            tvQuestion.settings.javaScriptEnabled = true

            tvQuestion.setLongClickable(false);
            tvQuestion.setOnLongClickListener(Helper.WebViewLongClickListener(tvQuestion))
            // All three branches wrap the text in a white font when the dark_theme preference is
            // set and in a black font otherwise. Only content containing math-tex also passes
            // through Helper.formatMathTex.
            tvQuestion.loadDataWithBaseURL(
                "null",
                if (question.contains("math-tex")) {
                    if (PrefsManager.getInstance().sharedPreferences.getBoolean(
                            "dark_theme",
                            false
                        )
                    ) Helper.formatMathTex("<font color='white'>" + question + "</font>") else Helper.formatMathTex(
                        "<font color='black'>" + question + "</font>"
                    )
                } else if (question.contains("&lt") || question.contains("&gt")) {
                    if (PrefsManager.getInstance().sharedPreferences.getBoolean(
                            "dark_theme",
                            false
                        )
                    ) "<font color='white'>" + question + "</font>" else "<font color='black'>" + question + "</font>"
                } else {
                    if (PrefsManager.getInstance().sharedPreferences.getBoolean(
                            "dark_theme",
                            false
                        )
                    ) "<font color='white'>" + question + "</font>" else "<font color='black'>" + question + "</font>"
                },
                "text/html",
                "UTF-8",
                "about:blank"
            )
        } catch (e: Exception) {
            e.message
        }
        tvQuestion.isLongClickable = false
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                com.elranex.android.R.layout.pdf_test_option_solution,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Reads the item by adapterPosition rather than the position argument. getItem must not
        // yield null here, or the !! throws.
        val option = getItem(holder.adapterPosition)
        holder.setData(option!!, holder.adapterPosition)
    }

    /**
     * ListAdapter delivers the OptionDiffUtil payloads here when an item's contents changed.
     * Several payloads may be queued, but only the first is read.
     */
    override fun onBindViewHolder(
        holder: OptionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty list means a full rebind: the item is new, or getChangePayload returned null.
        if (payloads.isEmpty()) {
            val option = getItem(holder.adapterPosition)
            holder.setData(option!!, holder.adapterPosition)
        } else {
            // true arrives when myAnswer is -1 and default flipped. Only the background is
            // swapped, and the WebView keeps its loaded HTML.
            if (payloads[0] == true) {
                val option = getItem(holder.adapterPosition)
                // default must be non-null. true shows the selected background and false shows the
                // unselected one.
                if (option!!.default!!) {
                    holder.optionLayout.background =
                        context.resources.getDrawable(com.elranex.android.R.drawable.bg_mcq_selected, null)
                } else if (!option.default!!) {
                    holder.optionLayout.background =
                        context.resources.getDrawable(com.elranex.android.R.drawable.bg_mcq_unselected, null)
                }
            } else {
                // Only types "", "MC" and "SC" are handled. For any other type, a Bundle payload
                // leaves the row unchanged.
                when ((context as PdfTestSolutionActivity).questionBankList[0].questionType) {
                    "", "MC", "SC" -> {
                        val bundle = payloads[0] as Bundle
                        // rightAnswer holds 1-based option numbers, comma-separated when there are
                        // several. Each row is matched by its own option number, as empty options
                        // have no row. The "0" default matches no row.
                        val opNo = context.optionNumbers(context.questionBankList[0])[position]
                        val righ_answer = bundle.getString("rightAnswer", "0")
                        // Example: "1, 3" splits into "1" and " 3", and each is trimmed before it
                        // is compared with this row's option number.
                        if (righ_answer.contains(",")) {
                            val list_of_right_answer = righ_answer.split(",").toTypedArray()
                            if (list_of_right_answer.size > 1) {
                                // Order matters here. A non-matching entry may paint the
                                // wrong-answer background first, but a later match overwrites it
                                // with selected and ends the loop. So for "1, 3", the row with
                                // option number 3 ends selected even if its answers entry is "1".
                                for (answerNumber in list_of_right_answer) {
                                    if (answerNumber.trim().toIntOrNull() == opNo) {
                                        holder.optionLayout.background = (context as PdfTestSolutionActivity)
                                            .resources.getDrawable(
                                                com.elranex.android.R.drawable.bg_mcq_selected,
                                                null
                                            )
                                        break
                                    } else {
                                        if (context.questionBankList[0].answers.isNotEmpty()) {
                                            // answers is indexed by row position, while the right
                                            // answer is matched by option number. A "1" at this
                                            // position paints the wrong-answer background, and
                                            // rows that neither match nor hold "1" keep their
                                            // current background.
                                            if (context.questionBankList[0].answers[position] == "1") {
                                                holder.optionLayout.background =
                                                    (context as PdfTestSolutionActivity).resources.getDrawable(
                                                        com.elranex.android.R.drawable.bg_mcq_wrong_answer,
                                                        null
                                                    )
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (opNo == list_of_right_answer[0].toInt()) {
                                    holder.optionLayout.background = (context as PdfTestSolutionActivity)
                                        .resources.getDrawable(
                                            com.elranex.android.R.drawable.bg_mcq_selected,
                                            null
                                        )
                                } else {
                                    if (context.questionBankList[0].answers.isNotEmpty()) {
                                        if (context.questionBankList[0].answers[position] == "1") {
                                            holder.optionLayout.background =
                                                (context as PdfTestSolutionActivity).resources.getDrawable(
                                                    com.elranex.android.R.drawable.bg_mcq_wrong_answer,
                                                    null
                                                )
                                        }
                                    }
                                }
                            }
                        } else {
                            // A single number is parsed with toInt as it stands, without trimming.
                            // For example, "2" paints the row whose option number is 2 as
                            // selected.
                            if (opNo == righ_answer.toInt()) {
                                holder.optionLayout.background = (context as PdfTestSolutionActivity)
                                    .resources.getDrawable(
                                        com.elranex.android.R.drawable.bg_mcq_selected,
                                        null
                                    )
                            } else {
                                if (context.questionBankList[0].answers.isNotEmpty()) {
                                    if (context.questionBankList[0].answers[position] == "1") {
                                        holder.optionLayout.background =
                                            (context as PdfTestSolutionActivity).resources.getDrawable(
                                                com.elranex.android.R.drawable.bg_mcq_wrong_answer,
                                                null
                                            )
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Looks up its three views once per inflated row, and setData refills them each time the row
     * is bound to an item.
     */
    inner class OptionViewHolder(val binding: View) : RecyclerView.ViewHolder(binding) {
        val optionNumber: TextView = binding.findViewById(R.id.option_number)
        val tvQuestion: WebView = binding.findViewById(R.id.tv_question)
        val optionLayout: RelativeLayout = binding.findViewById(R.id.optionLayout)

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun setData(option: QuestionOption, position: Int) {
            // Position 0 gives "A." and position 3 gives "D.". The label follows the row position,
            // not the option number used on the payload path.
            optionNumber.text = ("" + (char + position).toChar()) + "."
            setOption(tvQuestion, optionLayout, option.option)
            // Sets the background on every full bind, because a recycled row may still carry the
            // background of the last item it showed.
            if (option.default!!) {
                optionLayout.background =
                    binding.context.resources.getDrawable(com.elranex.android.R.drawable.bg_mcq_selected, null)
            } else if (!option.default!!) {
                optionLayout.background =
                    binding.context.resources.getDrawable(com.elranex.android.R.drawable.bg_mcq_unselected, null)
            }
            // Reports the row position, not option_id, and only while answers is empty. After
            // that, taps do nothing, including taps forwarded from the WebView.
            optionLayout.setOnClickListener {
                if ((binding.context as PdfTestSolutionActivity).questionBankList[0].answers.isEmpty()) {
                    optionSelected.optionItem(position)
                }
            }
        }
    }


    /**
     * Page script calls this object under the name "Android". mContext must be an
     * AppCompatActivity, since showToast casts it.
     */
    class WebAppInterface(var mContext: Context, var web: WebView, var vgg: RelativeLayout) {
        /**
         * JavaScript interface methods are invoked off the UI thread, so the click is posted to
         * the UI thread before it touches the view.
         */
        @JavascriptInterface
        fun showToast(toast: String?) {
            (mContext as AppCompatActivity).runOnUiThread {
                vgg.performClick()
            }
        }

        companion object {
            /** Clicks the option layout the question belongs to. */
            @JvmStatic
            fun clickOptionLayout(webAppInterface: WebAppInterface) {
                // Calls performClick on the caller's thread directly, without the runOnUiThread
                // hop that showToast uses.
                webAppInterface.vgg.performClick()
            }
        }
    }
}
