/*
 * Binds the interstitial native-ad layout to typed fields. bind looks up six required child views
 * of a NativeAdView root by id and passes them, with the root, to the private constructor, so
 * every field is non-null once built. A missing view stops the lookup and throws instead of
 * returning a binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import group.deny.ad.admob.R;

public final class FragmentInterstitialBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView closeButton;

  private FragmentInterstitialBinding(@NonNull NativeAdView rootView, @NonNull MediaView mediaView,
      @NonNull TextView callToAction, @NonNull TextView body, @NonNull AppCompatImageView icon,
      @NonNull TextView headline, @NonNull TextView closeButton) {
    this.rootView = rootView;
    // Both fields point at the same root object.
    this.nativeAdView = rootView;
    this.mediaView = mediaView;
    this.callToAction = callToAction;
    this.body = body;
    this.icon = icon;
    this.headline = headline;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterstitialBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails, the error below names that view.
    int id;
    missingId: {
      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }
      id = R.id.call_to_action;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a NativeAdView.
      return new FragmentInterstitialBinding((NativeAdView) rootView, mediaView, callToAction, body,
          icon, headline, closeButton);
    }
    // The lookup stops at the first missing view in the order above. getResourceName gives the
    // full name, in the form package:id/body when the body view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
