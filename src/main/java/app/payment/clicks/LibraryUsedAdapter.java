/*
 * Lists library names with their descriptions. Both come as parallel string arrays from
 * LibUsedModel when the adapter is created, and the row count follows the names array.
 */
package app.payment.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.home.model.LibUsedModel;

public class LibraryUsedAdapter extends RecyclerView.Adapter {
    public String[] libNames = new LibUsedModel().getLibName();
    public String[] libDescs = new LibUsedModel().getLibDesc();
    public Context context;

    public static class LibraryViewHolder extends RecyclerView.ViewHolder {
        public TextView libDescText;
        public TextView libNameText;

        public LibraryViewHolder(View view) {
            super(view);
            this.libNameText = (TextView) view.findViewById(R.id.libnametext);
            this.libDescText = (TextView) view.findViewById(R.id.libdesctext);
        }
    }

    @Override
    public int getItemCount() {
        return this.libNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        LibraryViewHolder libraryViewHolder = (LibraryViewHolder) viewHolder;
        libraryViewHolder.libNameText.setText(this.libNames[i]);
        String[] strArr = this.libDescs;
        // Together the two checks mean libDescs.length > i. A row past the end of the descriptions
        // shows its name and leaves the description view unchanged. For example, with 5 names and
        // 4 descriptions, row 4 gets no description.
        if (strArr.length != i && strArr.length >= i) {
            libraryViewHolder.libDescText.setText(strArr[i]);
        }
    }

    public LibraryUsedAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With the parent passed and attachToRoot false, the view gets the parent's layout params
        // but is not added to it; RecyclerView adds it itself.
        return new LibraryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.libusedlistitem, viewGroup, false));
    }
}
