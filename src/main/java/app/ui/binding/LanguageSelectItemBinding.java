/*
 * Binds one row of a language selection list: a ConstraintLayout holding a check image and a label
 * text. bind finds both children and wraps them with the root. It throws a NullPointerException
 * naming the first child that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LanguageSelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView languageSelectItemCheck;

  @NonNull
  public final TextView languageSelectItemText;

  public LanguageSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView languageSelectItemCheck, @NonNull TextView languageSelectItemText) {
    this.rootView = rootView;
    this.languageSelectItemCheck = languageSelectItemCheck;
    this.languageSelectItemText = languageSelectItemText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check image is looked up first, so if both children are absent the error names
      // language_select_item_check, not the text.
      id = R.id.language_select_item_check;
      ImageView languageSelectItemCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectItemCheck == null) {
        break missingId;
      }

      id = R.id.language_select_item_text;
      TextView languageSelectItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectItemText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new LanguageSelectItemBinding((ConstraintLayout) rootView, languageSelectItemCheck,
          languageSelectItemText);
    }
    // The id still holds whichever of the two lookups returned null; the message appends its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
