package upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.amazonaws.services.s3.AmazonS3Client;
import com.elranex.android.Model.MediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Uploads each file to S3 under path and hands the list, with each file's URL in place of its
 * local path, to the listener. A file that fails leaves the list without it.
 */
public class UploadTask extends AsyncTask<ArrayList<MediaFile>, Void, ArrayList<MediaFile>> {
    public static String filename;
    public String node;
    public String path;
    public Context context;
    public ApiResponseListener listener;

    public UploadTask(String node, String path, Context context, ApiResponseListener listener) {
        this.node = node;
        this.path = path;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected ArrayList<MediaFile> doInBackground(ArrayList<MediaFile>... lists) {
        ArrayList<MediaFile> uploaded = new ArrayList<>();
        AmazonS3Client client = new AmazonS3Client();
        // The first path segment is the bucket, the rest is the key prefix.
        String bucket = path.substring(0, path.indexOf('/'));
        String prefix = path.substring(path.indexOf('/') + 1);
        for (MediaFile media : lists[0]) {
            try {
                File file;
                String name;
                if (media.getImage() != null) {
                    name = System.currentTimeMillis() + ".jpg";
                    file = new File(context.getCacheDir(), name);
                    FileOutputStream out = new FileOutputStream(file);
                    media.getImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } else {
                    file = new File(media.getFile());
                    name = media.getFile_name() != null ? media.getFile_name() : file.getName();
                }
                String key = prefix + name;
                client.putObject(bucket, key, file);
                media.setFile(client.getResourceUrl(bucket, key));
                uploaded.add(media);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uploaded;
    }

    @Override
    protected void onPostExecute(ArrayList<MediaFile> list) {
        if (listener != null) {
            listener.onS3UploadData(list);
        }
    }
}
