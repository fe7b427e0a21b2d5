package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for an exit dialog with a ConstraintLayout root. Four children are required, and only
 * the two buttons are exposed.
 */
public final class ExitDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton exitCancel;

  public final MaterialButton exitOk;

  public ExitDialogBinding(ConstraintLayout rootView,
      MaterialButton exitCancel, MaterialButton exitOk) {
    this.rootView = rootView;
    this.exitCancel = exitCancel;
    this.exitOk = exitOk;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ExitDialogBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The lookup order decides the reported id when several are missing: exit_cancel,
    // exit_display, exit_hint_group, then exit_ok.
    missingId: {
      id = R.id.exit_cancel;
      MaterialButton exitCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exit_display;
      TextView exitDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitDisplay == null) {
        break missingId;
      }

      id = R.id.exit_hint_group;
      LinearLayoutCompat exitHintGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (exitHintGroup == null) {
        break missingId;
      }

      id = R.id.exit_ok;
      MaterialButton exitOk = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (exitOk == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ExitDialogBinding((ConstraintLayout) rootView, exitCancel, exitOk);
    }
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve, and that
    // exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
