/*
 * Opens ViewSolutionActivity for a quiz result when the result holds at least one dumped question.
 * The full report goes through PrefsManager as JSON under "testresult", and the rest of the
 * context goes through intent extras.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.activity.ViewSolutionActivity;
import com.elranex.android.testmodule.fragment.QuizResultScreenNew;

import app.helpers.ConverterUtils;
import app.prefs.PrefsManager;
import app.checks.StringUtils;

public class ViewSolutionClickListener implements View.OnClickListener{
    public final QuizResultScreenNew screen;

    public ViewSolutionClickListener(QuizResultScreenNew instance) {
        screen = instance;
    }

    @Override
    public void onClick(View v) {
        // The checks run left to right, so each null check guards the calls after it;
        // countDumpQuestions must then report more than zero questions.
        if (screen.resultReport != null && screen.resultReport.getData() != null && screen.resultReport.getData().getQuestion_dump() != null && ConverterUtils.countDumpQuestions(screen.resultReport) > 0) {
            // The report is stored before the intent is built, so the solution screen can read it
            // back under "testresult".
            PrefsManager.getInstance().editor.putString("testresult", new Gson().toJson(screen.resultReport)).commit();
            Intent intent = new Intent(screen.context, ViewSolutionActivity.class);
            intent.putExtra("test_segment_id", screen.testSegmentId);
            intent.putExtra("name", screen.testName);
            // Only the first language id is used. When it is "1" or "2", it replaces screen.lang;
            // any other value keeps the earlier language. For "2,1" the language becomes 2.
            if (StringUtils.splitLanguageIds(screen.resultReport, ",")[0].equals("1")) {
                screen.lang = Integer.parseInt(StringUtils.splitLanguageIds(screen.resultReport, ",")[0]);
            } else if (StringUtils.splitLanguageIds(screen.resultReport, ",")[0].equals("2")) {
                screen.lang = Integer.parseInt(StringUtils.splitLanguageIds(screen.resultReport, ",")[0]);

            }

            intent.putExtra("Lang", screen.lang);
            // analyticsFlag "1" (case ignored) is sent as "yes", and any other value as "no".
            intent.putExtra("analyticsData", screen.analyticsFlag.equalsIgnoreCase("1")?"yes":"no");
            intent.putExtra("is_QRTEST", screen.isQrTest);
            intent.putExtra("courseId", screen.courseId);
            Helper.openActivity(intent, screen.context);
        } else {
            // Shown when the report, its data or its question dump is missing, or when it holds no
            // questions.
            Toast.makeText(screen.context, "No View Solution Found Please try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
