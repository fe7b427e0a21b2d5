/*
 * Binds a product list whose root is a FrameLayout, overlaying a RecyclerView, a StatusLayout and
 * a ConstraintLayout that holds a loading view and a purchase label. bind confirms five child IDs
 * exist in a fixed order. It keeps three children and the root as final fields, and throws naming
 * the first missing child when a lookup fails.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.LoadingView;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ProductListBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flLoadingPurchase;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final StatusLayout productPageState;

  public ProductListBinding2(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flLoadingPurchase, @NonNull RecyclerView productList,
      @NonNull StatusLayout productPageState) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productList = productList;
    this.productPageState = productPageState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding2 bind(@NonNull View rootView) {
    // Records the ID being searched, so a failed lookup can be reported by its resource name after
    // the block.
    int id;
    missingId: {
      // The view with this ID must be a ConstraintLayout, or the cast throws.
      id = R.id.fl_loading_purchase;
      ConstraintLayout flLoadingPurchase = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // The loading view must be present and be a LoadingView, yet bind does not keep it. The same
      // applies to tv_purchase below.
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      // Last check before construction; if it fails, id is tv_purchase and the message names it.
      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // The root is expected to be a FrameLayout, unlike the CoordinatorLayout roots of the other
      // screens; any other root type throws ClassCastException here.
      return new ProductListBinding2((FrameLayout) rootView, flLoadingPurchase, productList,
          productPageState);
    }
    // Example: without product_list in the layout, id is R.id.product_list and the exception
    // message ends with package:id/product_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
