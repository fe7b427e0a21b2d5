/*
 * Holds the two children of a ConstraintLayout root, an image view and a text view, for typed
 * access. bind finds the image first and the text second, and throws a NullPointerException naming
 * whichever ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final TextView word;

  public HistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clear, @NonNull TextView word) {
    this.rootView = rootView;
    this.clear = clear;
    this.word = word;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a missing item_history_word yields a message with that
    // resource name, while a missing item_history_clear stops before the word is ever searched.
    missingId: {
      id = R.id.item_history_clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.item_history_word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new HistoryItemBinding((ConstraintLayout) rootView, clear, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
