/*
 * Binds a LinearLayout holding a title text and a description text; bind finds both by id, casts
 * them to AppCompatTextView, and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TitleDescBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView title;

  public final AppCompatTextView upDesc;

  public TitleDescBinding(LinearLayout rootView, AppCompatTextView title,
      AppCompatTextView upDesc) {
    this.rootView = rootView;
    this.title = title;
    this.upDesc = upDesc;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The title field is filled from R.id.tv_title, so the field name and resource name differ; if
   * tv_title is missing, the message names it and up_desc is never searched.
   */
  public static TitleDescBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_desc;
      AppCompatTextView upDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (upDesc == null) {
        break missingId;
      }

      return new TitleDescBinding((LinearLayout) rootView, title, upDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
