package com.elranex.android.courses.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.testmodule.activity.ViewSolutionActivity;
import com.elranex.android.Started;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    private static final String RANKS = "\"top_ten_list\":[{\"rank\":\"1\",\"name\":\"Asha\",\"marks\":\"8\"},{\"rank\":\"2\",\"name\":\"Ravi\",\"marks\":\"4\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        write("data_model/test/get_test_result.json", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"test_series_name\":\"Mock 1\",\"marks\":\"4\",\"user_rank\":\"2\","
                + "\"correct_count\":\"1\",\"incorrect_count\":\"1\",\"non_attempt\":\"1\",\"lang_id\":\"1\"," + RANKS + ",\"question_dump\":[{},{},{}],\"questions\":["
                + "{\"id\":\"q1\",\"question\":\"2+2?\",\"option1\":\"4\",\"option2\":\"5\",\"answer\":\"1\",\"answers\":[\"1\",\"0\"],\"isCorrect\":1,\"state\":\"answered\"},"
                + "{\"id\":\"q2\",\"question\":\"3+3?\",\"option1\":\"6\",\"option2\":\"7\",\"answer\":\"1\",\"answers\":[\"0\",\"1\"],\"isCorrect\":0,\"state\":\"answered\"},"
                + "{\"id\":\"q3\",\"question\":\"5+5?\",\"option1\":\"10\",\"option2\":\"11\",\"answer\":\"1\",\"isCorrect\":0,\"state\":\"\"}]}}");
        write("data_model/test/get_test_leaderboard.json", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{" + RANKS + "}}");
        server = AppServer.start(0, folder.getRoot());
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.api.url");
    }

    @Test
    public void showsResultSolutionsByStateAndLeaderBoard() throws Exception {
        // The extras TestSubmissionActivity sends after a TestBase rating.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("show_leader", "1").putExtra("frag_type", "resultscreen")
                .putExtra("status", "7").putExtra("courseId", "11").putExtra("name", "Mock 1").putExtra("first_attempt", "1");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        awaitText(quiz, R.id.marksText, "Marks: 4");
        assertEquals("Rank: 2", text(quiz, R.id.rankText));
        assertEquals("Incorrect: 1", text(quiz, R.id.incorrectText));
        assertEquals("2. Ravi", ((TextView) ((ViewGroup) quiz.findViewById(R.id.topRankRecycler)).getChildAt(1).findViewById(R.id.nameTV)).getText().toString());
        assertEquals("7", new JSONObject(AppServer.lastBody("data_model/test/get_test_result")).getString("test_id"));

        quiz.findViewById(R.id.viewSolutionBtn).performClick();
        Intent solutions = Started.next(quiz);
        ViewSolutionActivity solution = Robolectric.buildActivity(ViewSolutionActivity.class, solutions).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Question 1 of 3", text(solution, R.id.sectionText));
        ((Spinner) solution.findViewById(R.id.filterSpinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Question 1 of 1", text(solution, R.id.sectionText));
        assertEquals("3+3?", text(solution, R.id.questionTitle));
        assertEquals("Incorrect", text(solution, R.id.stateText));
        assertEquals("Correct Answer: 1\nYour Answer: B", text(solution, R.id.answerText));
        ((Spinner) solution.findViewById(R.id.filterSpinner)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5+5?", text(solution, R.id.questionTitle));
        assertEquals("Unattempted", text(solution, R.id.stateText));

        quiz.findViewById(R.id.leaderBoardBtn).performClick();
        QuizActivity board = Robolectric.buildActivity(QuizActivity.class, Started.next(quiz)).setup().get();
        ViewGroup rows = board.findViewById(R.id.leaderBoardRecycler);
        long end = System.currentTimeMillis() + 10_000;
        while (rows.getChildCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("1. Asha", ((TextView) rows.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
    }

    private void write(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitText(Activity activity, int id, String expected) {
        long end = System.currentTimeMillis() + 10_000;
        while (!expected.equals(text(activity, id)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(expected, text(activity, id));
    }
}
