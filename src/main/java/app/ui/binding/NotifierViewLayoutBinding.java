/*
 * Gives typed access to the ConstraintLayout root of a notifier_view_layout tree and three views
 * under it: a TextView under button, an ImageView under icon and a TextView under message. bind
 * looks each up in that order and throws on the first one that is absent, naming it. Otherwise it
 * returns the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.notifier_view_layout, written from what its callers read: the root and the
 * views under these ids.
 */
public final class NotifierViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a TextView. If the view under R.id.button is of another class, bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  public NotifierViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button, @NonNull ImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifierViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // A break from any lookup skips the return and leaves id on that lookup, and the lines after
    // the block turn it into the error message.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new NotifierViewLayoutBinding((ConstraintLayout) rootView, button, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
