/*
 * Inflates the course list row and gathers its views into final fields for an adapter. inflate
 * inflates against the parent without attaching, adds the root to the parent only if asked, then
 * finds seven child views by id in a fixed order. The first lookup that returns null leaves the
 * labeled block, and a NullPointerException carrying that id's resource name is thrown instead of
 * returning a half-filled binding.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;

import androidx.viewbinding.ViewBindings;

public final class CourseListAdapterBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView childCourseRecycler;

  @NonNull
  public final CardView courseClick;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final RelativeLayout itemsLayout;

  @NonNull
  public final TextView positionText;

  /**
   * itemsLayout is filled from the layout argument, the view found under R.id.layout.
   */
  public CourseListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childCourseRecycler, @NonNull CardView courseClick,
      @NonNull TextView courseName, @NonNull ImageView dropdownIcon,
      @NonNull RelativeLayout items, @NonNull RelativeLayout layout,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.childCourseRecycler = childCourseRecycler;
    this.courseClick = courseClick;
    this.courseName = courseName;
    this.dropdownIcon = dropdownIcon;
    this.itemsLayout = layout;
    this.positionText = positionText;
  }

  @NonNull
  public static CourseListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from it while
    // the add is done by hand; when attachToParent is true, parent must be non-null for addView to
    // work.
    View rootView = inflater.inflate(R.layout.courselistadapter, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Declared outside the block so that, after a break, it still holds the id whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.childcourse_recycler;
      RecyclerView childCourseRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (childCourseRecycler == null) {
        break missingId;
      }

      id = R.id.course_click;
      CardView courseClick = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (courseClick == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.items;
      RelativeLayout items = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.position;
      TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new CourseListAdapterBinding((RelativeLayout) rootView, childCourseRecycler,
          courseClick, courseName, dropdownIcon, items, layout, positionText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
