/*
 * Runs on the Timer's thread and posts runnable to handler on each tick; while
 * activity.timerPaused is true, ticks are dropped, not queued for later.
 */
package app.listeners2;

import android.os.Handler;

import com.elranex.android.Login.Activity.LoginWithOtp;

import java.util.TimerTask;

public class LoginTimerTask extends TimerTask {
  public final LoginWithOtp activity;
  public final Handler handler;
  public final Runnable runnable;

  public LoginTimerTask(LoginWithOtp activity, Handler handler, Runnable runnable) {
    this.activity = activity;
    this.handler = handler;
    this.runnable = runnable;
  }

  @Override
  public void run() {
    if (!activity.timerPaused) {
      handler.post(runnable);
    }
  }
}
