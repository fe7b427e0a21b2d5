/*
 * Wraps a banner layout. inflate creates it from R.layout.home_banner, and bind requires one
 * child, home_recommend_banner, which it stores as recommendBanner beside the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.framework.common.widgets.RecommendBannerView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class HomeBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecommendBannerView recommendBanner;

  public HomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RecommendBannerView recommendBanner) {
    this.rootView = rootView;
    this.recommendBanner = recommendBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the root still gets layout parameters from
   * parent, and adds it only when attachToParent is true. Because bind runs after addView, a
   * missing banner throws with the root already added.
   */
  public static HomeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecommendBannerView recommendBanner = (RecommendBannerView) ViewBindings.findChildViewById(rootView, R.id.home_recommend_banner);
      if (recommendBanner == null) {
        id = R.id.home_recommend_banner;
        break missingId;
      }

      return new HomeBannerBinding((FrameLayout) rootView, recommendBanner);
    }
    // Reached only when the banner lookup returned null; the message names the ID by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
