/*
 * Shows the signed-in user's history list from the Room database, or an empty-state layout when
 * there are no rows. onCreate sets the status bar colour, opens the database and wires three click
 * handlers. onResume then either hands work to a background ActionTask or loads the history
 * directly, depending on the stored sign_url flag. The database field is set in onCreate and read
 * in onResume, so that call order is required.
 */
package com.elranex.android.UserHistory;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.DialogActionHandler;
import app.ui.actions.RatingClickHandler;
import app.ui.actions.ViewActionFunction;

import com.airbnb.lottie.LottieAnimationView;
import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.UserHistroyTable;

import java.util.ArrayList;
import java.util.List;

import app.adapters.UserHistoryAdapter;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import dao.DownloadRecordDao;

import clicks.FunctionClickListener;

import app.action3.ActionTask;

import app.prefs.PrefsManager;

public class UserHistoryActivity extends AppCompatActivity   {

    public RecyclerView recyclerView;
    public UserHistoryAdapter adapter;
    public Button backButton;
    public UtkashRoom database;
    /**
     * Starts empty and is replaced by the query result in onResume.
     */
    public List<UserHistroyTable>HistoryList=new ArrayList<>();
    public TextView myLibraryText;
    public LinearLayout emptyLayout;

    public List<CourseLockModel> lockedCourses = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        database=null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       Helper.setupActivity(UserHistoryActivity.this);
        setContentView(R.layout.activity_user_histroy);
        // Every setup step sits in one try block, so an exception stops the remaining steps and
        // leaves later view fields null.
        try {
            Window window = getWindow();
            // draw system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


            database = UtkashRoom.getInstance(this);
            ((FrameworkSQLiteDatabase) database.c.getWritableDatabase()).b();

            recyclerView = findViewById(R.id.download_recycler);
            RelativeLayout no_data_RL=findViewById(R.id.no_data_found_RL);
            emptyLayout=findViewById(R.id.emptyLayout);
            myLibraryText=findViewById(R.id.myLibraryTxt);
            backButton=findViewById(R.id.backBtn);

            ImageView image_back=findViewById(R.id.image_back);
            image_back.setOnClickListener(new FunctionClickListener(new DialogActionHandler(this, 6)));
            myLibraryText.setOnClickListener(new FunctionClickListener(new RatingClickHandler(this,10)));
            backButton.setOnClickListener(new FunctionClickListener(new ViewActionFunction(this,11)));
            // The Lottie view keeps its layout visibility unless isSpecialDay is true, in which
            // case it is made visible.
            if (MakeMyExam.isSpecialDay()){
                LottieAnimationView animationView=findViewById(R.id.lottieView1);
                animationView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // sign_url decides the path: when true, only ActionTask with code 10 runs, on AsyncTask's
        // shared background executor.
        if (PrefsManager.getInstance().sharedPreferences.getBoolean("sign_url", false)) {

        AsyncTask.execute(new ActionTask(this,10));
        }
        else {
            // commit writes the flag synchronously before loading, so later resumes take the first
            // branch while the flag stays true.
            PrefsManager.getInstance().editor.putBoolean("sign_url", true).commit();
            DownloadRecordDao courseDao = database.userHistoryDao();
            // The query runs here on the main thread, filtered by the static MakeMyExam.userId.
            HistoryList = courseDao.getHistory(MakeMyExam.userId);
            // Any row shows the list and hides the empty layout. Zero rows do the reverse, and the
            // RecyclerView keeps whatever adapter it already had.
            if(HistoryList.size()>0)
            {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A new adapter is built on each direct load and is given the same database
                // instance.
                adapter=new UserHistoryAdapter(this,HistoryList,database);
                recyclerView.setAdapter(adapter);
            }else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

}
