/*
 * Binds an exit-confirmation layout with a ConstraintLayout root and keeps its cancel and confirm
 * MaterialButtons. It implements a_2, and its b method returns the stored root. bind checks four
 * child ids in a fixed order through v0_2.x and builds the holder only when none of the results is
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.assetpacks.v0_2;

import d1.a_2;

public final class ExitDialogBinding implements a_2 {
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
  public final View b() {
    return rootView;
  }

  public static ExitDialogBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id always names the last lookup tried, so after a break it identifies the missing view.
    // exit_display and exit_hint_group must be found as well, between exit_cancel and exit_ok.
    missingId: {
      id = R.id.exit_cancel;
      MaterialButton exitCancel = (MaterialButton) v0_2.x(rootView, id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exit_display;
      TextView exitDisplay = (TextView) v0_2.x(rootView, id);
      if (exitDisplay == null) {
        break missingId;
      }

      id = R.id.exit_hint_group;
      LinearLayoutCompat exitHintGroup = (LinearLayoutCompat) v0_2.x(rootView, id);
      if (exitHintGroup == null) {
        break missingId;
      }

      id = R.id.exit_ok;
      MaterialButton exitOk = (MaterialButton) v0_2.x(rootView, id);
      if (exitOk == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException, not as a missing-view error.
      return new ExitDialogBinding((ConstraintLayout) rootView, exitCancel, exitOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
