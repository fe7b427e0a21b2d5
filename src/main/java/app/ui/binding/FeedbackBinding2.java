/*
 * Binds a feedback screen rooted at a CoordinatorLayout. bind looks up ten child IDs in order and
 * keeps nine references, root included. The first absent ID aborts bind with a
 * NullPointerException carrying that ID's resource name. The add-image title and the top panel are
 * only checked for presence. The top panel's ID comes from a different R class than the app's own,
 * so the layout must use that exact ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FeedbackBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * editCount, editInput and submit come from the feed_back_ IDs, and typeGrid further down comes
   * from type_grid_group. The field names drop those prefixes and suffixes.
   */
  @NonNull
  public final TextView editCount;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final TextView submit;

  /**
   * imgGrid and typeGrid are both RecyclerView, so the constructor would accept them swapped
   * without a compile error.
   */
  @NonNull
  public final RecyclerView imgGrid;

  @NonNull
  public final TextView imgGridCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView typeGrid;

  @NonNull
  public final TextView typeTitle;

  public FeedbackBinding2(@NonNull CoordinatorLayout rootView, @NonNull TextView editCount,
      @NonNull AppCompatEditText editInput, @NonNull TextView submit,
      @NonNull RecyclerView imgGrid, @NonNull TextView imgGridCount, @NonNull Toolbar toolbar,
      @NonNull RecyclerView typeGrid, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.editCount = editCount;
    this.editInput = editInput;
    this.submit = submit;
    this.imgGrid = imgGrid;
    this.imgGridCount = imgGridCount;
    this.toolbar = toolbar;
    this.typeGrid = typeGrid;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding2 bind(@NonNull View rootView) {
    int id;
    // A found view falls through to the next lookup. A missing one sets id and breaks to the
    // throw, so later IDs are never checked.
    missingId: {
      // The add-image title is required but not stored.
      TextView feedBackAddimageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.feed_back_addimage_title);
      if (feedBackAddimageTitle == null) {
        id = R.id.feed_back_addimage_title;
        break missingId;
      }

      TextView feedBackEditCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.feed_back_edit_count);
      if (feedBackEditCount == null) {
        id = R.id.feed_back_edit_count;
        break missingId;
      }

      AppCompatEditText feedBackEditInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.feed_back_edit_input);
      if (feedBackEditInput == null) {
        id = R.id.feed_back_edit_input;
        break missingId;
      }

      TextView feedBackSubmit = (TextView) ViewBindings.findChildViewById(rootView, R.id.feed_back_submit);
      if (feedBackSubmit == null) {
        id = R.id.feed_back_submit;
        break missingId;
      }

      RecyclerView imgGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.img_grid);
      if (imgGrid == null) {
        id = R.id.img_grid;
        break missingId;
      }

      TextView imgGridCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.img_grid_count);
      if (imgGridCount == null) {
        id = R.id.img_grid_count;
        break missingId;
      }

      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The ID comes from a different R class than the rest. The layout must carry that same ID,
      // or bind fails here after the toolbar check.
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        id = com.appsflyer.R.id.topPanel;
        break missingId;
      }

      RecyclerView typeGridGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.type_grid_group);
      if (typeGridGroup == null) {
        id = R.id.type_grid_group;
        break missingId;
      }

      TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_title);
      if (typeTitle == null) {
        id = R.id.type_title;
        break missingId;
      }

      // Argument order follows the constructor. typeGridGroup goes into the typeGrid field.
      return new FeedbackBinding2((CoordinatorLayout) rootView, feedBackEditCount, feedBackEditInput,
          feedBackSubmit, imgGrid, imgGridCount, toolbar, typeGridGroup, typeTitle);
    }
    // getResourceName gives the package:type/entry name of the recorded ID, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
