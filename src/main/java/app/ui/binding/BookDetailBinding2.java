/*
 * Binds the book-detail screen: a CoordinatorLayout holding a list with its status layout, a
 * bottom card with read and add-to-library actions, gift views, and a toolbar. bind checks twelve
 * child IDs in a fixed order and casts each to its widget type. It keeps ten of them plus the root
 * in final fields. A missing child stops the lookups at once and raises an exception naming that
 * child, so a caller never gets a partly filled binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookDetailBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bookDetailAdd;

  @NonNull
  public final EpoxyRecyclerView bookDetailList;

  @NonNull
  public final StatusLayout bookDetailListStatus;

  @NonNull
  public final AppCompatTextView bookDetailRead;

  @NonNull
  public final ConstraintLayout bottomCard;

  @NonNull
  public final ConstraintLayout clAddLibrary;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  @NonNull
  public final ConstraintLayout sendGift;

  @NonNull
  public final MaterialToolbar toolbar;

  public BookDetailBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bookDetailAdd, @NonNull EpoxyRecyclerView bookDetailList,
      @NonNull StatusLayout bookDetailListStatus, @NonNull AppCompatTextView bookDetailRead,
      @NonNull ConstraintLayout bottomCard, @NonNull ConstraintLayout clAddLibrary,
      @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage,
      @NonNull ConstraintLayout sendGift, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bookDetailAdd = bookDetailAdd;
    this.bookDetailList = bookDetailList;
    this.bookDetailListStatus = bookDetailListStatus;
    this.bookDetailRead = bookDetailRead;
    this.bottomCard = bottomCard;
    this.clAddLibrary = clAddLibrary;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.sendGift = sendGift;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated layout; this method does not inflate anything itself.
   */
  @NonNull
  public static BookDetailBinding2 bind(@NonNull View rootView) {
    // Tracks the ID currently being searched, so the error message after the block can name the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.book_detail_add;
      // Lookups run top to bottom and stop at the first null. When several views are missing, only
      // the earliest in this order is reported.
      AppCompatImageView bookDetailAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailAdd == null) {
        break missingId;
      }

      id = R.id.book_detail_list;
      EpoxyRecyclerView bookDetailList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailList == null) {
        break missingId;
      }

      id = R.id.book_detail_list_status;
      StatusLayout bookDetailListStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailListStatus == null) {
        break missingId;
      }

      id = R.id.book_detail_read;
      AppCompatTextView bookDetailRead = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailRead == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      ConstraintLayout bottomCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.cl_add_library;
      ConstraintLayout clAddLibrary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAddLibrary == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessImage == null) {
        break missingId;
      }

      // Required for bind to succeed, but it is neither passed to the constructor nor stored; the
      // same holds for topPanel below.
      id = R.id.iv_send_gift;
      AppCompatImageView ivSendGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.send_gift;
      ConstraintLayout sendGift = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast expects a MaterialToolbar. A plain androidx Toolbar is not a MaterialToolbar, so
      // it would throw ClassCastException here, even though sibling bindings accept one.
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This ID is taken from another package's R class, so the AppBarLayout in the layout must
      // use that identifier.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; otherwise this cast throws after all child
      // checks have passed.
      return new BookDetailBinding2((CoordinatorLayout) rootView, bookDetailAdd, bookDetailList,
          bookDetailListStatus, bookDetailRead, bottomCard, clAddLibrary, giftSuccessFrame,
          giftSuccessImage, sendGift, toolbar);
    }
    // Example: with bottom_card missing, id still equals R.id.bottom_card, and the message names
    // it by its full resource name, package:id/bottom_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
