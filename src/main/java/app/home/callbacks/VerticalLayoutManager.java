/*
 * LinearLayoutManager fixed to vertical scrolling, built from the second Context argument.
 */
package app.home.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranex.android.home.Activity.LibrariesUsedActivity;

public class VerticalLayoutManager extends LinearLayoutManager {

        public VerticalLayoutManager(LibrariesUsedActivity context,Context getContext) {
            // reverseLayout is false, so the first item is drawn at the top.
            super(getContext, VERTICAL, false);
        }

}
