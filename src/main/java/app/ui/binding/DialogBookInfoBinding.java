/*
 * Holds the views of the dialog_book_info layout. bind takes the dialog's inflated root, finds the
 * eleven child views by id (the cover, the name, status and read texts, and the action buttons)
 * and builds the binding that keeps them as public final fields. Callers reach each button or text
 * through its field and the root through getRoot. The dialog layout has to be inflated before bind
 * is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.dialog_book_info, written from what its callers read: the root and the
 * views under these ids.
 */
public final class DialogBookInfoBinding implements ViewBinding {
  /**
   * The dialog root given to bind, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every action field, including this one, is a TextView rather than a Button type, so the views
   * under these ids must be TextViews or subclasses of it.
   */
  @NonNull
  public final TextView actionBookMoveOut;

  /**
   * bookCover is the only ImageView among the eleven child views.
   */
  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView latestReadText;

  @NonNull
  public final TextView moveIntoButton;

  @NonNull
  public final TextView openCatalogButton;

  @NonNull
  public final TextView openDetailButton;

  @NonNull
  public final TextView readNowButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subClassName;

  /**
   * Copies all eleven views and the root into fields, with no checks; bind calls this only after
   * each view has been found.
   */
  public DialogBookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionBookMoveOut, @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull TextView deleteButton, @NonNull TextView latestReadText, @NonNull TextView moveIntoButton, @NonNull TextView openCatalogButton, @NonNull TextView openDetailButton, @NonNull TextView readNowButton, @NonNull TextView statusText, @NonNull TextView subClassName) {
    this.rootView = rootView;
    this.actionBookMoveOut = actionBookMoveOut;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.deleteButton = deleteButton;
    this.latestReadText = latestReadText;
    this.moveIntoButton = moveIntoButton;
    this.openCatalogButton = openCatalogButton;
    this.openDetailButton = openDetailButton;
    this.readNowButton = readNowButton;
    this.statusText = statusText;
    this.subClassName = subClassName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // Eleven lookups run in a fixed order, from action_book_move_out to sub_class_name. The first
    // null breaks out of the labeled block, so at most one id is ever reported.
    missingId: {
      // This is the first id checked, so a layout missing it fails here before any other lookup
      // runs.
      id = R.id.action_book_move_out;
      TextView actionBookMoveOut = ViewBindings.findChildViewById(rootView, id);
      if (actionBookMoveOut == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // For example, if latest_read_text is absent, the four lookups before it have already
      // passed, and the six after it never run.
      id = R.id.latest_read_text;
      TextView latestReadText = ViewBindings.findChildViewById(rootView, id);
      if (latestReadText == null) {
        break missingId;
      }

      id = R.id.move_into_button;
      TextView moveIntoButton = ViewBindings.findChildViewById(rootView, id);
      if (moveIntoButton == null) {
        break missingId;
      }

      id = R.id.open_catalog_button;
      TextView openCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (openCatalogButton == null) {
        break missingId;
      }

      id = R.id.open_detail_button;
      TextView openDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (openDetailButton == null) {
        break missingId;
      }

      id = R.id.read_now_button;
      TextView readNowButton = ViewBindings.findChildViewById(rootView, id);
      if (readNowButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This is the last id checked; passing it means every child view exists.
      id = R.id.sub_class_name;
      TextView subClassName = ViewBindings.findChildViewById(rootView, id);
      if (subClassName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eleven lookups succeed.
      return new DialogBookInfoBinding((ConstraintLayout) rootView, actionBookMoveOut, bookCover, bookName, deleteButton, latestReadText, moveIntoButton, openCatalogButton, openDetailButton, readNowButton, statusText, subClassName);
    }
    // Reached only through a break, with id naming the view that was absent; its resource name is
    // put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
