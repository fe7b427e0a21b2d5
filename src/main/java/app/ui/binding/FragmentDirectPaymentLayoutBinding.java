/*
 * Binds the root of a fragment_direct_payment_layout tree, and a FrameLayout and a StatusLayout
 * under it, to final fields. bind looks the two views up in a fixed order. It either returns the
 * full binding or throws, naming the first id not found. getRoot returns the ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.widgets.StatusLayout;
import com.ficcaopop.com.R;

/**
 * View binding for R.layout.fragment_direct_payment_layout, written from what its callers read: the root and the
 * views under these ids.
 */
public final class FragmentDirectPaymentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoadingPurchase;

  @NonNull
  public final StatusLayout productPageState;

  public FragmentDirectPaymentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLoadingPurchase, @NonNull StatusLayout productPageState) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productPageState = productPageState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectPaymentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      // If the view found under the id is of another type, the implied cast on this assignment
      // throws ClassCastException rather than yielding null.
      FrameLayout flLoadingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      return new FragmentDirectPaymentLayoutBinding((ConstraintLayout) rootView, flLoadingPurchase, productPageState);
    }
    // getResourceName turns the numeric id into its package:type/name resource name, so the
    // message shows the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
