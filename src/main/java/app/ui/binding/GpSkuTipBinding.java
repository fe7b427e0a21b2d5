/*
 * Wraps a LinearLayout root and a single TextView found by ID, so callers reach that text without
 * a view search. bind throws a NullPointerException carrying the resource name if the text view is
 * absent, and casts the root only once the text view is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GpSkuTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipHelp;

  public GpSkuTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tipHelp) {
    this.rootView = rootView;
    this.tipHelp = tipHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GpSkuTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gp_sku_tip_help;
      TextView tipHelp = ViewBindings.findChildViewById(rootView, id);
      if (tipHelp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new GpSkuTipBinding((LinearLayout) rootView, tipHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
