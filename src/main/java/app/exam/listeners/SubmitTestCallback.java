/*
 * On confirm, builds one JSON answer object per question in question-bank order and stores the
 * array on the quiz. It then cancels the timer and sends the answers with the quiz's save-test
 * network call.
 */
package app.exam.listeners;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elranex.android.Model.Courses.quiz.Questions;
import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.courses.Fragment.Quiz;

import java.util.Iterator;

public class SubmitTestCallback implements DialogUtils.ConfirmListener {
	public final Quiz quiz;

	public SubmitTestCallback(Quiz quiz) {
		this.quiz = quiz;
	}

	@Override
	public void onConfirm() {
		Quiz current = quiz;
		// A fresh array replaces any earlier one, so a second confirm rebuilds the list rather
		// than appending to it.
		current.answerArray = new JsonArray();
		Iterator iterator = quiz.testData.getQuestion_bank().iterator();
		while (iterator.hasNext()) {
			Questions question = (Questions) iterator.next();
			JsonObject object = new JsonObject();
			String id = question.getId();
			object.addProperty("question_id", id);
			// A null or empty answer is sent as "". For example, unanswered question "12" gives
			// {"question_id":"12","answer":""}.
			String answer = TextUtils.isEmpty(question.getUser_answer()) ? "" : question.getUser_answer();
			object.addProperty("answer", answer);
			current.answerArray.add(object);
		}
		quiz.timer.cancel();
		quiz.networkCall("https://api.example/index.php/data_model/courses/Test_series/save_test", "", true, false, false);
	}
}
