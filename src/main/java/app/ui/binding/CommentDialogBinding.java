/*
 * Gives typed fields for the children of a dialog layout whose root is a NestedScrollView. bind
 * takes an already built view tree and passes the root and each child id to v0_2.x, casting each
 * result. It stops at the first null with a NullPointerException naming that id's resource;
 * otherwise it hands all nine children plus the root to the constructor, which stores them
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ficcaopop.com.R;

import layout.LayoutBinding;

/**
 * getRoot, the LayoutBinding method overridden below, returns the stored NestedScrollView.
 */
public final class CommentDialogBinding implements LayoutBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnDialogClose;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Does no checks. bind passes only results it has already tested for null.
   */
  public CommentDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnDialogClose, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatTextView dialogTitle, @NonNull View divider,
      @NonNull AppCompatEditText etComment, @NonNull FrameLayout listContainer,
      @NonNull ShimmerFrameLayout loadingLayout, @NonNull RecyclerView rvComments,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.btnSubmit = btnSubmit;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.etComment = etComment;
    this.listContainer = listContainer;
    this.loadingLayout = loadingLayout;
    this.rvComments = rvComments;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the child that was not
    // obtained.
    int id;
    missingId: {
      id = R.id.btn_dialog_close;
      // Each child comes from v0_2.x called with the root and the id. Only a null result counts as
      // missing, and the cast expects the widget class declared for the matching field.
      AppCompatImageButton btnDialogClose = (AppCompatImageButton) com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = (AppCompatTextView) com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = (AppCompatTextView) com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Left uncast, so the divider field accepts whatever view type carries this id.
      View divider = com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AppCompatEditText etComment = (AppCompatEditText) com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = (FrameLayout) com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = (RecyclerView) com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) com.google.android.play.core.assetpacks.v0_2.x(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all nine children were obtained, so
      // a root of another type fails here with ClassCastException.
      return new CommentDialogBinding((NestedScrollView) rootView, btnDialogClose, btnSubmit,
          dialogTitle, divider, etComment, listContainer, loadingLayout, rvComments, statusLayout);
    }
    // The resource name of the failing id makes the message readable. For example, a failed
    // et_comment lookup gives a name ending in id/et_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
