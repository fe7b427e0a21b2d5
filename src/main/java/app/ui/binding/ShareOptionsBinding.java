/*
 * Binds a share-options sheet in a linear layout with two share choices and a cancel action. bind
 * checks four ids in order and, when all are present, keeps three of them plus the root. A missing
 * id stops the search and is reported by its resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ficcaopop.com.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ShareOptionsBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  /**
   * Found under btn_fb; bind requires it to be a MaterialTextView.
   */
  public final MaterialTextView btnFb;

  public final MaterialTextView btnOthers;

  public final AppCompatTextView cancelButton;

  public ShareOptionsBinding(LinearLayoutCompat rootView,
      MaterialTextView btnFb, MaterialTextView btnOthers,
      AppCompatTextView cancelButton) {
    this.root = rootView;
    this.btnFb = btnFb;
    this.btnOthers = btnOthers;
    this.cancelButton = cancelButton;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ShareOptionsBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_fb;
      MaterialTextView btnFb = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btn_others;
      MaterialTextView btnOthers = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOthers == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The title id comes from another package's R class. The view must exist and be an
      // AppCompatTextView, but it is only checked and never stored.
      id = com.appsflyer.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; the cast throws ClassCastException unless the root
      // is a LinearLayoutCompat.
      return new ShareOptionsBinding((LinearLayoutCompat) rootView, btnFb, btnOthers, cancelButton);
    }
    // Converts the id held when the block was left into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
