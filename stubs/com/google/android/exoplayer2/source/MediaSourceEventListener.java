// Stand-in for ExoPlayer 2's MediaSourceEventListener and its EventDispatcher, whose
// posted lambdas (b, d, e, f, g, h) hand a media source event on to the listener.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    default void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    default void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    default void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    default void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    final class LoadEventInfo {
    }

    final class MediaLoadData {
    }

    final class EventDispatcher {
        private final int windowIndex;
        private final MediaSource.MediaPeriodId mediaPeriodId;

        /**
         * Holds no listeners or handlers, and each static method calls the listener it is given at
         * once, unlike ExoPlayer, whose dispatcher posts each event to every added listener's
         * handler.
         */
        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public static void b(EventDispatcher d, MediaSourceEventListener listener, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData data) {
            listener.onUpstreamDiscarded(d.windowIndex, mediaPeriodId, data);
        }

        public static void d(EventDispatcher d, MediaSourceEventListener listener, MediaLoadData data) {
            listener.onDownstreamFormatChanged(d.windowIndex, d.mediaPeriodId, data);
        }

        public static void e(EventDispatcher d, MediaSourceEventListener listener, LoadEventInfo info, MediaLoadData data) {
            listener.onLoadStarted(d.windowIndex, d.mediaPeriodId, info, data);
        }

        public static void f(EventDispatcher d, MediaSourceEventListener listener, MediaSource.MediaPeriodId mediaPeriodId) {
            listener.onMediaPeriodCreated(d.windowIndex, mediaPeriodId);
        }

        public static void g(EventDispatcher d, MediaSourceEventListener listener, LoadEventInfo info, MediaLoadData data) {
            listener.onLoadCompleted(d.windowIndex, d.mediaPeriodId, info, data);
        }

        public static void h(EventDispatcher d, MediaSourceEventListener listener, MediaSource.MediaPeriodId mediaPeriodId) {
            listener.onMediaPeriodReleased(d.windowIndex, mediaPeriodId);
        }
    }
}
