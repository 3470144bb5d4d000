/*
 * Runs queued download intents one at a time on a background HandlerThread, like IntentService,
 * and handles cancel, pause and cancelAll actions at once on the calling thread. Queued messages
 * carry the request's start id and the hash of its download_service_id, which cancel and pause use
 * to remove them. Control actions cast the service to VideoDownloadService and set its static
 * command field.
 */
package app.download.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.elranex.android.DownloadServices.VideoDownloadService;

public abstract class DownloadIntentService extends Service {
    /**
     * Set once in onCreate; volatile so other threads see the published looper and handler.
     */
    public volatile Looper serviceLooper;
    public volatile ServiceHandler serviceHandler;
    public String workerName;

    /**
     * Runs on the worker thread; stopSelf(startId) stops the service only if this start id is the
     * newest, so later requests still run.
     */
    public final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            onHandleIntent((Intent) msg.obj);
            stopSelf(msg.arg1);
        }
    }

    public DownloadIntentService(String name) {
        super();
        workerName = name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The thread must be started before getLooper, which waits until its looper exists.
        HandlerThread thread = new HandlerThread("IntentService[" + workerName + "]");
        thread.start();

        serviceLooper = thread.getLooper();
        serviceHandler = new ServiceHandler(serviceLooper);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        // Intents with any action are never queued; only the three listed actions have an effect.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "cancel":
                    // A failed cast or a null serviceId ends in the empty catch, leaving queued
                    // requests untouched.
                    try {
                        // Drop the queued request unless it is the one currently running
                        boolean serviceMatched = ((VideoDownloadService) this).serviceId.equals(intent.getStringExtra("download_service_id")) ? (VideoDownloadService.command = "cancel") != null : false;
                        if (!serviceMatched) {

                            // Queued messages carry the download_service_id's hash in what, so
                            // this drops the pending request with that id.
                            serviceHandler.removeMessages(String.valueOf(intent.getStringExtra("download_service_id")).hashCode());
                        }
                    } catch (Exception ignored) {

                    }
                    break;
                case "pause":
                    try {
                        boolean serviceMatched = ((VideoDownloadService) this).serviceId.equals(intent.getStringExtra("download_service_id")) ? (VideoDownloadService.command = "pause") != null : false;
                        if (!serviceMatched) {
                            serviceHandler.removeMessages(String.valueOf(intent.getStringExtra("download_service_id")).hashCode());
                        }
                        // Queued behind the earlier requests, so the service stops once they are done.
                        serviceHandler.post(() -> stopSelf(startId));
                    } catch (Exception ignored) {

                    }
                    break;
                case "cancelAll":
                    //Remove handler's callbacks and messages
                    try {
                        VideoDownloadService.command = "cancelAll";
                        // Clears every pending message and posted runnable, including queued pause
                        // stopSelf posts; a request already inside onHandleIntent keeps running.
                        serviceHandler.removeCallbacksAndMessages(null);
                    } catch (Exception ignored) {

                    }

                    break;
            }
        } else {
            // A missing extra becomes "null" through String.valueOf, so all such requests share
            // one what value.
            if (intent != null) {
                // Tag the message with the download id's hash, so cancel and pause can remove it
                // later.
                msg.what = String.valueOf(intent.getStringExtra("download_service_id")).hashCode();
            }
            msg.toString();
            intent.getAction();

            serviceHandler.sendMessage(msg);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // If the process is killed, the service is not recreated to redeliver pending intents.
        return START_NOT_STICKY;
    }

    /**
     * Called on the worker thread for each queued intent, one at a time in arrival order.
     */
    public abstract void onHandleIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
