/*
 * Gives typed access to the views of the book_comments layout, so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout resource, optionally attaches it
 * to parent, and passes its root to bind. bind looks up each required child by id in a fixed order
 * and, once all are found, hands them to the constructor, which only stores them. The first lookup
 * that returns null stops binding with a NullPointerException naming that id's resource, so a
 * binding is never returned partly filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class BookCommentsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to CoordinatorLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addComment;

  @NonNull
  public final ShapeableImageView bookImage;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ConstraintLayout clBookInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ScrollChildSwipeRefreshLayout commentListRefresh;

  @NonNull
  public final RecyclerView commentListRv;

  @NonNull
  public final StatusLayout commentListState;

  @NonNull
  public final AppCompatTextView commentsSize;

  @NonNull
  public final TextView rightSelect;

  @NonNull
  public final ImageView rightSelectIc;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout sortRightLl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topPanel;

  @NonNull
  public final TextView tvScore;

  /**
   * Does no lookups or checks of its own. bind guarantees that each argument is a non-null view
   * found under the root; a direct caller must make sure of that itself.
   */
  public BookCommentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addComment, @NonNull ShapeableImageView bookImage,
      @NonNull TextView bookTitle, @NonNull ConstraintLayout clBookInfo,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ScrollChildSwipeRefreshLayout commentListRefresh,
      @NonNull RecyclerView commentListRv, @NonNull StatusLayout commentListState,
      @NonNull AppCompatTextView commentsSize, @NonNull TextView rightSelect,
      @NonNull ImageView rightSelectIc, @NonNull TextView score,
      @NonNull LinearLayout sortRightLl, @NonNull Toolbar toolbar, @NonNull AppBarLayout topPanel,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.clBookInfo = clBookInfo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentListRefresh = commentListRefresh;
    this.commentListRv = commentListRv;
    this.commentListState = commentListState;
    this.commentsSize = commentsSize;
    this.rightSelect = rightSelect;
    this.rightSelectIc = rightSelectIc;
    this.score = score;
    this.sortRightLl = sortRightLl;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static BookCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
    // parent, which is the tree bind must search. A non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.book_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCommentsBinding bind(@NonNull View rootView) {
    // Set just before each lookup. When a lookup fails, the break leaves id holding exactly that
    // failing id for the message below.
    int id;
    // Labeled block: any break missingId jumps past the return to the error lines. The return is
    // reached only after every lookup has succeeded.
    missingId: {
      id = R.id.add_comment;
      ConstraintLayout addComment = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.book_image;
      ShapeableImageView bookImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.cl_book_info;
      ConstraintLayout clBookInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clBookInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.comment_list_refresh;
      ScrollChildSwipeRefreshLayout commentListRefresh = (ScrollChildSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentListRefresh == null) {
        break missingId;
      }

      id = R.id.comment_list_rv;
      RecyclerView commentListRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentListRv == null) {
        break missingId;
      }

      id = R.id.comment_list_state;
      StatusLayout commentListState = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentListState == null) {
        break missingId;
      }

      id = R.id.comments_size;
      AppCompatTextView commentsSize = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentsSize == null) {
        break missingId;
      }

      // A null result here ends binding just as it does for the views the constructor takes.
      id = R.id.hint;
      AppCompatTextView hint = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.right_select;
      TextView rightSelect = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightSelect == null) {
        break missingId;
      }

      id = R.id.right_select_ic;
      ImageView rightSelectIc = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightSelectIc == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sort_right_ll;
      LinearLayout sortRightLl = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortRightLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Uses an id constant from com.appsflyer.R instead of the app's own R. A view with that id
      // must still be found under the root for binding to succeed.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all children were found. The
      // arguments must follow the constructor's parameter order: several share the type TextView,
      // so a swap would compile but put the wrong view in a field.
      return new BookCommentsBinding((CoordinatorLayout) rootView, addComment, bookImage, bookTitle,
          clBookInfo, collapsingToolbarLayout, commentListRefresh, commentListRv, commentListState,
          commentsSize, rightSelect, rightSelectIc, score, sortRightLl, toolbar, topPanel, tvScore);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a failed
    // book_title lookup gives a name ending in id/book_title. An id unknown to the resources would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
