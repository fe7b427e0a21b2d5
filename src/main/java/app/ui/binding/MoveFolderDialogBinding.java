/*
 * Binds a move-to-folder dialog layout: an add row, cancel text, close icon, a divider view, a
 * first view and a RecyclerView of folders under a ConstraintLayout root. bind looks up seven
 * dialog ids in order through ViewBindings.findChildViewById. It throws a NullPointerException
 * naming the first one not found, and otherwise constructs the binding, whose root getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class MoveFolderDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView folderList;

  public MoveFolderDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout addLayout, @NonNull AppCompatTextView cancelText,
      @NonNull AppCompatImageView closeIcon, @NonNull View divider, @NonNull View firstView,
      @NonNull RecyclerView folderList) {
    this.rootLayout = rootLayout;
    this.addLayout = addLayout;
    this.cancelText = cancelText;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.firstView = firstView;
    this.folderList = folderList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MoveFolderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_move_to_folder_add;
      ConstraintLayout addLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_cancel;
      AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_close;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_diver;
      // divider and firstView are kept as plain View, so no cast is applied and a view of any type
      // with these ids is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_rv;
      RecyclerView folderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // The title must be present for bind to succeed, though the binding stores no field for it;
      // it is the last check before construction.
      id = R.id.dialog_move_to_folder_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; rootView itself becomes the
      // root through a cast.
      return new MoveFolderDialogBinding((ConstraintLayout) rootView, addLayout, cancelText,
          closeIcon, divider, firstView, folderList);
    }
    // If, for example, dialog_move_to_folder_close is absent, id was last set to that value before
    // the break, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
