/*
 * Receives the results of YouTube stream extraction. It rebuilds the player's resolution list, the
 * resolution-to-URL map and the audio URL list, then picks the video URL to play. Live content
 * uses muxed entries from streamList. Otherwise the URL is chosen from the main media list, with
 * streamList as a fallback, or the player is closed when neither has entries. After that it hides
 * the loading view and, when autoPlayFlag is "1", loads the saved watch position before calling
 * playUrl. Extraction errors are ignored, so the loading view stays as it is.
 */
package app.player.ui;

import android.view.View;

import com.naveed.ytextractor.ExtractorException;
import com.naveed.ytextractor.YoutubeStreamExtractor;
import com.naveed.ytextractor.model.YoutubeMedia;
import com.naveed.ytextractor.model.YoutubeMeta;
import com.naveed.ytextractor.utils.LogUtils;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.Utils.MakeMyExam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoExtractionListener implements YoutubeStreamExtractor.ExtractorListner {
    public final CustomMediaPlayer player;

    public VideoExtractionListener(CustomMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onExtractionGoesWrong(ExtractorException extractorException, String message, String detail) {
    }

    @Override
    public void onExtractionDone(List<YoutubeMedia> list, List<YoutubeMedia> streamList, YoutubeMeta youtubeMeta) {
        int i;
        youtubeMeta.getIsLiveContent();
        // New collections are created on each callback, so entries from an earlier extraction
        // never mix with this one.
        this.player.resolutions = new ArrayList<Integer>();
        this.player.resolutionUrls = new HashMap<Integer, String>();
        this.player.audioUrls = new ArrayList<String>();
        if (youtubeMeta.getisLive()) {
            if (streamList.isEmpty()) {
                LogUtils.log("null ha");
                // Returning here skips hiding the loading view and starting playback.
                return;
            }
            for (i = 0; i < streamList.size(); i++) {
                YoutubeMedia youtubeMedia = streamList.get(i);
                if (youtubeMedia.isMuxed()) {
                    // The resolution comes from the stream's index through resolutionForIndex, not
                    // from the media entry. Only muxed streams of 1080 or less are kept, except
                    // 144 and 240, and each resolution is added once.
                    int resolutionForIndex = CustomMediaPlayer.resolutionForIndex(this.player,i);
                    if (!this.player.resolutions.contains(resolutionForIndex) && resolutionForIndex <= 1080 && resolutionForIndex != 144 && resolutionForIndex != 240) {
                        this.player.resolutions.add(resolutionForIndex);
                        this.player.resolutionUrls.put(resolutionForIndex, youtubeMedia.getUrl());
                    }
                }
            }
            if (this.player.resolutions.size() > 0) {
                // If no muxed stream passed the filter, the fallback live URL is used instead.
                CustomMediaPlayer.currentVideoUrl = this.player.resolutionUrls.get(this.player.resolutions.get(0));
            } else {
                // Used when no muxed stream passed the filter, in which case the URL comes from
                // LogUtils' stored live URL.
                this.player.currentVideoUrl = LogUtils.getLivevideourl();
            }
        } else {
            if (list.size() > 0) {
                for (YoutubeMedia media : list) {
                    if (media.isVideoOnly()) {
                        // The label has its "p" removed and is parsed, so "720p" gives 720. A
                        // label that is not numeric throws NumberFormatException out of this
                        // callback.
                        int resolution = Integer.valueOf(media.getResolution().replace("p", ""));
                        if (resolution <= 1080 && !this.player.resolutions.contains(resolution)) {
                            // Video-only streams are kept only at 720 or 360. Their audio is
                            // expected from audioUrls, which collects each distinct audio-only
                            // URL.
                            if (resolution == 720 || resolution == 360) {
                                this.player.resolutions.add(resolution);
                                this.player.resolutionUrls.put(resolution, media.getUrl());
                            }
                        }
                    } else if (media.isAudioOnly()) {
                        if (!this.player.audioUrls.contains(media.getUrl())) {
                            this.player.audioUrls.add(media.getUrl());
                        }
                    } else if (media.isMuxed()) {
                        int muxedResolution = Integer.valueOf(media.getResolution().replace("p", ""));
                        if (!this.player.resolutions.contains(muxedResolution) && muxedResolution <= 1080) {
                            this.player.resolutions.add(muxedResolution);
                            this.player.resolutionUrls.put(muxedResolution, media.getUrl());
                        }
                    }
                }
                HashMap<Integer, String> urlMap = this.player.resolutionUrls;
                List<Integer> resolutionList = this.player.resolutions;
                // The last added resolution is chosen, so list order decides. For example, if 720
                // is added before 360, then 360 plays.
                CustomMediaPlayer.currentVideoUrl = resolutionList.isEmpty() ? null : urlMap.get(resolutionList.get(resolutionList.size() - 1));
            } else if (streamList.size() > 0) {
                for (i = 0; i < streamList.size(); i++) {
                    YoutubeMedia fallbackMedia = streamList.get(i);
                    if (fallbackMedia.isMuxed()) {
                        int fallbackResolution = CustomMediaPlayer.resolutionForIndex(this.player,i);
                        // This fallback keeps muxed streams of 1080 or less and drops only 144,
                        // unlike the live branch, which also drops 240. It sets streamFlag to "1"
                        // and plays the first kept entry.
                        if (!this.player.resolutions.contains(fallbackResolution) && fallbackResolution <= 1080 && fallbackResolution != 144) {
                            this.player.resolutions.add(fallbackResolution);
                            this.player.resolutionUrls.put(fallbackResolution, fallbackMedia.getUrl());
                        }
                    }
                }
                this.player.streamFlag = "1";
                CustomMediaPlayer.currentVideoUrl = this.player.resolutions.isEmpty() ? null : this.player.resolutionUrls.get(this.player.resolutions.get(0));
            } else if (youtubeMeta.getIsLiveContent() && youtubeMeta.getIsLowLatencyLiveStream()) {
                // This branch runs only when getisLive() was false, so this check passes and the
                // player closes here as well, just as in the final else.
                if (!youtubeMeta.getisLive()) {
                    this.player.onBackPressed();
                }
            } else {
                this.player.onBackPressed();
            }
        }
        this.player.loadingView.setVisibility(View.GONE);

        // The saved position is looked up by course, user and content. It is reset to 0 when none
        // exists, and left unchanged if the provider throws.
        if (this.player.autoPlayFlag.equalsIgnoreCase("1")) {
            try {
                if (this.player.dataHolder.getVideoProvider().hasProgress(this.player.courseId, MakeMyExam.userId, this.player.contentId)) {
                    CustomMediaPlayer.watchedSeconds = this.player.dataHolder.getVideoProvider().getProgress(MakeMyExam.userId, this.player.courseId, this.player.contentId);
                } else {
                    CustomMediaPlayer.watchedSeconds = 0L;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // playUrl is called only with a non-null URL. An empty selection leaves the loading view
        // hidden with nothing playing.
        if (this.player.currentVideoUrl != null) {
            this.player.playUrl(this.player.currentVideoUrl);
        }
    }
}
