/*
 * Binds a fans panel layout, exposing the send count text and three FansCircleImageView avatar
 * slots under a ConstraintLayout root. bind checks seven ids in a fixed order and reports the
 * first missing one through a NullPointerException. b() returns the root the binding was built
 * with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.FansCircleImageView;

import com.ficcaopop.com.R;
import com.google.android.play.core.assetpacks.v0_2;

public final class BookDetailFansBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView sendNumText;

  @NonNull
  public final FansCircleImageView firstUserHead;

  @NonNull
  public final FansCircleImageView secondUserHead;

  @NonNull
  public final FansCircleImageView thirdUserHead;

  public BookDetailFansBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView sendNumText, @NonNull FansCircleImageView firstUserHead,
      @NonNull FansCircleImageView secondUserHead, @NonNull FansCircleImageView thirdUserHead) {
    this.rootLayout = rootLayout;
    this.sendNumText = sendNumText;
    this.firstUserHead = firstUserHead;
    this.secondUserHead = secondUserHead;
    this.thirdUserHead = thirdUserHead;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }

  @NonNull
  public static BookDetailFansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // book_detail_fans_iv, book_encouragement_author_title and rl_fans must all be present for
      // binding to succeed, although the binding keeps no field for them; removing any one of them
      // from the layout makes bind throw.
      id = R.id.book_detail_fans_iv;
      ConstraintLayout statusLayout = (ConstraintLayout) v0_2.x(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.book_encouragement_author_title;
      TextView bookEncouragementAuthorTitle = (TextView) v0_2.x(rootView, id);
      if (bookEncouragementAuthorTitle == null) {
        break missingId;
      }

      id = R.id.rl_fans;
      RelativeLayout rlFans = (RelativeLayout) v0_2.x(rootView, id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.send_num;
      AppCompatTextView sendNumText = (AppCompatTextView) v0_2.x(rootView, id);
      if (sendNumText == null) {
        break missingId;
      }

      // The three head lookups are checked in the order 1, 2, 3, so a layout lacking both
      // user_head2 and user_head3 reports user_head2.
      id = R.id.user_head1;
      FansCircleImageView firstUserHead = (FansCircleImageView) v0_2.x(rootView, id);
      if (firstUserHead == null) {
        break missingId;
      }

      id = R.id.user_head2;
      FansCircleImageView secondUserHead = (FansCircleImageView) v0_2.x(rootView, id);
      if (secondUserHead == null) {
        break missingId;
      }

      id = R.id.user_head3;
      FansCircleImageView thirdUserHead = (FansCircleImageView) v0_2.x(rootView, id);
      if (thirdUserHead == null) {
        break missingId;
      }

      // Only the root, the count text and the three heads are stored; the root comes from casting
      // rootView itself, not from a lookup.
      return new BookDetailFansBinding((ConstraintLayout) rootView, sendNumText, firstUserHead,
          secondUserHead, thirdUserHead);
    }
    // id still holds the last value assigned before the break, so the message carries the resource
    // name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
