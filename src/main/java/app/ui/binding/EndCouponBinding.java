/*
 * Holds typed references to the views of a card that shows a book cover, a book name, a coupon
 * button and a gems text. The static bind method looks up each child by resource id and stops at
 * the first one that is absent, reporting it by name. When all four are found, it wraps the root
 * and the children in a new instance whose final fields stay fixed afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class EndCouponBinding implements ViewBinding {
  public final CardView rootView;

  public final ShapeableImageView coverImage;

  public final AppCompatTextView bookName;

  public final AppCompatTextView couponButton;

  public final AppCompatTextView gemsText;

  public EndCouponBinding(CardView rootView, ShapeableImageView coverImage,
      AppCompatTextView bookName, AppCompatTextView couponButton,
      AppCompatTextView gemsText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.bookName = bookName;
    this.couponButton = couponButton;
    this.gemsText = gemsText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView, or the cast in the return throws ClassCastException; a missing
   * child instead throws NullPointerException.
   */
  public static EndCouponBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId:
    {
      id = R.id.end_coupon_book_cover;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.end_coupon_book_name;
      AppCompatTextView bookName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.end_coupon_button;
      AppCompatTextView couponButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.end_coupon_gems;
      AppCompatTextView gemsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gemsText == null) {
        break missingId;
      }

      return new EndCouponBinding((CardView) rootView, coverImage, bookName, couponButton, gemsText);
    }
    // Turns the failing id into its package:id/name form, such as one ending in
    // id/end_coupon_gems, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
