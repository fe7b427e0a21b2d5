/*
 * Binds a web page screen: a WebView inside a SwipeRefreshLayout, a ProgressBar, a StatusLayout,
 * and a header with a toolbar and an ImageFilterView, all under a ConstraintLayout root. bind
 * casts the root first, then finds eight child IDs in order and throws on the first one that is
 * absent. Seven of the found views and the root go to the constructor, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;
import group.deny.app.reader.InsetsHeaderLayout;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under the ID toolbarimage; the field name is camel-cased, but the resource name is all
   * lower case.
   */
  @NonNull
  public final ImageFilterView toolbarImage;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final SwipeRefreshLayout webRefreshLayout;

  @NonNull
  public final WebView webView;

  /**
   * Stores each reference as given, with no checks; bind is the path that confirms each view
   * exists.
   */
  public WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout header,
      @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar,
      @NonNull ImageFilterView toolbarImage, @NonNull ProgressBar webProgress,
      @NonNull SwipeRefreshLayout webRefreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.webProgress = webProgress;
    this.webRefreshLayout = webRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Here the root cast runs before any child is searched, so a root of the wrong type throws
   * ClassCastException at once, even if children are also missing.
   */
  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    // A failed lookup leaves this block with id set to that view's ID; the success path returns
    // from inside it.
    missingId: {
      id = R.id.header;
      ConstraintLayout header =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // header1 is a separate ID from header: an InsetsHeaderLayout that must also be present for
      // bind to succeed.
      id = R.id.header1;
      InsetsHeaderLayout header1 =
          (InsetsHeaderLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout =
          (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar =
          (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarimage;
      ImageFilterView toolbarimage =
          (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarimage == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress =
          (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // The refresh layout is found before the WebView, so if both are missing, the error names
      // web_refresh_layout.
      id = R.id.web_refresh_layout;
      SwipeRefreshLayout webRefreshLayout =
          (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView =
          (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // root is the view already cast above, so no second cast is needed at construction.
      return new WebPageBinding(root, header, statusLayout, toolbar,
          toolbarimage, webProgress, webRefreshLayout, webView);
    }
    // Example: with web_progress absent, the message names web_progress, and web_refresh_layout
    // and web_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
