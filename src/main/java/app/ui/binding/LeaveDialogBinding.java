/*
 * Binds a small dialog layout whose ConstraintLayout root holds three AppCompatTextViews, two of
 * which are kept as fields. bind requires all three and throws with the first missing id's
 * resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LeaveDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvLeave;

  @NonNull
  public final AppCompatTextView tvStay;

  /**
   * tvLeave and tvStay share a type, so swapping the arguments compiles but swaps the fields; bind
   * passes them in leave, stay order.
   */
  public LeaveDialogBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvLeave,
      @NonNull AppCompatTextView tvStay) {
    this.root = root;
    this.tvLeave = tvLeave;
    this.tvStay = tvStay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LeaveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every required view is looked up by id; the first missing one is reported below.
    missingId: {
      // tv_content must exist but is not stored, so callers get no field for it.
      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      AppCompatTextView tvLeave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_stay;
      AppCompatTextView tvStay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStay == null) {
        break missingId;
      }

      return new LeaveDialogBinding((ConstraintLayout) rootView, tvLeave, tvStay);
    }
    // For example, with tv_stay missing, id still holds R.id.tv_stay, and that full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
