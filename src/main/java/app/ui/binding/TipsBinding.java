/*
 * Binds a tips layout rooted in a ConstraintLayout to a button text view and a message text view.
 * bind checks btn and then tips, builds the holder from both, and reports the first absent id by
 * name.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TipsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView button;

  public final AppCompatTextView tipsText;

  public TipsBinding(ConstraintLayout rootView, AppCompatTextView button,
      AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.button = button;
    this.tipsText = tipsText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TipsBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If both views are missing, btn is named, since it is assigned to id first.
    missingId: {
      id = R.id.btn;
      AppCompatTextView btn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed. The views from btn and
      // tips become the button and tipsText fields.
      return new TipsBinding((ConstraintLayout) rootView, btn, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
