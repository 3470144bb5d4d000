/*
 * Writes each course's lock message into the download table for the current user. The row is found
 * by a key that StringUtils.buildKey builds from the course with "#" as the separator. The courses
 * come from the MyCourse data list, and lockedIds decides which of them keep a message.
 */
package app.listeners4;

import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.model.MyCourse;

import java.util.HashSet;
import java.util.Objects;

import app.checks.StringUtils;

public final class CourseDownloadSyncTask implements Runnable {
    public final DownloadViewPagerActivity activity;
    public final MyCourse course;
    /**
     * Ids treated as locked; membership is tested with the set's equals and hashCode on getId()
     * values.
     */
    public final HashSet lockedIds;

    @Override // java.lang.Runnable
    public final void run() {
        DownloadViewPagerActivity downloadViewPagerActivity = this.activity;
        MyCourse myCourse = this.course;
        HashSet hashSet = this.lockedIds;
        int i = DownloadViewPagerActivity.DEFAULT_CODE;
        Objects.requireNonNull(downloadViewPagerActivity);
        // Store each course's lock message, or an empty one when the course is not locked
        for (Courselist courselist : myCourse.getData()) {
            // All three checks must pass, so a locked course with a null or empty lock message
            // falls through and has its stored message reset to empty.
            if (hashSet.contains(courselist.getId()) && courselist.getLock_message() != null && !courselist.getLock_message().isEmpty()) {
                // Both branches build the same key, so locked and unlocked courses update the same
                // row and differ only in the message written.
                downloadViewPagerActivity.database.videoDownloadDao().updateLockMessage(StringUtils.buildKey(courselist, new StringBuilder(), "#"), courselist.getLock_message(), MakeMyExam.userId);
                courselist.getId();
                continue;
            }
            downloadViewPagerActivity.database.videoDownloadDao().updateLockMessage(StringUtils.buildKey(courselist, new StringBuilder(), "#"), "", MakeMyExam.userId);
            courselist.getId();
        }
    }

    public CourseDownloadSyncTask(DownloadViewPagerActivity downloadViewPagerActivity, MyCourse myCourse, HashSet hashSet) {
        this.activity = downloadViewPagerActivity;
        this.course = myCourse;
        this.lockedIds = hashSet;
    }
}
