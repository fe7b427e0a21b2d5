/*
 * Binds a purchase loading overlay whose root is a FrameLayout. bind requires four children: a
 * ConstraintLayout container, a LoadingView, a StatusLayout and an AppCompatTextView. It keeps
 * only the container and the StatusLayout as fields. A missing child yields a NullPointerException
 * carrying its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LoadingView;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class PurchaseLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flLoadingPurchase;

  /**
   * Typed as the app's StatusLayout, so the view under product_page_state must be that class or a
   * subclass of it, or bind's cast fails.
   */
  @NonNull
  public final StatusLayout productPageState;

  public PurchaseLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flLoadingPurchase, @NonNull StatusLayout productPageState) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productPageState = productPageState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout flLoadingPurchase =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // The LoadingView must exist and be castable to LoadingView, but it is checked and then
      // dropped.
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      // Checked last and not stored. Because it comes last, a layout missing only tv_purchase
      // still runs every earlier lookup before failing on this one.
      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException once
      // all four children have been found.
      return new PurchaseLoadingBinding((FrameLayout) rootView, flLoadingPurchase, productPageState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
