package app.download;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether each download (by video name) is still running; a finished or stopped one is set to false.
 */
public class DownloadStateStore {
    public final Map<String, Boolean> states = new HashMap<>();

    public void updateState(String videoName, boolean running) {
        states.put(videoName, running);
    }

    public boolean isRunning(String videoName) {
        return Boolean.TRUE.equals(states.get(videoName));
    }
}
