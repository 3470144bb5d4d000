// Stand-in for ExoPlayer 2's VideoRendererEventListener and its EventDispatcher, whose
// posted lambdas (a, b, e, f) hand a renderer event on to the listener.
package com.google.android.exoplayer2.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface VideoRendererEventListener {
    default void onVideoEnabled(DecoderCounters counters) {
    }

    default void onVideoInputFormatChanged(Format format) {
    }

    default void onRenderedFirstFrame(Surface surface) {
    }

    default void onVideoDisabled(DecoderCounters counters) {
    }

    final class EventDispatcher {
        private final VideoRendererEventListener listener;

        /**
         * Unlike ExoPlayer's dispatcher, this takes no handler and accepts a null listener;
         * ExoPlayer posts each event to the handler's thread only when a listener is set.
         */
        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }

        public static void a(EventDispatcher dispatcher, Format format) {
            dispatcher.listener.onVideoInputFormatChanged(format);
        }

        public static void b(EventDispatcher dispatcher, DecoderCounters counters) {
            dispatcher.listener.onVideoEnabled(counters);
        }

        public static void e(EventDispatcher dispatcher, Surface surface) {
            dispatcher.listener.onRenderedFirstFrame(surface);
        }

        public static void f(EventDispatcher dispatcher, DecoderCounters counters) {
            dispatcher.listener.onVideoDisabled(counters);
        }
    }
}
