/*
 * Binds a ConstraintLayout root whose RecyclerView is stored and whose title text view only has to
 * exist. bind checks the title first and then the list, so when both are missing the exception
 * names the title's id. On success the root is cast and paired with the list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class LanguageSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageSelectList;

  public LanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageSelectList) {
    this.rootView = rootView;
    this.languageSelectList = languageSelectList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This check only gates bind: the title view is dropped once it is known to be present, so
      // the binding has no field for it.
      id = R.id._language_select_title;
      AppCompatTextView languageSelectTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectTitle == null) {
        break missingId;
      }

      id = R.id.language_select_list;
      RecyclerView languageSelectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectList == null) {
        break missingId;
      }

      return new LanguageSelectBinding((ConstraintLayout) rootView, languageSelectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
