/*
 * Binds a dialog layout rooted in a ConstraintLayout to its title, content and left and right
 * button text views. bind looks them up in the order content, left button, right button, title. It
 * creates the holder only when all four are present, and getRoot later returns the same root
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView dialogContent;

  public final TextView dialogLeftBtn;

  public final TextView dialogRightBtn;

  public final TextView dialogTitle;

  public ConfirmDialogBinding(ConstraintLayout rootView,
      TextView dialogContent, TextView dialogLeftBtn,
      TextView dialogRightBtn, TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ConfirmDialogBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Labeled block: a successful run returns from inside it, so the code after it runs only after
    // a break for a missing view, with id naming that view.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn;
      TextView dialogLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn;
      TextView dialogRightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor order: content, left, right, title. Swapping two
      // TextView arguments would still compile but would wire the wrong views to the fields.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, dialogContent, dialogLeftBtn,
          dialogRightBtn, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
