/*
 * Room database held as one shared instance. getInstance builds it lazily from the application
 * context and returns the same object while that context is unchanged, and getDatabase and
 * getAppDatabase route to it. The constructor passes the database name and the nineteen table
 * classes to RoomDatabase. The DAOs are made once, as field initializers, each given this
 * database. The accessors return those same objects, so every caller shares one DAO of each kind
 * for the life of the instance.
 */
package com.elranex.android.Room;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.elranex.android.table.APITABLE;
import com.elranex.android.table.ConfigTable;
import com.elranex.android.table.CourseDataTable;
import com.elranex.android.table.CourseMetaTable;
import com.elranex.android.table.HomeApiStatusTable;
import com.elranex.android.table.MasteAllCatTable;
import com.elranex.android.table.MasterCat;
import com.elranex.android.table.ModelReview;
import com.elranex.android.table.MycourseTable;
import com.elranex.android.table.OmrSubmitTable;
import com.elranex.android.table.PigibagTable;
import com.elranex.android.table.PostDataTable;
import com.elranex.android.table.TableReviewStore;
import com.elranex.android.table.TestTable;
import com.elranex.android.table.UserHistroyTable;
import com.elranex.android.table.UserWiseCourseTable;
import com.elranex.android.table.VideoTable;
import com.elranex.android.table.VideosDownload;
import com.elranex.android.table.YoutubePlayerTable;

import app.db.ApiTableDao;
import dao.ApiStatusDao;
import dao.ChatDatabaseDao;
import dao.CourseMetaDao;
import dao.ConfigDao;
import dao.DaoProvider;
import dao.DownloadDao;
import dao.DownloadRecordDao;
import dao.MasterAllCatDao;
import dao.MasterCatDao;
import dao.OmrDao;
import dao.PostDataDao;
import dao.ResultDao;
import dao.ReviewStoreDao;
import dao.UserWiseCourseDao;
import dao.VideoProvider;
import dao.WatchProgressDao;
import db.CourseDao;
import sl.CourseDataDaoImpl;

/**
 * The app's local database: one table per class in com.elranex.android.table that the app stores,
 * reached through one DAO each. A single instance serves the whole app.
 */
public class UtkashRoom extends RoomDatabase {
    /**
     * Written and read only inside the synchronized getInstance, which both aliases also go
     * through.
     */
    private static UtkashRoom instance;
    /**
     * The application context the instance was built for; the constructor leaves it null, so
     * getInstance must assign it.
     */
    private Context appContext;

    /**
     * Field initializers run right after the superclass constructor returns. Each DAO is therefore
     * handed a database that has already received its name and tables, while appContext is still
     * null.
     */
    private final DownloadDao videoDownloadDao = new DownloadDao(this);
    private final CourseDao courseStorage = new CourseDao(this);
    private final ResultDao resultDao = new ResultDao(this);
    private final ApiTableDao apiTableDao = new ApiTableDao(this);
    private final ApiStatusDao homeApiStatusDao = new ApiStatusDao(this);
    private final CourseDataDaoImpl courseDataDao = new CourseDataDaoImpl(this);
    private final PostDataDao postDataDao = new PostDataDao(this);
    private final DaoProvider pigibagDao = new DaoProvider(this);
    private final MasterCatDao masterCatDao = new MasterCatDao(this);
    private final MasterAllCatDao masterAllCatDao = new MasterAllCatDao(this);
    private final OmrDao omrDao = new OmrDao(this);
    private final ReviewStoreDao reviewstoreDao = new ReviewStoreDao(this);
    private final ChatDatabaseDao chatDatabaseDao = new ChatDatabaseDao(this);
    private final DownloadRecordDao userHistoryDao = new DownloadRecordDao(this);
    private final WatchProgressDao watchProgressDao = new WatchProgressDao(this);
    private final VideoProvider videoProvider = new VideoProvider(this);
    private final UserWiseCourseDao userWiseCourseStore = new UserWiseCourseDao(this);
    private final CourseMetaDao courseMetaStore = new CourseMetaDao(this);
    private final ConfigDao configDao = new ConfigDao(this);

    private UtkashRoom(Context context) {
        super(context, "UtkashRoom", VideosDownload.class, MycourseTable.class, TestTable.class, APITABLE.class,
                HomeApiStatusTable.class, CourseDataTable.class, PostDataTable.class, PigibagTable.class, MasterCat.class,
                MasteAllCatTable.class, OmrSubmitTable.class, TableReviewStore.class, ModelReview.class,
                UserHistroyTable.class, YoutubePlayerTable.class, VideoTable.class, UserWiseCourseTable.class, CourseMetaTable.class, ConfigTable.class);
    }

    public static synchronized UtkashRoom getInstance(Context context) {
        // Contexts are compared by identity: the instance is built on the first call or rebuilt
        // when a different application context object arrives, and is otherwise reused.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new UtkashRoom(context.getApplicationContext());
            // Without this assignment appContext would stay null, and every later call would build
            // a new database.
            instance.appContext = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Same result as getInstance, including its locking.
     */
    public static UtkashRoom getDatabase(Context context) {
        return getInstance(context);
    }

    public static UtkashRoom getAppDatabase(Context context) {
        return getInstance(context);
    }

    /**
     * Each accessor returns the field built with the instance, never a new DAO.
     */
    public DownloadDao videoDownloadDao() {
        return videoDownloadDao;
    }

    public CourseDao getCourseStorage() {
        return courseStorage;
    }

    public ResultDao getResultDao() {
        return resultDao;
    }

    public ApiTableDao apiTableDao() {
        return apiTableDao;
    }

    public ApiStatusDao homeApiStatusDao() {
        return homeApiStatusDao;
    }

    public CourseDataDaoImpl courseDataDao() {
        return courseDataDao;
    }

    public PostDataDao postDataDao() {
        return postDataDao;
    }

    /**
     * pigibagDao hands back the DaoProvider field.
     */
    public DaoProvider pigibagDao() {
        return pigibagDao;
    }

    public ConfigDao configDao() {
        return configDao;
    }

    public MasterCatDao masterCatDao() {
        return masterCatDao;
    }

    public MasterAllCatDao masterAllCatDao() {
        return masterAllCatDao;
    }

    public OmrDao getOmrDao() {
        return omrDao;
    }

    public ReviewStoreDao getReviewstoreDao() {
        return reviewstoreDao;
    }

    public ChatDatabaseDao chatDatabaseDao() {
        return chatDatabaseDao;
    }

    /**
     * userHistoryDao hands back the DownloadRecordDao field.
     */
    public DownloadRecordDao userHistoryDao() {
        return userHistoryDao;
    }

    public WatchProgressDao watchProgressDao() {
        return watchProgressDao;
    }

    public VideoProvider getVideoProvider() {
        return videoProvider;
    }

    public UserWiseCourseDao userWiseCourseStore() {
        return userWiseCourseStore;
    }

    public CourseMetaDao courseMetaStore() {
        return courseMetaStore;
    }
}
