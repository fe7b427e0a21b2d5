/*
 * Ties a book_detail_top_tips root to its tv_content_tips TextView, looked up once by id when bind
 * runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.book_detail_top_tips, written from what its callers read: the root and the
 * views under these ids.
 */
public final class BookDetailTopTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentTips;

  public BookDetailTopTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContentTips) {
    this.rootView = rootView;
    this.tvContentTips = tvContentTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailTopTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a missing view a single exit: break jumps past the return to the
    // error below.
    missingId: {
      id = R.id.tv_content_tips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException here.
      return new BookDetailTopTipsBinding((ConstraintLayout) rootView, tvContentTips);
    }
    // The message carries the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
