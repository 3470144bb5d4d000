/*
 * Compares question options for the list adapter: rows match by option_id and count as changed
 * only when default or myAnswer differs. The payload lets the adapter repaint only the row
 * background.
 */
package com.elranex.android.pdftestsolution

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.elranex.android.pdftestsolution.model.QuestionOption

class OptionDiffUtil : DiffUtil.ItemCallback<QuestionOption>() {
    override fun areItemsTheSame(oldItem: QuestionOption, newItem: QuestionOption): Boolean =
        oldItem.option_id == newItem.option_id

    override fun areContentsTheSame(oldItem: QuestionOption, newItem: QuestionOption): Boolean {
        return oldItem.default == newItem.default && oldItem.myAnswer == newItem.myAnswer
    }

    override fun getChangePayload(oldItem: QuestionOption, newItem: QuestionOption): Any? {
        // With myAnswer -1, true is returned only when default flipped. Otherwise a Bundle carries
        // the new myAnswer and rightAnswer.
        if (newItem.myAnswer == -1) {
            return if (oldItem.default != newItem.default) true else null
        }
        val bundle = Bundle()
        if (oldItem.myAnswer != newItem.myAnswer) {
            bundle.putInt("myAnswer", newItem.myAnswer)
            bundle.putString("rightAnswer", newItem.rightAnswer)
        }
        return if (bundle.size() == 0) null else bundle
    }


}
