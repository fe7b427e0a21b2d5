/*
 * Holds typed references to the views of an about screen whose root is a CoordinatorLayout. The
 * static bind method looks up eight child ids in a fixed order and casts each to its expected
 * widget type. It returns a binding only when every lookup succeeds. The logo, the about_copyright
 * text and the top panel must be present but are not kept as fields. When a child is missing, bind
 * throws a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AboutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout privacy;

  @NonNull
  public final FrameLayout terms;

  @NonNull
  public final TextView version;

  @NonNull
  public final FrameLayout copyright;

  @NonNull
  public final Toolbar toolbar;

  public AboutBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout privacy,
      @NonNull FrameLayout terms, @NonNull TextView version, @NonNull FrameLayout copyright,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.privacy = privacy;
    this.terms = terms;
    this.version = version;
    this.copyright = copyright;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the throw below turns into a readable name.
    int id;
    missingId: {
      id = R.id.about_copyright;
      TextView aboutCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_logo;
      ImageView aboutLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_privacy;
      FrameLayout privacy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.about_terms;
      FrameLayout terms = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.copyright;
      FrameLayout copyright = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Like the logo, the top panel only has to exist; removing either from the layout makes bind
      // throw even though neither is exposed.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type raises
      // ClassCastException here, after all children were found.
      return new AboutBinding((CoordinatorLayout) rootView, privacy, terms, version, copyright,
          toolbar);
    }
    // getResourceName returns a name of the form package:type/entry, so a layout without
    // about_terms yields the prefix followed by that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
