/*
 * Keeps one playback time per video, user and audio flag. isRecordExist checks for a row, insert
 * adds one, and updateTime changes it.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.YoutubePlayerTable;

/**
 * The playback position of each video or audio (YoutubePlayerTable).
 */
public class WatchProgressDao {
    private final RoomDatabase database;

    public WatchProgressDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(YoutubePlayerTable progress) {
        database.insert(progress);
    }

    public boolean isRecordExist(String videoId, String userId, String isAudio) {
        return database.exists("SELECT * FROM YoutubePlayerTable WHERE videoid = ? AND userid = ? AND isaudio = ?", videoId, userId, isAudio);
    }

    public void updateTime(long time, String videoId, String userId, String isAudio) {
        // Changes only an existing row. With no match, the time is not stored.
        database.execute("UPDATE YoutubePlayerTable SET youtubetime = ? WHERE videoid = ? AND userid = ? AND isaudio = ?", time, videoId, userId, isAudio);
    }
}
