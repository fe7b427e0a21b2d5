/*
 * Holds typed references to the views of a layout with a ConstraintLayout root: an author-follow
 * control made of a container, icon and label, plus two book-status texts. The static bind method
 * looks up each child by resource id inside rootView and stops at the first lookup that returns
 * null, throwing an error that names it. Otherwise it builds the binding with rootView cast as the
 * root, and b() hands that root back to callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.play.core.assetpacks.v0_2;

public final class AuthorFollowBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat followLayout;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView bookStatusText;

  @NonNull
  public final TextView bookStatusDescText;

  public AuthorFollowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat followLayout, @NonNull AppCompatImageView followIcon,
      @NonNull TextView followText, @NonNull TextView bookStatusText,
      @NonNull TextView bookStatusDescText) {
    this.rootLayout = rootLayout;
    this.followLayout = followLayout;
    this.followIcon = followIcon;
    this.followText = followText;
    this.bookStatusText = bookStatusText;
    this.bookStatusDescText = bookStatusDescText;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }

  @NonNull
  public static AuthorFollowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed. For example, if author_follow and author_follow_iv resolve
    // but author_follow_tv does not, the exception names author_follow_tv and the later ids are
    // never looked up.
    missingId: {
      id = R.id.author_follow;
      LinearLayoutCompat followLayout = (LinearLayoutCompat) v0_2.x(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.author_follow_iv;
      AppCompatImageView followIcon = (AppCompatImageView) v0_2.x(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.author_follow_tv;
      TextView followText = (TextView) v0_2.x(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView bookStatusText = (TextView) v0_2.x(rootView, id);
      if (bookStatusText == null) {
        break missingId;
      }

      id = R.id.book_status_desc;
      TextView bookStatusDescText = (TextView) v0_2.x(rootView, id);
      if (bookStatusDescText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new AuthorFollowBinding((ConstraintLayout) rootView, followLayout, followIcon,
          followText, bookStatusText, bookStatusDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
