/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its latest-chapter text
 * view as a final field. The static bind method checks that both required children exist, in a
 * fixed order, before it builds the holder. getRoot hands back the same root that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView bookDetailLatestChapter;

  public BookDetailBinding(ConstraintLayout rootView,
      TextView bookDetailLatestChapter) {
    this.rootView = rootView;
    this.bookDetailLatestChapter = bookDetailLatestChapter;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BookDetailBinding bind(View rootView) {
    // The root is cast before any child lookup; the first missing child is reported by its id.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Holds the id being tried, so a break out of the labeled block leaves exactly the missing id
    // here for the error message.
    int id;
    missingId: {
      id = R.id.book_detail_latest_chapter;
      TextView bookDetailLatestChapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailLatestChapter == null) {
        break missingId;
      }

      // Both ids must be found for bind to succeed. If both are absent, book_detail_latest_chapter
      // is reported because it is assigned to id first.
      id = R.id.detail_index_title_tv;
      TextView detailIndexTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailIndexTitleTv == null) {
        break missingId;
      }

      return new BookDetailBinding(rootLayout, bookDetailLatestChapter);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // one ending in id/detail_index_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
