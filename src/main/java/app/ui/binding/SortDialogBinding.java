/*
 * Binds a sort dialog rooted in a ConstraintLayout. bind requires three radio buttons, the radio
 * group and a title text to exist, but the resulting binding exposes only the group beside the
 * root. The first missing ID is reported through a NullPointerException carrying its resource
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup sortGroup;

  public SortDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup sortGroup) {
    this.rootView = rootView;
    this.sortGroup = sortGroup;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_library_more_default;
      RadioButton dialogLibraryMoreDefault = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryMoreDefault == null) {
        break missingId;
      }

      id = R.id.dialog_library_more_recent_reading;
      RadioButton dialogLibraryMoreRecentReading = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryMoreRecentReading == null) {
        break missingId;
      }

      id = R.id.dialog_library_more_time_updated;
      RadioButton dialogLibraryMoreTimeUpdated = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryMoreTimeUpdated == null) {
        break missingId;
      }

      id = R.id.dialog_library_sort;
      RadioGroup sortGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortGroup == null) {
        break missingId;
      }

      // The cast is taken before the title lookup, so a root of the wrong type throws
      // ClassCastException even when title_tips would also be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.title_tips;
      TextView titleTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The individual radio buttons and the title
      // are not stored, so this binding gives no direct field for them.
      return new SortDialogBinding(layout, sortGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
