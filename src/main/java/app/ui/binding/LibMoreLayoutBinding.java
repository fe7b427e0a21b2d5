/*
 * Binds a library options panel: download list, filters, my-unlocked and sort rows, plus the texts
 * for the current filter and sort types and a download icon. bind looks up seven children of
 * rootView with ViewBindings.findChildViewById in a fixed order and jumps to the error path on the
 * first null. Otherwise it casts rootView to ConstraintLayout as the root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class LibMoreLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout downloadListLayout;

  @NonNull
  public final AppCompatImageView downloadListIcon;

  @NonNull
  public final ConstraintLayout filtersLayout;

  @NonNull
  public final TextView filtersTypeText;

  @NonNull
  public final ConstraintLayout myUnlockedLayout;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final TextView sortTypeText;

  public LibMoreLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout downloadListLayout, @NonNull AppCompatImageView downloadListIcon,
      @NonNull ConstraintLayout filtersLayout, @NonNull TextView filtersTypeText,
      @NonNull ConstraintLayout myUnlockedLayout, @NonNull ConstraintLayout sortLayout,
      @NonNull TextView sortTypeText) {
    this.rootLayout = rootLayout;
    this.downloadListLayout = downloadListLayout;
    this.downloadListIcon = downloadListIcon;
    this.filtersLayout = filtersLayout;
    this.filtersTypeText = filtersTypeText;
    this.myUnlockedLayout = myUnlockedLayout;
    this.sortLayout = sortLayout;
    this.sortTypeText = sortTypeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LibMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so on break id names exactly the view that was
    // absent. For example, with lib_filters missing, the message reports lib_filters, and
    // lib_filters_type through lib_sort_type are never searched.
    missingId: {
      id = R.id.lib_download_list;
      ConstraintLayout downloadListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadListLayout == null) {
        break missingId;
      }

      id = R.id.lib_download_list_down;
      // Each cast assumes the view's class in the layout; a view with this id but of another type
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView downloadListIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadListIcon == null) {
        break missingId;
      }

      id = R.id.lib_filters;
      ConstraintLayout filtersLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.lib_filters_type;
      TextView filtersTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filtersTypeText == null) {
        break missingId;
      }

      id = R.id.lib_my_unlocked;
      ConstraintLayout myUnlockedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (myUnlockedLayout == null) {
        break missingId;
      }

      id = R.id.lib_sort;
      ConstraintLayout sortLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.lib_sort_type;
      TextView sortTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeText == null) {
        break missingId;
      }

      // All seven looked-up views are stored, passed in the same order as the fields, so no id
      // checked here is dropped.
      return new LibMoreLayoutBinding((ConstraintLayout) rootView, downloadListLayout,
          downloadListIcon, filtersLayout, filtersTypeText, myUnlockedLayout, sortLayout,
          sortTypeText);
    }
    // Reached only through a break; the exception message is the fixed prefix followed by the
    // resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
