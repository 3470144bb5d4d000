/*
 * RecyclerView adapter that lists download quality options as buttons, each labelled with its
 * title and, when known, its size. A tap on a button reaches DeferredAdapterAction kind 0 through
 * FunctionClickListener. That action hands the row's URL, together with qualityIndex and the
 * download record, to the callback.
 */
package app.ui.actions2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.download.callbacks.VideoDownloadListener;
import app.helpers.AppHelpers;
import clicks.FunctionClickListener;

import com.elranex.android.Model.UrlObject;
import com.elranex.android.R;
import com.elranex.android.table.VideosDownload;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class QualityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public VideoDownloadListener callback;
    public VideosDownload downloader;
    public int qualityIndex = 0;
    public ArrayList<UrlObject> urls;

    public class QualityViewHolder extends RecyclerView.ViewHolder {
        public Button title;

        public QualityViewHolder(View view) {
            super(view);
            this.title = view.findViewById(com.prirador.R.id.title);
        }
    }

    public QualityAdapter(Context context, ArrayList<UrlObject> arrayList, VideoDownloadListener videoDownloadListener, int qualityIndex, VideosDownload videosDownload) {
        this.urls = arrayList;
        this.callback = videoDownloadListener;
        this.qualityIndex = qualityIndex;
        this.downloader = videosDownload;
    }

    @Override
    public int getItemCount() {
        ArrayList<UrlObject> arrayList = this.urls;
        // A null or empty list shows no rows.
        return (arrayList == null || arrayList.size() <= 0) ? 0 : this.urls.size();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        QualityViewHolder qualityViewHolder = (QualityViewHolder) holder;
        // There are three label forms. With no size, the label is just the title. An all-digit
        // size is formatted, giving "HD (1.5 KB)". Any other text is shown raw with no space,
        // giving "HD(big)".
        if (!TextUtils.isEmpty(this.urls.get(i).getSize())) {
            if (TextUtils.isDigitsOnly(this.urls.get(i).getSize())) {
                Button title = qualityViewHolder.title;
                long sizeInBytes = Long.parseLong(this.urls.get(i).getSize());
                String readableSize;
                // isDigitsOnly rules out signs, so only a zero size reaches this branch, and it
                // shows "0" with no unit. A digit string beyond the long range makes parseLong
                // throw.
                if (sizeInBytes <= 0L) {
                    readableSize = "0";
                } else {
                    String[] units = {"B", "KB", "MB", "GB", "TB"};
                    double size = sizeInBytes;
                    // unitIndex is floor(log base 1024 of the size). For example, 1536 bytes gives
                    // about 1.058, which truncates to 1, so 1536/1024 prints as "1.5 KB"; 500
                    // bytes gives 0 and prints "500 B". The units stop at TB, so a valid index
                    // needs a size below 1024^5 bytes.
                    int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0));
                    readableSize = new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
                }
                title.setText(this.urls.get(i).getTitle() + " (" + readableSize + ")");
            } else {
                qualityViewHolder.title.setText(this.urls.get(i).getTitle() + "(" + this.urls.get(i).getSize() + ")");
            }
        } else {
            qualityViewHolder.title.setText(this.urls.get(i).getTitle());
        }
        // Each bind makes a new listener that captures the bind-time position i.
        qualityViewHolder.title.setOnClickListener(new FunctionClickListener(new DeferredAdapterAction(this, i, 0)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QualityViewHolder(AppHelpers.inflateLayout(viewGroup, R.layout.quality_adapter, viewGroup, false));
    }
}
