/*
 * Binds a daily mission list item: a ConstraintLayout root with a mission name text and a point
 * store text. bind also requires a mission_daily_button child, which must be present but is not
 * kept. A missing child raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MissionDailyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView missionDailyName;

  @NonNull
  public final TextView missionPointStore;

  public MissionDailyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView missionDailyName, @NonNull TextView missionPointStore) {
    this.rootView = rootView;
    this.missionDailyName = missionDailyName;
    this.missionPointStore = missionPointStore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionDailyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first. In a layout without it, bind fails before either text is
      // checked and reports mission_daily_button.
      id = R.id.mission_daily_button;
      ConstraintLayout missionDailyButton =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (missionDailyButton == null) {
        break missingId;
      }

      id = R.id.mission_daily_name;
      TextView missionDailyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missionDailyName == null) {
        break missingId;
      }

      id = R.id.mission_point_store;
      TextView missionPointStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missionPointStore == null) {
        break missingId;
      }

      // Both exposed views are TextView, so the compiler cannot catch a mix-up; the constructor
      // takes the name first, then the point store.
      return new MissionDailyItemBinding((ConstraintLayout) rootView, missionDailyName,
          missionPointStore);
    }
    // The id left by the failing lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
