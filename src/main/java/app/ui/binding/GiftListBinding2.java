/*
 * Holds typed references to the views of a screen built around a refreshable list with a status
 * layout, a success overlay and a toolbar. The entry point is bind, which looks up eight ids under
 * the given root in a fixed order. It returns a populated instance only when every lookup
 * succeeds; otherwise it throws an exception that names the first absent id. The constructor
 * stores what it receives and performs no checks of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GiftListBinding2 implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the view passed in.
   */
  public final CoordinatorLayout root;

  public final ScrollChildSwipeRefreshLayout giftListRefresh;

  public final RecyclerView giftListRecycler;

  public final StatusLayout giftListState;

  public final FrameLayout giftSuccessFrame;

  public final AppCompatImageView giftSuccessImage;

  public final AppCompatTextView sendGift;

  public final Toolbar toolbar;

  public GiftListBinding2(CoordinatorLayout rootView,
      ScrollChildSwipeRefreshLayout giftListRefresh,
      RecyclerView giftListRecycler, StatusLayout giftListState,
      FrameLayout giftSuccessFrame, AppCompatImageView giftSuccessImage,
      AppCompatTextView sendGift, Toolbar toolbar) {
    this.root = rootView;
    this.giftListRefresh = giftListRefresh;
    this.giftListRecycler = giftListRecycler;
    this.giftListState = giftListState;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.sendGift = sendGift;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GiftListBinding2 bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before searching, so a break leaves the block with id naming the missing
    // view. For example, if gift_list_rv is absent, the message names that resource, and the later
    // lookups for gift_list_state onward never run.
    missingId: {
      id = R.id.gift_list_refresh;
      ScrollChildSwipeRefreshLayout giftListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftListRefresh == null) {
        break missingId;
      }

      id = R.id.gift_list_rv;
      RecyclerView giftListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (giftListRecycler == null) {
        break missingId;
      }

      id = R.id.gift_list_state;
      StatusLayout giftListState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftListState == null) {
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

      id = R.id.send_gift;
      AppCompatTextView sendGift = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This top panel id comes from another package's R class. The panel must exist and be an
      // AppBarLayout, but it is not handed to the constructor, so the binding gives no access to
      // it.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached once all eight lookups are non-null. Seven of the found views plus the root go
      // into the constructor. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new GiftListBinding2((CoordinatorLayout) rootView, giftListRefresh, giftListRecycler,
          giftListState, giftSuccessFrame, giftSuccessImage, sendGift, toolbar);
    }
    // Resolves the failing numeric id to its full resource name, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
