/*
 * Downloads one remote media item into app-specific external storage as an AsyncTask, choosing at
 * construction between a DASH strategy (the URI's file name contains ".mpd") and a single-file
 * strategy. doInBackground runs the strategy, which writes into a staging folder under the
 * Downloads directory; onPostExecute then moves that folder to the final content folder unless a
 * failure or terminate() has set the terminated flag. Both strategies are inner classes that reach
 * the task through static accessors and share its mutable state: contentHash (set at the start of
 * doInBackground and needed by every later path mapping), localFilePath, cookie and
 * modifiedMpdPath. Each file is fetched either by a supplied WelmelixDownloadCallback or by a
 * built-in HTTP download that resumes with a Range header. Progress objects flow through
 * publishProgress to onProgressUpdate, which picks the listener overload by object type.
 */
package com.welmelix.widevinelibrary;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;

import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WelmelixDownloadTask extends AsyncTask<Void, Object, Void> {
    /**
     * Receives task events; AsyncTask invokes the lifecycle and progress methods on the UI thread,
     * while errors from doInBackground are posted through the Handler given to the constructor.
     */
    public interface WelmelixDownloadEventListener {
        void onPreExecute();
        void onNetworkError(NetworkConnectedException e);
        void onWelmelixDownloadError(WelmelixDownloadException e);
        /**
         * Fed by SegmentProgress from the DASH segment loop; percent covers the segments of the
         * current representation, and mediaCount and mediaIndex locate that representation within
         * its period.
         */
        void onProgressUpdate(
                String mediaName,
                int mediaCount,
                int mediaIndex,
                int percent);

        /**
         * Fed by FileProgress from the built-in HTTP download; totalByte is -1 when the server
         * sends no content length, and percent then stays 0.
         */
        void onProgressUpdate(
                String mediaName,
                long downloadedByte,
                long totalByte,
                int percent,
                int mediaCount,
                int mediaIndex
        );
        void onPostExecute();
        void onCancelled();
    }

    /**
     * When set, replaces the built-in HTTP download: it gets the full URL (query included), the
     * counts and the already mapped staging path, and returning false makes the DASH strategy stop
     * early.
     */
    public interface WelmelixDownloadCallback {
        boolean downloadFile(String url, int mediaCount, int mediaIndex, String downloadLocalPath) throws NetworkConnectedException;
    }

    /**
     * Called on the background thread after the strategy's download returns without throwing,
     * including when it returned early.
     */
    public interface WelmelixDownloadFinishCallback {
        void onDownloadFinish();
    }

    private static final String DOWNLOAD_FOLDER = "welmelix_download";

    private Context context;
    private String contentUrl;
    private String contentDir;
    private String contentName;
    /**
     * Sent as the Cookie header both by the built-in HTTP download and by the ExoPlayer data
     * source that loads the manifest, so it has to be set before execute().
     */
    private String cookie;
    private String subFolder = null;
    /**
     * Overwritten by every prepareLocalFile and downloadWithResume call; the DASH strategy reads
     * it right after fetching the manifest to find the manifest's staging file.
     */
    private String localFilePath;
    /**
     * Volatile because terminate() writes it from another thread while the read loop polls it;
     * failures also set it, which makes onPostExecute skip the move.
     */
    private volatile boolean terminated = false;

    /**
     * Path of a replacement manifest; when set, the DASH strategy swaps it in for the downloaded
     * manifest and parses that local copy.
     */
    private String modifiedMpdPath;
    /**
     * Prefix removed from every URL to get the relative path below downloadDir; null until
     * doInBackground assigns it.
     */
    private String contentHash;
    /**
     * Same base value as contentHash but available from construction; used to turn staging paths
     * in a modified manifest back into remote URLs.
     */
    private String contentId;
    /**
     * Staging folder under the Downloads directory; contentDir is the final folder the staging
     * folder is renamed to.
     */
    private String downloadDir;
    private Handler handler;
    private WelmelixDownloadEventListener eventListener = null;
    private WelmelixDownloadCallback downloadCallback = null;
    private WelmelixDownloadFinishCallback finishCallback = null;
    private DownloadStrategy strategy;

    public WelmelixDownloadTask(Context context, Uri contentUri, String contentName, WelmelixDownloadEventListener downloadListener, Handler handler, WelmelixDownloadCallback downloadCallback) throws WelmelixDownloadException {
        this(context, contentUri, contentName, downloadListener, handler, downloadCallback, (String)null);
    }

    /**
     * finishCallback is assigned after delegating because the main constructor resets it to null.
     */
    public WelmelixDownloadTask(Context context, Uri contentUri, String contentName, WelmelixDownloadEventListener downloadListener, Handler handler, WelmelixDownloadCallback downloadCallback, WelmelixDownloadFinishCallback finishCallback) throws WelmelixDownloadException {
        this(context, contentUri, contentName, downloadListener, handler, downloadCallback, (String)null);
        this.finishCallback = finishCallback;
    }

    /**
     * Takes subFolder before the callbacks, unlike the main constructor; subFolder only changes
     * the final content folder, not the staging folder.
     */
    public WelmelixDownloadTask(Context context, Uri contentUri, String contentName, WelmelixDownloadEventListener downloadListener, Handler handler, String subFolder, WelmelixDownloadCallback downloadCallback, WelmelixDownloadFinishCallback finishCallback) throws WelmelixDownloadException {
        this(context, contentUri, contentName, downloadListener, handler, downloadCallback, subFolder);
        this.finishCallback = finishCallback;
    }

    /**
     * Resolves both folders and picks the strategy; throws if external storage gives no directory,
     * and creates the staging folder.
     */
    public WelmelixDownloadTask(Context context, Uri contentUri, String contentName, WelmelixDownloadEventListener downloadListener, Handler handler,  WelmelixDownloadCallback downloadCallback, String subFolder) throws WelmelixDownloadException {
        WelmelixLog.log(" Parameter " +
            "\n contentUri = " + contentUri +
            "\n contentName = " + contentName
        );
        String uriPath = AddressBinding.getFileName(contentUri.getPath());

        // The test is a substring match on the file name, so "stream.mpd" selects DASH and
        // "movie.mp4" selects the single-file download.
        if (uriPath.contains(".mpd"))
            this.strategy = new DashDownloader();
        else
            this.strategy = new SingleFileDownloader();

        this.context = context;
        this.handler = handler;
        this.contentUrl = contentUri.toString();
        this.contentId = AddressBinding.getBaseUrl(this.contentUrl);

        this.subFolder = subFolder;
        this.contentName = contentName;
        this.downloadDir = this.getDownloadsPath(contentName);
        this.contentDir = this.getFilesPath(contentName);
        this.eventListener = downloadListener;
        this.downloadCallback = downloadCallback;
        // Reset here, so the overloads that accept a finish callback must set it after this
        // constructor runs.
        this.finishCallback = null;

        // getExternalFilesDir returns null when shared storage is unavailable, and both path
        // helpers then return null.
        if (this.downloadDir == null || this.contentDir == null)  {
            throw new WelmelixDownloadException("cannot get download directory information.");
        }
        // create the download directory if it does not exist
        AddressBinding.createDirectory(this.downloadDir);
    }

    /**
     * The static accessors below let the inner strategy classes read and drive the task's private
     * state and methods.
     */
    public static String getContentDir(WelmelixDownloadTask self) {
        return self.contentDir;
    }

    public static String getContentName(WelmelixDownloadTask self) {
        return self.contentName;
    }

    public static WelmelixDownloadEventListener getEventListener(WelmelixDownloadTask self) {
        return self.eventListener;
    }
    public static String getContentUrl(WelmelixDownloadTask self) {
        return self.contentUrl;
    }
    public static String getLocalFilePath(WelmelixDownloadTask self) {
        return self.localFilePath;
    }

    public static String getModifiedMpdPath(WelmelixDownloadTask self) {
        return  self.modifiedMpdPath;
    }
    /**
     * Builds a new factory on every call, so it carries whatever cookie is set at that moment.
     */
    public static DataSource.Factory getDataSourceFactory(WelmelixDownloadTask self) {
        return self.createDataSourceFactory();
    }

    public static String getDownloadDir(WelmelixDownloadTask self) {
        return self.downloadDir;
    }

    public static String getContentId(WelmelixDownloadTask self) {
        return self.contentId;
    }

    /**
     * Derives the expected final path from the whole URI string, query included, below contentDir
     * (which honours subFolder).
     */
    public Uri getLocalUri(Uri contentUri, String contentName) {
        WelmelixLog.log(" Parameter " +
                "\n contentUri = " + contentUri +
                "\n contentName = " + contentName
        );
        String contentFilePath;
        String localUri;

        contentFilePath = getFilesPath(contentName);

        localUri = contentFilePath + "/" + AddressBinding.getFileName(contentUri.toString());

        return Uri.parse(localUri);
    }

    /**
     * Checks the final content folder, not the staging folder, so it reports true only after
     * onPostExecute has moved the files; the DASH check parses the manifest, which is file I/O.
     */
    public boolean isDownloadCompleted() throws NetworkConnectedException, WelmelixDownloadException, NetworkOnMainThreadException {
        try {
            String originContentUrl;
            int offset = contentUrl.indexOf("?");
            if(offset != -1) {
                originContentUrl = contentUrl.substring(0, contentUrl.indexOf("?"));
            } else {
                originContentUrl = contentUrl;
            }
            URL url = new URL(originContentUrl);

            String localPath = contentDir + "/" + AddressBinding.getFileName(url.getFile());
            File file = new File(localPath);

            return strategy.isDownloaded(file);
        } catch (MalformedURLException ex) {
            throw new WelmelixDownloadException(ex);
        }
    }

    /**
     * Runs on the UI thread before doInBackground; the listener must not be null here.
     */
    @Override
    public void onPreExecute() {
        this.eventListener.onPreExecute();

        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            // Must happen before the strategy runs, because every URL-to-path mapping strips this
            // prefix.
            this.contentHash = AddressBinding.getBaseUrl(this.contentUrl);

            this.strategy.download();
            // Reached whenever download() returns normally, even when a strategy stopped early
            // because a file failed.
            if (this.finishCallback != null)
                this.finishCallback.onDownloadFinish();

        } catch (NetworkConnectedException ex) {
            // Setting terminated makes onPostExecute leave the staging folder in place; the
            // listener is reached on the Handler's thread because this runs in the background.
            this.terminated = true;
            // With no handler or no listener the error is recorded only through the terminated
            // flag.
            if (this.handler != null && this.eventListener != null) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        WelmelixDownloadTask.getEventListener(WelmelixDownloadTask.this).onNetworkError(ex);
                    }
                });
            }
        } catch(IOException ex) {
            this.terminated = true;
            // Wrapped ahead of the Runnable so the posted code captures one final exception
            // object.
            final WelmelixDownloadException eventLoopException = new WelmelixDownloadException(ex);
            if (this.handler != null && this.eventListener != null) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        WelmelixDownloadTask.getEventListener(WelmelixDownloadTask.this).onWelmelixDownloadError(eventLoopException);
                    }
                });
            }
        }

        return null;
    }

    @Override
    public void onProgressUpdate(Object... values) {
        if (values[0] instanceof FileProgress) {
            FileProgress progress = (FileProgress) values[0];
            this.eventListener.onProgressUpdate(
                progress.contentName,
                progress.downloadedBytes,
                progress.totalBytes,
                progress.percent,
                progress.totalCount,
                progress.currentCount
            );
        } else if (values[0] instanceof SegmentProgress) {
            SegmentProgress progress = (SegmentProgress) values[0];
            this.eventListener.onProgressUpdate(
                progress.contentName,
                progress.totalCount,
                progress.currentCount,
                progress.percent
            );
        }
        super.onProgressUpdate(values);
    }

    @Override
    public void onCancelled(Void aVoid) {
        eventListener.onCancelled();
        super.onCancelled(aVoid);
    }


    @Override
    public void onPostExecute(Void result) {
        // A failed or terminated run keeps its partial files in staging so a later run can resume
        // them, and the listener gets no onPostExecute.
        if (this.terminated)
            return;

        String alphaFilePath, bravoFilePath;
        alphaFilePath = getDownloadsPath(this.contentName);
        bravoFilePath = getFilesPath(this.contentName);

        File alphaFile, bravoFile;
        alphaFile = new File(alphaFilePath);

        // Nothing was staged, so there is nothing to move and the listener is not notified.
        if (!alphaFile.exists())
            return;

        bravoFile = new File(bravoFilePath);
        // The old final folder is removed first because renameTo onto an existing directory
        // generally fails.
        if (bravoFile.exists()) {
            deleteRecursively(bravoFile);
        }

        // If the direct rename fails, the target's parent chain is created and the rename retried;
        // the listener is notified whatever the second rename returns.
        if (!alphaFile.renameTo(bravoFile)) {
            bravoFile.mkdirs();
            alphaFile.renameTo(bravoFile);
        }
        this.eventListener.onPostExecute();
    }

    /**
     * Deletes only the final content folder; staged files under Downloads are left alone.
     */
    public void removeDownloadContent() {
        File file = new File(this.contentDir);
        deleteRecursively(file);
    }

    public static boolean hasFile(WelmelixDownloadTask self, String filePath) {
        return self.fileExists(filePath);
    }

    /**
     * Only whether a cookie is present is logged, never its value.
     */
    public void setCookie(String cookie) {
        WelmelixLog.log(" Parameter " +
                "\n cookie = " + (cookie == null ? "null" : "****")
        );
        this.cookie = cookie;
    }

    public static boolean prepareContentFile(WelmelixDownloadTask self, String contentUrl) {
        return self.prepareLocalFile(contentUrl);
    }

    public void setModifiedMpdPath(String path) {
        WelmelixLog.log(" Parameter " +
                "\n path = " + path
        );
        this.modifiedMpdPath = path;
    }

    /**
     * A mediaIndex of -1 suppresses FileProgress updates for that file; the DASH strategy uses it
     * for manifests and segments.
     */
    public static boolean downloadUrl(
            WelmelixDownloadTask self,
            String contentUrl,
            int mediaCount,
            int mediaIndex
    ) throws NetworkConnectedException {
        return self.downloadWithResume(contentUrl, mediaCount, mediaIndex);
    }

    /**
     * Stops the HTTP read loop at its next chunk and notifies the listener at once on the caller's
     * thread; the AsyncTask itself keeps running until the strategy returns.
     */
    public void terminate() {
        this.terminated = true;
        eventListener.onCancelled();
    }

    /**
     * Exposes the protected publishProgress to the inner strategy classes.
     */
    public static void forwardProgress(
            WelmelixDownloadTask self,
            Object[] args
    ) {
        self.publishProgress(args);
    }

    private boolean prepareLocalFile(String contentUrl) {
        // replace removes every occurrence of the prefix, not only a leading one.
        String localPath = contentUrl.replace(this.contentHash, "");
        this.localFilePath = this.downloadDir + localPath;
        File localPathInfo = new File(this.localFilePath);

        if (!isInsideDownloadDir(this.localFilePath))
            return false;

        if (!localPathInfo.getParentFile().exists())
            return false;

        return fileExists(this.localFilePath);
    }

    /**
     * Compares canonical paths so ".." and symbolic links are resolved first. With base "/x/d",
     * "/x/d/../e" becomes "/x/e" and is rejected, and "/x/dd/f" is rejected because a separator is
     * appended to the base before the prefix test.
     */
    private boolean isInsideDownloadDir(String path) {
        try {
            String base = new File(this.downloadDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Staging location, under the app's external Downloads directory; subFolder is not applied
     * here.
     */
    private String getDownloadsPath(String contentName) {

        File mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (mediaStorageDir == null)
            return null;

        return mediaStorageDir.getAbsolutePath() + "/" + contentName;
    }

    /**
     * Final location below the app's external files root, with subFolder inserted when it is set.
     */
    private String getFilesPath(String contentName) {

        File mediaStorageDir = context.getExternalFilesDir(null);
        if (mediaStorageDir == null)
            return null;

        if (this.subFolder == null)
            return mediaStorageDir.getAbsolutePath() + "/" + contentName;
        return mediaStorageDir.getAbsolutePath() + "/" + this.subFolder + "/" + contentName;
    }

    /**
     * Fetches one URL into its staging path and returns whether it finished; any failure sets
     * terminated and is rethrown as NetworkConnectedException.
     */
    private boolean downloadWithResume(String currentUrl, int mediaCount, int mediaIndex) throws NetworkConnectedException {
        WelmelixLog.log(" Parameter " +
            "\n currentUrl = " + currentUrl +
            "\n totalCount = " + mediaCount +
            "\n currentCount = " + mediaIndex
        );

        // The query is removed only for building the local path; the request itself still uses the
        // full currentUrl.
        int offset = currentUrl.indexOf("?");
        String originUrl;
        if (offset != -1)
            originUrl = currentUrl.substring(0, currentUrl.indexOf("?"));
        else
            originUrl = currentUrl;

        String localPath = originUrl.replace(contentHash, "");
        this.localFilePath = this.downloadDir + localPath;

        // A URL whose relative part climbs out of the staging folder is refused before any file is
        // written.
        if (!isInsideDownloadDir(this.localFilePath)) {
            throw new NetworkConnectedException(new IOException("local path is outside the download directory: " + this.localFilePath));
        }

        if (this.downloadCallback != null) {
            // Delegated downloads skip the Range logic and the progress reporting below.
            return this.downloadCallback.downloadFile(currentUrl, mediaCount, mediaIndex, this.localFilePath);
        } else {
            BufferedInputStream inputStream = null;
            FileOutputStream fis = null;
            BufferedOutputStream out = null;
            InputStream input = null;
            HttpURLConnection con = null;

            try {
                int bytesRead = 0;
                int previousRead = 0;

                URL url = new URL(currentUrl);

                con = (HttpURLConnection) url.openConnection();
                File newFile;
                String surl = this.localFilePath;
                newFile = new File(surl);
                boolean isSucceed = false;

                File ppp = newFile.getParentFile();
                if (ppp.exists() || ppp.mkdirs()) {
                    // Bytes already on disk become the resume offset; a missing file has length 0,
                    // so the request starts from the beginning.
                    long fileLength = newFile.length();

                    con.setRequestProperty("Cookie", this.cookie);
                    con.setRequestMethod("GET");
                    // For example, with 5000 bytes present the header is "bytes=5000-", asking
                    // only for the rest.
                    con.setRequestProperty("Range", "bytes=" + fileLength + "-");
                    // Timeouts of 3 seconds; an expiry surfaces as an exception and ends up as
                    // NetworkConnectedException.
                    con.setReadTimeout(3000);
                    con.setConnectTimeout(3000);
                    con.connect();

                    int responseCode = con.getResponseCode();
                    // 416: the requested range is not satisfiable, the file is already complete
                    if (responseCode == 416) {
                        String localMediaName = AddressBinding.getFileName(url.getFile());
                        // A complete file still gets a 100 percent update so the listener sees it
                        // as finished.
                        if (mediaIndex != -1) {
                            String localContentName = this.contentName;
                            publishProgress(new FileProgress(
                                100,
                                    fileLength,
                                    fileLength,
                                    mediaCount,
                                    mediaIndex,
                                    localContentName
                            ));
                        }
                        return true;
                    }

                    // A 200 means the server ignored the Range header and sends the whole body, so
                    // the offset is reset and the file below is opened for overwrite instead of
                    // append.
                    if (responseCode == HttpURLConnection.HTTP_OK)
                        fileLength = 0;
                    int contentLength = con.getContentLength();
                    // An empty body counts as complete; getContentLength returns -1, not 0, when
                    // the length is unknown.
                    if (contentLength == 0) {
                        String localMediaName = AddressBinding.getFileName(url.getFile());
                        if (mediaIndex != -1) {
                            String localContentName = this.contentName;
                            publishProgress(new FileProgress(
                                    100,
                                    fileLength,
                                    fileLength,
                                    mediaCount,
                                    mediaIndex,
                                    localContentName
                            ));
                        }
                        return true;
                    }
                    // Expected final size on disk: 5000 bytes present plus a 206 of 3000 gives
                    // 8000; an unknown length gives -1.
                    long finalContentLength = contentLength < 0 ? -1 : fileLength + contentLength;

                    input = con.getInputStream();
                    inputStream = new BufferedInputStream(input);

                    // Download files sequentially
                    int percent = 0;
                    previousRead = 0;
                    // Appends only when resuming a partial file, otherwise truncates.
                    fis = new FileOutputStream(newFile, (fileLength != 0));

                    out = new BufferedOutputStream(fis);
                    // Reads in 100 KiB chunks.
                    byte data[] = new byte[1024 * 100];
                    // sequentially read from the remote resource
                    while (true) {
                        bytesRead = inputStream.read(data);
                        // On termination the bytes written so far stay on disk, and the next
                        // attempt resumes from there.
                        if (bytesRead == -1 || this.terminated) {
                            con.disconnect();
                            break;
                        }
                        out.write(data, 0, bytesRead);
                        fileLength += bytesRead;

                        // For example, 6000 of 8000 bytes gives 75; with an unknown total it stays
                        // 0.
                        percent = finalContentLength > 0 ? (int) (((double) fileLength / (double) finalContentLength) * 100) : 0;
                        // Updates are published only when the whole-number percent changes, so
                        // each file yields at most about a hundred of them.
                        if (previousRead != percent) {
                            if (mediaIndex != -1) {
                                String localContentName = this.contentName;
                                publishProgress(new FileProgress(
                                    percent,
                                    fileLength,
                                    finalContentLength,
                                    mediaCount,
                                    mediaIndex,
                                    localContentName
                                ));
                            }
                            previousRead = percent;
                        }
                        if (this.terminated) {
                            break;
                        }
                    }
                    // Success only when the loop ended at end of stream, not because of
                    // termination.
                    if (!this.terminated) {
                        isSucceed = true;
                    }
                } else {
                    // Thrown inside the try, so the catch below turns it into a
                    // NetworkConnectedException as well.
                    throw new WelmelixDownloadException("can't make dirs");
                }

                return isSucceed;
            } catch (Exception ex) {
                // Marks the whole task as failed so onPostExecute skips the move.
                this.terminated = true;
                throw new NetworkConnectedException(ex);
            } finally {
                // A failure while closing throws from finally, which replaces the method's return
                // value or any exception already in flight.
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                    if (fis != null) {
                        fis.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (con != null) {
                        con.disconnect();
                    }
                } catch (IOException e) {
                    throw new NetworkConnectedException(e);
                }
            }
        }
    }

    /**
     * Returns false without deleting when the path is missing or is not a listable directory, so a
     * plain file passed here stays; results of deleting children are ignored and only the
     * top-level delete is returned.
     */
    private boolean deleteRecursively(File directory) {
        if (!directory.exists())
            return false;

        File[] files = directory.listFiles();
        if (files == null)
            return false;

        for (File file : files) {
            if (file.isDirectory())
                deleteRecursively(file);
            else {
                file.delete();
            }
        }
        return directory.delete();
    }

    private DataSource.Factory createDataSourceFactory() {
        HttpDataSource.Factory baseDataSourceFactory = createHttpFactory();
        // Cookie becomes a default header on every request this factory makes.
        baseDataSourceFactory.getDefaultRequestProperties()
                    .set("Cookie", this.cookie);

        // DefaultDataSourceFactory also reads local file paths, which the DASH strategy needs when
        // it parses a modified manifest from disk.
        return new DefaultDataSourceFactory(this.context, null, baseDataSourceFactory);
    }

    private HttpDataSource.Factory createHttpFactory() {
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(this.context, "ExoPlayerSample"), null);
    }

    private boolean fileExists(String localFilePath) {
        File f = new File(localFilePath);
        if (f.exists()) {
            return true;
        }
        return false;
    }
    /**
     * Byte-level progress for one file; totalBytes is -1 when the size is unknown, and totalCount
     * and currentCount carry the media count and index.
     */
    public static class FileProgress {
        public int percent = 0;
        public long downloadedBytes = 0;
        public long totalBytes = 0;
        public int totalCount = 0;
        public int currentCount = 0;
        public String contentName = "";

        public FileProgress(
                int percent,
                long downloadedBytes,
                long totalBytes,
                int totalCount,
                int currentCount,
                String contentName
        ) {
            this.percent = percent;
            this.downloadedBytes = downloadedBytes;
            this.totalBytes = totalBytes;
            this.totalCount = totalCount;
            this.currentCount =  currentCount;
            this.contentName = contentName;
        }
    }

    /**
     * Segment-level progress for one DASH representation; percent counts segments, not bytes.
     */
    public static class SegmentProgress {
        public int percent;
        public int totalCount = 0;
        public int currentCount = 0;
        public String contentName = "";

        public SegmentProgress(
                int percent,
                int totalCount,
                int currentCount,
                String contentName
        ) {
            this.percent = percent;
            this.totalCount = totalCount;
            this.currentCount = currentCount;
            this.contentName = contentName;
        }
    }

    /**
     * Implemented by the two inner classes: download() fills the staging folder, and
     * isDownloaded() judges the final copy of the main file.
     */
    public interface DownloadStrategy {
        void download() throws NetworkConnectedException, IOException;
        boolean isDownloaded(File mediaFile) throws WelmelixDownloadException;
    }

    /**
     * Treats any existing final file as downloaded, so a partial file counts as well.
     */
    public class SingleFileDownloader implements DownloadStrategy {
        @Override
        public boolean isDownloaded(File mediaFile) {
            WelmelixLog.log(" Parameter " +
                    "\n file = " + mediaFile
            );
            if (!mediaFile.exists()) {
                return false;
            }
            return true;
        }

        @Override
        public void download() throws NetworkConnectedException {
            // Passes counts of 1 and 1 so byte progress is reported for the single file.
            WelmelixDownloadTask.downloadUrl(WelmelixDownloadTask.this, WelmelixDownloadTask.getContentUrl(WelmelixDownloadTask.this), 1, 1);
        }
    }

    public class DashDownloader implements DownloadStrategy {
        @Override
        public boolean isDownloaded(File mediaFile) throws WelmelixDownloadException {
            try {
                WelmelixLog.log(" Parameter " +
                        "\n file = " + mediaFile
                );
                if (!mediaFile.exists()) {
                    return false;
                }

                DocumentBuilderFactory dbFactory
                        = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                Document doc = dBuilder.parse(mediaFile);
                NodeList nList = doc.getElementsByTagName("BaseURL");

                for (int i = 0; i < nList.getLength(); i++) {
                    String segmentName = nList.item(i).getTextContent();
                    if (false == WelmelixDownloadTask.hasFile(WelmelixDownloadTask.this, getContentDir(WelmelixDownloadTask.this) + "/" + segmentName)) {
                        return false;
                    }
                }

                return true;
            }catch(IOException e) {
                throw new WelmelixDownloadException(e);
            }catch(SAXException e) {
                throw new WelmelixDownloadException(e);
            }catch(ParserConfigurationException e) {
                throw new WelmelixDownloadException(e);
            }
        }

        @Override
        public void download() throws NetworkConnectedException, IOException {
            // Fetches the manifest itself with progress suppressed; the returned flag is not used
            // and the staging file's existence is checked instead.
            WelmelixDownloadTask.downloadUrl(WelmelixDownloadTask.this, WelmelixDownloadTask.getContentUrl(WelmelixDownloadTask.this), -1, -1);

            File file = new File(WelmelixDownloadTask.getLocalFilePath(WelmelixDownloadTask.this));
            if (false == file.exists())
                return;

            boolean isModifiedMpdEnabled = false;
            // The downloaded manifest is moved to a ".bak" file and the modified one is moved into
            // its place; if either file is missing or a rename fails, download() returns without
            // error.
            if (WelmelixDownloadTask.getModifiedMpdPath(WelmelixDownloadTask.this) != null) {
                File mpdfile = new File(WelmelixDownloadTask.getModifiedMpdPath(WelmelixDownloadTask.this));
                if (false == mpdfile.exists())
                    return;

                File bfile = new File(WelmelixDownloadTask.getLocalFilePath(WelmelixDownloadTask.this) + ".bak");

                if (file.renameTo(bfile) == false)
                    return;

                if (mpdfile.renameTo(file) == false)
                    return;

                isModifiedMpdEnabled = true;
            }

            DataSource.Factory factory = WelmelixDownloadTask.getDataSourceFactory(WelmelixDownloadTask.this);

            DashManifest manifest = null;
            // A swapped manifest is parsed from the local staging file; otherwise the remote URL
            // is loaded again with the cookie attached.
            if (isModifiedMpdEnabled == true) {
                manifest = DashUtil.loadManifest(
                        factory.createDataSource(),
                        Uri.parse(WelmelixDownloadTask.getLocalFilePath(WelmelixDownloadTask.this))
                );
            } else {
                manifest = DashUtil.loadManifest(
                        factory.createDataSource(),
                        Uri.parse(WelmelixDownloadTask.getContentUrl(WelmelixDownloadTask.this))
                );
            }

            long duration_ms = manifest.durationMs;

            for (int i = 0; i < manifest.getPeriodCount(); i++) {
                Period period = manifest.getPeriod(i);
                List<AdaptationSet> adaptationSets = period.adaptationSets;
                // mediaCount is the number of representations across all adaptation sets of this
                // period, and mediaIndex numbers them from 1, restarting for each period.
                int mediaCount = 0;

                for (AdaptationSet adaptationSet : adaptationSets)
                    mediaCount += adaptationSet.representations.size();

                int mediaIndex = 1;
                for (AdaptationSet adaptationSet : adaptationSets) {
                    List<Representation> representations = adaptationSet.representations;
                    for (Representation representation : representations) {

                        String contentUrl;

                        if (representation instanceof Representation.MultiSegmentRepresentation) {
                            Representation.MultiSegmentRepresentation multiRepresentation = (Representation.MultiSegmentRepresentation) representation;
                            long duration_us = manifest.getPeriodDurationUs(i);
                            // Segment count comes from the period duration, so it can differ
                            // between periods.
                            long segmentCount = multiRepresentation.getSegmentCount(duration_us);
                            RangedUri rangeUri = multiRepresentation.getInitializationUri();

                            // The initialization segment is fetched first; a false result stops
                            // the whole DASH download.
                            contentUrl = rangeUri.resolveUriString(multiRepresentation.baseUrl);
                            // URLs in a modified manifest resolve to staging paths, so the staging
                            // folder is swapped for contentId: downloadDir + "/v/init.mp4" becomes
                            // contentId + "/v/init.mp4".
                            if (isModifiedMpdEnabled)
                                contentUrl = contentUrl.replace(WelmelixDownloadTask.getDownloadDir(WelmelixDownloadTask.this), WelmelixDownloadTask.getContentId(WelmelixDownloadTask.this));
                            if (false == WelmelixDownloadTask.downloadUrl(WelmelixDownloadTask.this, contentUrl, -1, -1))
                                return;

                            // skip the segments that already exist locally, re-downloading the last one found
                            long beginProgressUpdateIndex = multiRepresentation.getFirstSegmentNum();
                            // For example, a first segment of 10 and a count of 10 give a last
                            // segment of 19.
                            long lastSegmentNum = beginProgressUpdateIndex + segmentCount - 1;
                            // With segments 10 to 13 on disk and 14 missing, the start becomes 13;
                            // when all exist it becomes 19; when segment 10 is missing it stays
                            // 10.
                            for (long j = beginProgressUpdateIndex; j <= lastSegmentNum; j++) {
                                RangedUri rangeUri2 = multiRepresentation.getSegmentUrl(j);
                                contentUrl = rangeUri2.resolveUriString(multiRepresentation.baseUrl);

                                if (WelmelixDownloadTask.prepareContentFile(WelmelixDownloadTask.this, contentUrl)) {
                                    if (j == lastSegmentNum) {
                                        beginProgressUpdateIndex = j;
                                        break;
                                    }
                                } else {
                                    if (j == beginProgressUpdateIndex)
                                        break;
                                    beginProgressUpdateIndex = j - 1;
                                    break;
                                }
                            }

                            // Segments before the start point are skipped; a re-requested complete
                            // file answers 416 and is accepted without new data.
                            for (long j = beginProgressUpdateIndex; j <= lastSegmentNum; j++) {
                                RangedUri rangeUri2 = multiRepresentation.getSegmentUrl(j);
                                contentUrl = rangeUri2.resolveUriString(multiRepresentation.baseUrl);

                                if (isModifiedMpdEnabled)
                                    contentUrl = contentUrl.replace(WelmelixDownloadTask.getDownloadDir(WelmelixDownloadTask.this), WelmelixDownloadTask.getContentId(WelmelixDownloadTask.this));

                                // Any segment reported as failed ends the whole DASH download,
                                // including later periods.
                                if (false == WelmelixDownloadTask.downloadUrl(WelmelixDownloadTask.this, contentUrl, -1, -1)) {
                                    return;
                                }

                                // Percent counts from the representation's first segment: with the
                                // first at 10 and a count of 10, finishing segment 14 gives 5 / 10
                                // * 100 = 50.
                                SegmentProgress segmentProgress = new SegmentProgress(
                                         (int)((float)(j - multiRepresentation.getFirstSegmentNum() + 1)/ (float)segmentCount * 100.0),
                                        mediaCount,
                                        mediaIndex,
                                        WelmelixDownloadTask.getContentName(WelmelixDownloadTask.this)
                                );
                                WelmelixDownloadTask.forwardProgress(WelmelixDownloadTask.this, new Object[] { segmentProgress });
                            }

                        } else if (representation instanceof Representation.SingleSegmentRepresentation) {
                            Representation.SingleSegmentRepresentation singleRepresentation = (Representation.SingleSegmentRepresentation) representation;

                            // The whole representation is one file, so it is fetched with real
                            // counts and reports byte-level progress instead of segment progress.
                            contentUrl = singleRepresentation.baseUrl;
                            if (isModifiedMpdEnabled)
                                contentUrl = contentUrl.replace(WelmelixDownloadTask.getDownloadDir(WelmelixDownloadTask.this), WelmelixDownloadTask.getContentId(WelmelixDownloadTask.this));
                            if(false == WelmelixDownloadTask.downloadUrl(WelmelixDownloadTask.this, contentUrl, mediaCount, mediaIndex))
                                return;
                        }
                        // Advances for every representation, including any of a type neither
                        // branch handles.
                        mediaIndex++;
                    }
                }
            }
        }
    }
}
