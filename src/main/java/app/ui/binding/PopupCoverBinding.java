/*
 * Keeps a ConstraintLayout root together with its AreaClickView child so the child is reached
 * through a field. bind looks up that one ID and, if it is absent, throws a NullPointerException
 * whose message ends with the resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.AreaClickView;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AreaClickView coverView;

  public PopupCoverBinding(@NonNull ConstraintLayout rootView, @NonNull AreaClickView coverView) {
    this.rootView = rootView;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_popup_act_cover;
      AreaClickView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child is found; any other root type
      // throws ClassCastException.
      return new PopupCoverBinding((ConstraintLayout) rootView, coverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
