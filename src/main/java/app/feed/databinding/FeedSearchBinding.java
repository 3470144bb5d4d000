/*
 * Holds ready references to the search screen's views: the input with its clear button, the
 * results and suggestions lists, the header and search areas, an empty-state title and an image.
 * It does no lookup and no binding itself, so whoever builds it must find the views first.
 */
package app.feed.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedSearchBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView resultsRecycler;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView suggestionsRecycler;

  @NonNull
  public final ImageView imageView;

  public FeedSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView clearButton, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView resultsRecycler, @NonNull TextView emptyTitle,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout searchLayout,
      @NonNull TextView searchText, @NonNull RecyclerView suggestionsRecycler,
      @NonNull ImageView imageView, @NonNull TextView suggestionsTitle) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.resultsRecycler = resultsRecycler;
    this.emptyTitle = emptyTitle;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.suggestionsRecycler = suggestionsRecycler;
    this.imageView = imageView;
  }
}
