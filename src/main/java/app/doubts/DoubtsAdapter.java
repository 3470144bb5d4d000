/*
 * An adapter lists Result items as doubt rows in a RecyclerView. onCreateViewHolder inflates the
 * row layout, checks that each required child view exists, and wraps them in a MathLayoutHolder
 * binding. onBindViewHolder sets a Video or Text badge from the first solution. It then renders
 * the question HTML in a MathView, coloured for the current theme, and attaches a kind-0
 * DoubtsAction. When the row is tapped, that action reads clickListener, so the listener can be
 * set or changed after rows are bound.
 */
package app.doubts;

import app.doubts.callback.ResultCallback;
import app.feed.databinding.MathLayoutHolder;
import app.helpers.AppHelpers;
import app.prefs.PrefsManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.melvoMex.model.Default;
import com.elranex.android.melvoMex.model.Result;

import androidx.viewbinding.ViewBindings;

import io.github.kexanie.library.MathView;

import java.util.List;
import java.util.Objects;

import clicks.FunctionClickListener;

public class DoubtsAdapter extends RecyclerView.Adapter {

    /**
     * May stay null; a tap then has no effect. It is read when the tap happens, not when the row
     * is bound.
     */
    public ResultCallback clickListener;
    public Context context;
    public List<Result> results;

    /**
     * An inner, non-static class, so each holder can reach the adapter that created it through
     * getAdapter.
     */
    public class DoubtsViewHolder extends RecyclerView.ViewHolder {
        public MathLayoutHolder binding;


        public DoubtsViewHolder(@NonNull MathLayoutHolder binding) {
            super(binding.container);
            this.binding = binding;
        }

        // The adapter that created this holder
        DoubtsAdapter getAdapter() {
            return DoubtsAdapter.this;
        }
    }

    /**
     * The list is kept as given, so it is the same list that getItemCount and onBindViewHolder
     * read.
     */
    public DoubtsAdapter(List<Result> results, Context context) {
        this.results = results;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DoubtsViewHolder holder = (DoubtsViewHolder) viewHolder;
        Result result = results.get(i);

        // Only the first solution decides the badge. Both branches set visibility because recycled
        // holders keep the state of their last bind.
        if (result.getSolutions().size() > 0) {
            holder.binding.infoLayout.setVisibility(View.VISIBLE);
            holder.binding.icon.setVisibility(View.VISIBLE);
            holder.binding.titleView.setVisibility(View.VISIBLE);
            Default mydefault = result.getSolutions().get(0).getMydefault();
            // The Video badge needs both the video solution and its URL to be non-null. For
            // example, a video solution with a null URL still gets the Text badge.
            if (Objects.nonNull(mydefault.getVideo_solution()) && Objects.nonNull(mydefault.getVideo_solution().getUrl())) {
                holder.binding.icon.setImageResource(R.drawable.doubts_video_play);
                holder.binding.titleView.setText("Video");
                holder.binding.titleView.setTextColor(holder.getAdapter().context.getColor(R.color.colorFF1F1F));
                holder.binding.infoLayout.setBackground(holder.getAdapter().context.getDrawable(R.drawable.doubts_video_bg));
            } else {
                holder.binding.icon.setImageResource(R.drawable.doubts_text);
                holder.binding.titleView.setText("Text");
                holder.binding.titleView.setTextColor(holder.getAdapter().context.getColor(R.color.color5558FF));
                holder.binding.infoLayout.setBackground(holder.getAdapter().context.getDrawable(R.drawable.doubts_text_bg));
            }
        } else {
            // GONE removes the badge from layout, so a row with no solutions takes no space for
            // it.
            holder.binding.infoLayout.setVisibility(View.GONE);
            holder.binding.icon.setVisibility(View.GONE);
            holder.binding.titleView.setVisibility(View.GONE);
        }

        String strData = result.getQuestion_text();
        try {
            holder.binding.mathView.getSettings().setJavaScriptEnabled(true);
            holder.binding.mathView.setLongClickable(false);
            holder.binding.mathView.setOnLongClickListener(new Helper.WebViewLongClickListener(holder.binding.mathView));
            String text;
            // Without a stored dark_theme flag, the text is wrapped in black.
            if (PrefsManager.getInstance().preferences.getBoolean("dark_theme", false))
                text = "<font color='white'>" + strData + "</font>";
            else
                text = "<font color='black'>" + strData + "</font>";
            holder.binding.mathView.loadDataWithBaseURL("null", Helper.formatMathTex(text),
                    "text/html", "UTF-8", "about:blank");
        } catch (Exception e1) {
            e1.getMessage();
        }

        // Each bind replaces the listener from the holder's previous item, so a tap always reports
        // the Result bound last.
        holder.binding.contentLayout.setOnClickListener(new FunctionClickListener(
                new DoubtsAction(holder,result,0))
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = AppHelpers.inflateLayout(viewGroup, R.layout.doubts_items, viewGroup, false);
        RelativeLayout rootLayout = (RelativeLayout) itemView;
        // missingId always holds the ID about to be checked. When a lookup returns null, it names
        // the first absent child; for example, if item_type is found but iv_type is not, the error
        // names iv_type.
        int missingId = R.id.item_type;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.item_type);
        if (linearLayout != null) {
            missingId = R.id.iv_type;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_type);
            if (imageView != null) {
                missingId = R.id.tv_type;
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_type);
                if (textView != null) {
                    missingId = R.id.wv_title;
                    MathView mathView = (MathView) ViewBindings.findChildViewById(itemView, R.id.wv_title);
                    if (mathView != null) {
                        // The root RelativeLayout is passed twice. DoubtsViewHolder hands
                        // binding.container to RecyclerView as the item view.
                        MathLayoutHolder binding = new MathLayoutHolder(rootLayout, rootLayout, linearLayout, imageView, textView, mathView);
                        return new DoubtsViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        // A layout that lacks a required child fails at once when the holder is created, not later
        // during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
