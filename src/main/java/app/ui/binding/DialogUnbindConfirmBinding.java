/*
 * Holds the views of the dialog_unbind_confirm layout: its cancel and confirm texts and its
 * description. inflate builds the layout, adds it to the parent if asked, and hands the root to
 * bind. bind checks the three ids in order and builds the binding that exposes them as public
 * final fields. getRoot returns the dialog root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.dialog_unbind_confirm, written from what its callers read: the root and the
 * views under these ids.
 */
public final class DialogUnbindConfirmBinding implements ViewBinding {
  /**
   * The dialog root, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView description;

  /**
   * Stores the three views as given; bind verifies each one before calling this.
   */
  public DialogUnbindConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for a freshly inflated dialog layout, optionally added to parent.
   */
  @NonNull
  public static DialogUnbindConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root, which bind needs. parent
    // only lends its layout parameters here.
    View root = inflater.inflate(R.layout.dialog_unbind_confirm, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindConfirmBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // The order is cancel_button, confirm_button, description. A missing cancel_button is reported
    // even if the other two are also absent.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new DialogUnbindConfirmBinding((ConstraintLayout) rootView, cancelButton, confirmButton, description);
    }
    // Builds the message from the resource name of the id that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
