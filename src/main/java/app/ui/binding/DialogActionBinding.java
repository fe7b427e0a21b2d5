/*
 * Binds a dialog layout whose root FrameLayout holds cancel and check actions plus a cover image,
 * a title and a description. bind resolves five children by id in order and reuses the root itself
 * as the container field. It throws with the name of the first child it cannot find; otherwise it
 * returns a binding whose getRoot is that same FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogActionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView actionCancel;

  public final TextView actionCheck;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  public final FrameLayout actionContainer;

  public final AppCompatImageView userActionCover;

  public final TextView userActionDesc;

  public final TextView userActionTitle;

  public DialogActionBinding(FrameLayout rootView, TextView actionCancel,
      TextView actionCheck, FrameLayout actionContainer,
      AppCompatImageView userActionCover, TextView userActionDesc,
      TextView userActionTitle) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionCheck = actionCheck;
    this.actionContainer = actionContainer;
    this.userActionCover = userActionCover;
    this.userActionDesc = userActionDesc;
    this.userActionTitle = userActionTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * id tracks the lookup in progress so the throw below can name it; the container step sets no id
   * because it needs no search and can fail only through its cast.
   */
  public static DialogActionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView actionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView actionCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionCheck == null) {
        break missingId;
      }

      // The root view doubles as the action container.
      FrameLayout actionContainer = (FrameLayout) rootView;

      id = R.id.user_action_cover;
      AppCompatImageView userActionCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userActionCover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView userActionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userActionDesc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView userActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userActionTitle == null) {
        break missingId;
      }

      return new DialogActionBinding((FrameLayout) rootView, actionCancel, actionCheck,
          actionContainer, userActionCover, userActionDesc, userActionTitle);
    }
    // The message names whichever lookup broke out, for example user_action_desc when the cover
    // was found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
