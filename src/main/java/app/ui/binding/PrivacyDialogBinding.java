/*
 * Binds a privacy prompt: agree and disagree text views and a description text under a
 * ConstraintLayout root. bind requires five IDs, including a nested group container and a title,
 * to be found before it builds the binding. getRoot returns the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyAgree;

  @NonNull
  public final TextView privacyDesc;

  @NonNull
  public final TextView privacyDisagree;

  /**
   * Stores the three text views and the root as given; it checks nothing.
   */
  public PrivacyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView privacyAgree,
      @NonNull TextView privacyDesc, @NonNull TextView privacyDisagree) {
    this.rootView = rootView;
    this.privacyAgree = privacyAgree;
    this.privacyDesc = privacyDesc;
    this.privacyDisagree = privacyDisagree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order written, so if both privacy_agree and privacy_title are missing, the
   * error names privacy_agree.
   */
  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.privacy_agree;
      TextView privacyAgree =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyAgree == null) {
        break missingId;
      }

      id = R.id.privacy_desc;
      TextView privacyDesc =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyDesc == null) {
        break missingId;
      }

      id = R.id.privacy_disagree;
      TextView privacyDisagree =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyDisagree == null) {
        break missingId;
      }

      // privacy_group is a nested ConstraintLayout under the root; it is a different view from the
      // rootView field, which is the view passed in.
      id = R.id.privacy_group;
      ConstraintLayout privacyGroup =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyGroup == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass; a root of another type throws
      // ClassCastException here.
      return new PrivacyDialogBinding((ConstraintLayout) rootView, privacyAgree, privacyDesc,
          privacyDisagree);
    }
    // Example: if privacy_desc is absent, the message ends with its resource name and the last two
    // IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
