package app.player.ui;

import android.webkit.WebView;

import com.elranex.android.Player.YTubePlayerView;

/**
 * Runs a while after the embed page loads: if the player view still holds that page, its play
 * button is pressed again, for pages that ignored the first press.
 */
public class YoutubeRefreshTask implements Runnable {
    public final YTubePlayerView playerView;
    public final WebView webView;

    public YoutubeRefreshTask(YTubePlayerView playerView, WebView webView) {
        this.playerView = playerView;
        this.webView = webView;
    }

    @Override
    public void run() {
        if (playerView.webView == webView) {
            webView.loadUrl("javascript:(function() { "
                    + "var button = document.getElementsByClassName('ytp-large-play-button ytp-button')[0]; "
                    + "if (button) { button.click(); } })()");
        }
    }
}
