/*
 * Runs on the Timer's thread and posts runnable to handler on each tick unless activity.paused is
 * true, in which case that tick is dropped rather than queued.
 */
package app.listeners2;

import android.os.Handler;

import com.elranex.android.Login.Activity.SignInActivity;

import java.util.TimerTask;

public class SignInTimerTask extends TimerTask {
  public final SignInActivity activity;
  public final Handler handler;
  public final Runnable runnable;

  public SignInTimerTask(SignInActivity activity, Handler handler, Runnable runnable) {
    this.activity = activity;
    this.handler = handler;
    this.runnable = runnable;
  }

  @Override
  public void run() {
    if (!activity.paused) {
      handler.post(runnable);
    }
  }
}
