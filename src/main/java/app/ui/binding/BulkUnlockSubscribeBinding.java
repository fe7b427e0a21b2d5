/*
 * Binds the bulk_unlock_subscribe layout into one object that holds typed references to its views.
 * inflate creates the tree with the layout's own root, optionally adds it to parent, and passes it
 * to bind. bind resolves each child id in sequence, casts each result to its expected widget
 * class, and passes the found views to the constructor. A single absent id aborts the whole bind
 * with a NullPointerException that names the resource, so callers never receive a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.CheckableTextView;

/**
 * Fields are public final and hold the views as bind found them. The four CheckableTextView fields
 * and the Group keep their own widget types, so callers can use those classes' methods without
 * casting.
 */
public final class BulkUnlockSubscribeBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the inflated layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bulkUnlockBalance;

  @NonNull
  public final TextView bulkUnlockBookName;

  @NonNull
  public final TextView bulkUnlockButton;

  @NonNull
  public final FrameLayout bulkUnlockLoading;

  @NonNull
  public final CheckableTextView bulkUnlockNext10;

  @NonNull
  public final CheckableTextView bulkUnlockNext100;

  @NonNull
  public final CheckableTextView bulkUnlockNext50;

  @NonNull
  public final CheckableTextView bulkUnlockNextAll;

  @NonNull
  public final TextView bulkUnlockRealCount;

  @NonNull
  public final AppCompatTextView subscribeDedicatedAvailable;

  @NonNull
  public final LinearLayout subscribeDedicatedContainer;

  @NonNull
  public final AppCompatImageView subscribeDedicatedTips;

  @NonNull
  public final TextView subscribeDiscount;

  /**
   * Declared as a plain View because bind stores this lookup result uncast, so any widget type
   * with this id is accepted.
   */
  @NonNull
  public final View subscribeDiscountDivider;

  /**
   * A ConstraintLayout Group is itself a view in the tree, found by id like the other fields.
   */
  @NonNull
  public final Group subscribeDiscountGroup;

  @NonNull
  public final AppCompatImageView subscribeDiscountImg;

  @NonNull
  public final TextView subscribeDiscountPrice;

  @NonNull
  public final TextView subscribeNoDiscountPrice;

  @NonNull
  public final TextView subscribePrice;

  public BulkUnlockSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulkUnlockBalance, @NonNull TextView bulkUnlockBookName,
      @NonNull TextView bulkUnlockButton, @NonNull FrameLayout bulkUnlockLoading,
      @NonNull CheckableTextView bulkUnlockNext10, @NonNull CheckableTextView bulkUnlockNext100,
      @NonNull CheckableTextView bulkUnlockNext50, @NonNull CheckableTextView bulkUnlockNextAll,
      @NonNull TextView bulkUnlockRealCount,
      @NonNull AppCompatTextView subscribeDedicatedAvailable,
      @NonNull LinearLayout subscribeDedicatedContainer,
      @NonNull AppCompatImageView subscribeDedicatedTips, @NonNull TextView subscribeDiscount,
      @NonNull View subscribeDiscountDivider, @NonNull Group subscribeDiscountGroup,
      @NonNull AppCompatImageView subscribeDiscountImg, @NonNull TextView subscribeDiscountPrice,
      @NonNull TextView subscribeNoDiscountPrice, @NonNull TextView subscribePrice) {
    this.rootView = rootView;
    this.bulkUnlockBalance = bulkUnlockBalance;
    this.bulkUnlockBookName = bulkUnlockBookName;
    this.bulkUnlockButton = bulkUnlockButton;
    this.bulkUnlockLoading = bulkUnlockLoading;
    this.bulkUnlockNext10 = bulkUnlockNext10;
    this.bulkUnlockNext100 = bulkUnlockNext100;
    this.bulkUnlockNext50 = bulkUnlockNext50;
    this.bulkUnlockNextAll = bulkUnlockNextAll;
    this.bulkUnlockRealCount = bulkUnlockRealCount;
    this.subscribeDedicatedAvailable = subscribeDedicatedAvailable;
    this.subscribeDedicatedContainer = subscribeDedicatedContainer;
    this.subscribeDedicatedTips = subscribeDedicatedTips;
    this.subscribeDiscount = subscribeDiscount;
    this.subscribeDiscountDivider = subscribeDiscountDivider;
    this.subscribeDiscountGroup = subscribeDiscountGroup;
    this.subscribeDiscountImg = subscribeDiscountImg;
    this.subscribeDiscountPrice = subscribeDiscountPrice;
    this.subscribeNoDiscountPrice = subscribeNoDiscountPrice;
    this.subscribePrice = subscribePrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root. This is the view a caller must add to a container when
    // inflate was called with attachToParent false.
    return rootView;
  }

  /**
   * The parameters carry no nullness annotations. parent is dereferenced when attachToParent is
   * true, so that case needs a real parent. With false, a null parent just means no container
   * layout parameters are applied to the root.
   */
  public static BulkUnlockSubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root itself. With true, LayoutInflater would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.bulk_unlock_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkUnlockSubscribeBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so the failure path reads the id tried last, which is the one
    // whose lookup came back null.
    int id;
    // Any break missingId skips the return and lands on the error lines after the block. Reaching
    // the return means all lookups succeeded.
    missingId: {
      id = R.id.bulk_unlock_balance;
      TextView bulkUnlockBalance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockBalance == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_book_name;
      TextView bulkUnlockBookName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockBookName == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_button;
      TextView bulkUnlockButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockButton == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_loading;
      FrameLayout bulkUnlockLoading = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockLoading == null) {
        break missingId;
      }

      // The numbered options are looked up in the order 10, 100, 50, then all. The order matters
      // only when several are absent: the first missing id in this sequence is the one reported.
      id = R.id.bulk_unlock_next_10;
      CheckableTextView bulkUnlockNext10 = (CheckableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockNext10 == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_next_100;
      CheckableTextView bulkUnlockNext100 = (CheckableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockNext100 == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_next_50;
      CheckableTextView bulkUnlockNext50 = (CheckableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockNext50 == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_next_all;
      CheckableTextView bulkUnlockNextAll = (CheckableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockNextAll == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_real_count;
      TextView bulkUnlockRealCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockRealCount == null) {
        break missingId;
      }

      // The three guidelines and price below are required as well. A null result for any of them
      // ends binding the same way as for the stored views.
      id = R.id.guide_line_center;
      Guideline guideLineCenter = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.guide_line_end;
      Guideline guideLineEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      Guideline guideLineStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.price;
      ConstraintLayout price = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_available;
      AppCompatTextView subscribeDedicatedAvailable = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedAvailable == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_container;
      LinearLayout subscribeDedicatedContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_tips;
      AppCompatImageView subscribeDedicatedTips = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedTips == null) {
        break missingId;
      }

      id = R.id.subscribe_discount;
      TextView subscribeDiscount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscount == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_divider;
      // No cast here, matching the field's View type.
      View subscribeDiscountDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountDivider == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_group;
      Group subscribeDiscountGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountGroup == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_img;
      AppCompatImageView subscribeDiscountImg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountImg == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_price;
      TextView subscribeDiscountPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_no_discount_price;
      TextView subscribeNoDiscountPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribeNoDiscountPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price;
      TextView subscribePrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Many parameters share TextView,
      // CheckableTextView or AppCompatImageView, so a swap would compile yet wire the wrong view
      // into a field.
      return new BulkUnlockSubscribeBinding((ConstraintLayout) rootView, bulkUnlockBalance,
          bulkUnlockBookName, bulkUnlockButton, bulkUnlockLoading, bulkUnlockNext10, bulkUnlockNext100,
          bulkUnlockNext50, bulkUnlockNextAll, bulkUnlockRealCount, subscribeDedicatedAvailable,
          subscribeDedicatedContainer, subscribeDedicatedTips, subscribeDiscount,
          subscribeDiscountDivider, subscribeDiscountGroup, subscribeDiscountImg,
          subscribeDiscountPrice, subscribeNoDiscountPrice, subscribePrice);
    }
    // Converts the failing id into its resource name for the message. For example, a missing
    // subscribe_price gives a name ending in id/subscribe_price. The ConstraintLayout cast above
    // is never reached on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
