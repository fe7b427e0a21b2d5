/*
 * Gives typed access to a book detail header's views: title, category, rating stars, age class
 * icon, two plain views and two serial status labels. bind searches below the given root for
 * twelve ids and stops with an exception at the first absent one. When all twelve are found, it
 * builds the binding around the root cast to ConstraintLayout. Fields are final and are set once
 * in the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.StarView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookDetailBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ageClass;

  @NonNull
  public final TextView category;

  /**
   * This is a custom view type from the app's book detail package. bind casts the found view to
   * it, so a different class under book_detail_rating throws ClassCastException.
   */
  @NonNull
  public final StarView rating;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView serialStatus;

  @NonNull
  public final TextView serialStatus2;

  /**
   * Field names differ from the ids they come from: ageClass is filled from book_detail_age_class
   * and serialStatus from tv_serial_status. Keep arguments in this order when adding views,
   * because several neighbouring parameters share the TextView type.
   */
  public BookDetailBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView ageClass,
      @NonNull TextView category, @NonNull StarView rating, @NonNull TextView title,
      @NonNull View line1, @NonNull View line2, @NonNull TextView serialStatus,
      @NonNull TextView serialStatus2) {
    this.rootView = rootView;
    this.ageClass = ageClass;
    this.category = category;
    this.rating = rating;
    this.title = title;
    this.line1 = line1;
    this.line2 = line2;
    this.serialStatus = serialStatus;
    this.serialStatus2 = serialStatus2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires all twelve ids to be present, including the author row and top background views that
   * are not stored in fields. The first absent id in the written order is the one reported.
   */
  @NonNull
  public static BookDetailBinding3 bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the exception path reports the id that failed.
    int id;
    missingId: {
      id = R.id.book_author;
      LinearLayout bookAuthor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_author_name;
      TextView bookAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorName == null) {
        break missingId;
      }

      id = R.id.book_author_right;
      ImageView bookAuthorRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorRight == null) {
        break missingId;
      }

      id = R.id.book_detail_age_class;
      ImageView ageClass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ageClass == null) {
        break missingId;
      }

      id = R.id.book_detail_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.book_detail_rating;
      StarView rating = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.book_detail_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.img_top_background;
      ImageView imgTopBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTopBackground == null) {
        break missingId;
      }

      // The id constant is read from a library's R class rather than the app's; findChildViewById
      // matches only its integer value.
      id = com.appsflyer.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_serial_status;
      TextView tvSerialStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSerialStatus == null) {
        break missingId;
      }

      id = R.id.tv_serial_status2;
      TextView tvSerialStatus2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSerialStatus2 == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a missing view is reported before a
      // wrong root type is.
      return new BookDetailBinding3((ConstraintLayout) rootView, ageClass, category, rating, title,
          line1, line2, tvSerialStatus, tvSerialStatus2);
    }
    // Resolves the last assigned id to its resource name for the message; bind throws rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
