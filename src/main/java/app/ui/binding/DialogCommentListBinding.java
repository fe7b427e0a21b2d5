/*
 * Holds the views of the dialog_comment_list layout. inflate builds the dialog's view tree,
 * attaches it to the parent if asked, and passes it to bind. bind finds seven child views by id:
 * the submit text, close icon, comment field, loading frame, recycler, status layout and title.
 * The binding keeps them as public final fields and returns the root through getRoot. Callers that
 * already have an inflated root can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.widgets.StatusLayout;
import com.ficcaopop.com.R;

/**
 * View binding for R.layout.dialog_comment_list, written from what its callers read: the root and the
 * views under these ids.
 */
public final class DialogCommentListBinding implements ViewBinding {
  /**
   * The inflated or given root, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView close;

  /**
   * The input field must be an EditText, and the loading area a FrameLayout; a view of another
   * class under either id throws ClassCastException during bind.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the seven views and the root with no checks; bind is the route that confirms each one
   * exists.
   */
  public DialogCommentListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit, @NonNull ImageView close, @NonNull EditText etComment, @NonNull FrameLayout loadingLayout, @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.close = close;
    this.etComment = etComment;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the dialog layout and binds it. When attachToParent is true, the new root is also
   * added to parent as its last child.
   */
  @NonNull
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the dialog's own root instead of the
    // parent. The parent, if given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_comment_list, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException. With
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // The lookups run btn_submit, close, et_comment, loading_layout, recycler_view, status_layout,
    // tv_title, and the first null breaks out. A layout missing both recycler_view and tv_title
    // reports recycler_view.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist. A root that is not a ConstraintLayout still fails
      // this cast.
      return new DialogCommentListBinding((ConstraintLayout) rootView, btnSubmit, close, etComment, loadingLayout, recyclerView, statusLayout, tvTitle);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
