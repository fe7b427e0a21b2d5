/*
 * Holds typed references to the children of a ConstraintLayout root: a FolderTextView and an
 * ImageView. The static bind looks up each required child by id and either returns a new instance
 * or throws. The constructor only stores the views it is given, so a caller who builds one
 * directly must pass views from the same tree. getRoot hands back the root for attaching
 * elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.ui.bookdetail.FolderTextView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class BookDetailDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FolderTextView bookDetailDesc;

  @NonNull
  public final ImageView bookDetailDescArrow;

  public BookDetailDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull FolderTextView bookDetailDesc, @NonNull ImageView bookDetailDescArrow) {
    this.rootView = rootView;
    this.bookDetailDesc = bookDetailDesc;
    this.bookDetailDescArrow = bookDetailDescArrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, and id is reassigned before each one, so a break leaves id
    // set to the first missing child; with both the arrow and the title absent, the error names
    // the arrow's id.
    missingId: {
      id = R.id.book_detail_desc;
      FolderTextView bookDetailDesc = (FolderTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDesc == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_arrow;
      ImageView bookDetailDescArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDescArrow == null) {
        break missingId;
      }

      // The container and title ids are checked only so that bind fails without them; neither view
      // is stored in a field.
      id = R.id.book_detail_desc_ctl;
      ConstraintLayout bookDetailDescCtl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDescCtl == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_title;
      TextView bookDetailDescTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDescTitle == null) {
        break missingId;
      }

      return new BookDetailDescBinding((ConstraintLayout) rootView, bookDetailDesc,
          bookDetailDescArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
