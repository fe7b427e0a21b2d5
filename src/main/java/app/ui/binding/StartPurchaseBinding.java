/*
 * Binds a one-button layout: a ConstraintLayout root holding a single AppCompatTextView. bind
 * performs one lookup and, if it succeeds, returns a binding with that text view and the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class StartPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView startPurchase;

  public StartPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView startPurchase) {
    this.rootView = rootView;
    this.startPurchase = startPurchase;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StartPurchaseBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed; the failure is handled inline
    // below.
    int id = R.id.start_purchase;
    AppCompatTextView startPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (startPurchase == null) {
      // Reached only when start_purchase is absent; the message gives its full resource name, such
      // as package:id/start_purchase.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new StartPurchaseBinding((ConstraintLayout) rootView, startPurchase);
  }
}
