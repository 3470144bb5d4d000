// Stand-in for ExoPlayer 2's AudioRendererEventListener and its EventDispatcher, whose
// posted lambdas (a, e, f) hand a renderer event on to the listener.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface AudioRendererEventListener {
    default void onAudioEnabled(DecoderCounters counters) {
    }

    default void onAudioInputFormatChanged(Format format) {
    }

    default void onAudioDisabled(DecoderCounters counters) {
    }

    final class EventDispatcher {
        private final AudioRendererEventListener listener;

        /**
         * Takes no handler, so each event reaches the listener at once on the calling thread,
         * unlike ExoPlayer's dispatcher, which posts to a handler.
         */
        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void a(EventDispatcher dispatcher, Format format) {
            dispatcher.listener.onAudioInputFormatChanged(format);
        }

        public static void e(EventDispatcher dispatcher, DecoderCounters counters) {
            dispatcher.listener.onAudioEnabled(counters);
        }

        public static void f(EventDispatcher dispatcher, DecoderCounters counters) {
            dispatcher.listener.onAudioDisabled(counters);
        }
    }
}
