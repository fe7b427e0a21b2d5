/*
 * Binds the same five ids as ActionDialogBinding, but rooted in a CardView and with cancel typed
 * as a TextView instead of an image. bind looks the ids up in order, exposes all five, and throws
 * a NullPointerException for the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class UserActionCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Dialog Cancel
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView check;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  public UserActionCardBinding(@NonNull CardView rootView, @NonNull TextView cancel,
      @NonNull TextView check, @NonNull AppCompatImageView cover, @NonNull TextView desc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.check = check;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast to TextView means a layout that puts an image under dialog_action_cancel, as
      // ActionDialogBinding expects, fails here with ClassCastException rather than with the
      // missing-view error.
      id = R.id.dialog_action_cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView check = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.user_action_cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView; the cast runs only after all five children were found.
      return new UserActionCardBinding((CardView) rootView, cancel, check, cover, desc, title);
    }
    // For example, with user_action_desc absent the first three lookups pass and id is left at
    // that desc id. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
