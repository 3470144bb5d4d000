/*
 * Kotlin no-argument callback that sets the course's cover video URL on the adapter's player, then
 * runs BackgroundTask with 7 on AsyncTask's shared executor.
 */
package app.courses.click;

import android.os.AsyncTask;

import app.async.BackgroundTask;

import com.elranex.android.Model.COURSEDETAIL.CourseDetail;

import kotlin.jvm.functions.Function0;

public final class CourseDetailCallback implements Function0 {
    public final CourseListAdapter2.TileAdapter holder;
    public final CourseDetail detail;

    @Override
    public final Object invoke() {
        holder.adapter.coverVideoView.setVideoUrl(detail.getData().getCourseDetail().getCover_video());
        Runnable callback = new BackgroundTask(holder, 7);
        AsyncTask.execute(callback);
        // Returns null because Function0 requires an Object result.
        return null;
    }

    public CourseDetailCallback(CourseListAdapter2.TileAdapter holder, CourseDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }
}
