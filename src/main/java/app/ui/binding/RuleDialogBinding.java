/*
 * Binds a rule dialog laid out in a linear layout with a title, a description and a close image.
 * bind looks up those three ids in order and either builds the binding or throws an exception
 * naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RuleDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  public final LinearLayout root;

  public final TextView ruleDesc;

  public final TextView ruleTitle;

  public final AppCompatImageView rulesClose;

  public RuleDialogBinding(LinearLayout rootView, TextView ruleDesc,
      TextView ruleTitle, AppCompatImageView rulesClose) {
    this.root = rootView;
    this.ruleDesc = ruleDesc;
    this.ruleTitle = ruleTitle;
    this.rulesClose = rulesClose;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static RuleDialogBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rule_desc;
      TextView ruleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      // This is the last required lookup. If it fails, the error path reports rules_close even
      // though the title and description were already found.
      id = R.id.rules_close;
      AppCompatImageView rulesClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rulesClose == null) {
        break missingId;
      }

      return new RuleDialogBinding((LinearLayout) rootView, ruleDesc, ruleTitle, rulesClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
