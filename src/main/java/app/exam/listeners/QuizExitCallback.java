/*
 * On confirm, writes the quiz's remaining time, question count and a resume flag into its test
 * data. It then cancels the timer and finishes the hosting activity.
 */
package app.exam.listeners;

import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.courses.Fragment.Quiz;

public class QuizExitCallback implements DialogUtils.ConfirmListener {
	public final Quiz quiz;

	public QuizExitCallback(Quiz quiz) {
		this.quiz = quiz;
	}

	@Override
	public void onConfirm() {
		this.quiz.testData.getBasic_info().setTime_in_mins(String.valueOf(this.quiz.timeLeft));
		this.quiz.testData.setResume(true);
		Quiz current = this.quiz;
		current.testData.setQuesCount(current.quesCount);
		this.quiz.timer.cancel();
		this.quiz.activity.finish();
	}
}
