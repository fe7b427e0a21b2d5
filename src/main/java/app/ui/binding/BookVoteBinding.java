/*
 * Wraps the root of a vote layout for callers that need it typed as a ConstraintLayout. bind
 * succeeds only when all three IDs it checks, book_detail_vote_ticket, book_vote_title and
 * ticket_num, are found under that root. It then builds the binding from the root alone, and
 * getRoot returns that same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

public final class BookVoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root and runs no checks of its own.
   */
  public BookVoteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookVoteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks run in the order shown, so if several views are missing, the error names
      // book_detail_vote_ticket first.
      id = R.id.book_detail_vote_ticket;
      AppCompatTextView bookDetailVoteTicket =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookDetailVoteTicket == null) {
        break missingId;
      }

      id = R.id.book_vote_title;
      TextView bookVoteTitle =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookVoteTitle == null) {
        break missingId;
      }

      id = R.id.ticket_num;
      AppCompatTextView ticketNum =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ticketNum == null) {
        break missingId;
      }

      // Reached only after all three lookups pass; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BookVoteBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
