/*
 * Ties an item_mission_to_active_center_layout root to its to_active_center_button TextView, found
 * by id once when bind runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.item_mission_to_active_center_layout, written from what its callers read: the root and the
 * views under these ids.
 */
public final class MissionToActiveCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView toActiveCenterButton;

  public MissionToActiveCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toActiveCenterButton) {
    this.rootView = rootView;
    this.toActiveCenterButton = toActiveCenterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionToActiveCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name the view that was not found.
      id = R.id.to_active_center_button;
      TextView toActiveCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (toActiveCenterButton == null) {
        // Breaking out of the labeled block skips the return and falls through to the exception.
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new MissionToActiveCenterBinding((ConstraintLayout) rootView, toActiveCenterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
