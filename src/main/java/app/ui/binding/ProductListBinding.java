/*
 * Binds a product list screen rooted in a CoordinatorLayout to its Epoxy list, status layout and
 * toolbar. inflate builds the screen from fragment_payment_layout, adds it to parent if asked, and
 * then calls bind. bind checks product_list, product_page_state, toolbar and topPanel in that
 * order. The view found under product_page_state is stored in the statusLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ProductListBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final EpoxyRecyclerView productList;

  public final StatusLayout statusLayout;

  public final Toolbar toolbar;

  public ProductListBinding(CoordinatorLayout rootView,
      EpoxyRecyclerView productList, StatusLayout statusLayout,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.productList = productList;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps inflation the same in both
    // cases. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductListBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.product_list;
      EpoxyRecyclerView productList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel comes from another library's R class. Its integer id is the one searched for
      // here, and if the view is missing, getResourceName reports it under that library's package.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ProductListBinding((CoordinatorLayout) rootView, productList, productPageState,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
