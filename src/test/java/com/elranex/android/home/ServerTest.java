package com.elranex.android.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.prefs.PrefsManager;

/** A signed-in user (id 42) and the server stand-in answering from a temporary data folder. */
public abstract class ServerTest extends LoginTestBase {
    @Before
    public void signInUser() {
        PrefsManager.getInstance().saveUser(new Gson().fromJson(
                "{\"id\":\"42\",\"name\":\"Asha\",\"mobile\":\"9000000042\",\"preferences\":[{\"sub_cat\":\"12\"}]}", Data.class));
        RuntimeEnvironment.getApplication().onCreate();
        clearDatabase();
    }

    /** The database outlives a test: each one starts and ends without stored courses and categories. */
    @After
    public void clearDatabase() {
        UtkashRoom database = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());
        database.getCourseStorage().clear();
        database.execute("DELETE FROM MasterCat");
        database.execute("DELETE FROM MasteAllCatTable");
        database.execute("DELETE FROM CourseDataTable");
    }

    /** Runs the main looper until the condition holds (replies come back on it) or 10 s pass, then once more. */
    @Override
    protected void await(BooleanSupplier condition) {
        super.await(condition);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String userId() {
        return MakeMyExam.userId;
    }
}
