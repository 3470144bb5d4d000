/*
 * One class serving four callback roles for different screens, each casting the stored target to
 * the class it expects. updateBatchList pushes a new batch list into a batch fragment and its
 * adapter. onActivityResult passes an SMS consent result to the OTP screen. onMediaButtonEvent
 * maps media play and pause keys onto a live player, and onChanged forwards an observed string to
 * one of two feed screens. Only onChanged reads the type field; the other methods depend on the
 * target alone.
 */
package app.listeners3;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import c1.l_2;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.elranex.android.CourseTransfer.OtpActivity;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.feeds.activity.FeedDetails;
import com.elranex.android.feeds.activity.PinnedPostActivity;
import com.elranex.android.home.Fragment.BatchFragment;

import app.payment.clicks.BatchListAdapter;

import java.util.ArrayList;

public final class MultiCallbackHandler implements e.b_2, MediaSessionConnector.MediaButtonEventHandler, l_2 {
   public final int type;
   public final Object target;

   public MultiCallbackHandler(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   public void updateBatchList(ArrayList batches) {
      ((BatchFragment)this.target).batchData.setBatchcourse(batches);
      // The adapter comes from a static field of BatchFragment, not from the target instance, so
      // the update reaches whichever adapter that field currently holds. notifyDataSetChanged then
      // redraws the whole list.
      BatchListAdapter batchAdapter = BatchFragment.batchAdapter;
      batchAdapter.batches = batches;
      batchAdapter.notifyDataSetChanged();
   }

   @Override
   public void onActivityResult(Object result) {
      OtpActivity otpActivity = (OtpActivity)this.target;
      e.a_2 activityResult = (e.a_2)result;
      int resultCode = activityResult.a_4;
      // The OTP fields are re-enabled whenever the result is not OK or carries no data.
      Intent data = activityResult.b;
      // On success, the SMS text is read from the standard SMS consent message extra and handed to
      // readOtpFromSms.
      if (resultCode == Activity.RESULT_OK && data != null) {
         otpActivity.readOtpFromSms(data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"));
      } else {
         otpActivity.otpField1.setEnabled(true);
         otpActivity.otpField2.setEnabled(true);
         otpActivity.otpField3.setEnabled(true);
         otpActivity.otpField4.setEnabled(true);
         otpActivity.otpField5.setEnabled(true);
         otpActivity.otpField6.setEnabled(true);
      }

   }


   @Override
   public boolean onMediaButtonEvent(Player player, ControlDispatcher controlDispatcher, Intent intent) {
      Liveawsactivity liveActivity = (Liveawsactivity)this.target;
      KeyEvent keyEvent = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
      // Play and pause are handled on both ACTION_UP and ACTION_DOWN. Play only sets playWhenReady
      // when a player exists; pause is left to pausePlayer.
      if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
         int keyCode = keyEvent.getKeyCode();
         if (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
               liveActivity.pausePlayer();
            }
         } else {
            SimpleExoPlayer exoPlayer = liveActivity.player;
            if (exoPlayer != null) {
               exoPlayer.setPlayWhenReady(true);
               liveActivity.player.getPlaybackState();
            }
         }
      } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
         int keyCode = keyEvent.getKeyCode();
         if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            SimpleExoPlayer exoPlayer = liveActivity.player;
            if (exoPlayer != null) {
               exoPlayer.setPlayWhenReady(true);
               liveActivity.player.getPlaybackState();
            }
         } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            liveActivity.pausePlayer();
         }
      }

      // Only play and pause events are reported as handled; other keys go to the default
      // handling.
      return keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE;
   }

   @Override
   public void onChanged(Object value) {
      switch (this.type) {
         // Type 2 goes to FeedDetails, and every other type goes to PinnedPostActivity. In both
         // cases the observed value must be a String.
         case 2:
            FeedDetails.onObservedValue((FeedDetails)this.target, (String)value);
            break;
         default:
            PinnedPostActivity.onObservedValue((PinnedPostActivity)this.target, (String)value);
      }

   }
}
