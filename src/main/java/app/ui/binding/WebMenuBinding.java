/*
 * Binds a web page menu layout rooted at a ConstraintLayout. The bind method looks up each
 * required ID in a fixed order, casts the view to its expected class, and stores the root plus
 * thirteen children in final fields. The back, forward, refresh and report entries each come as a
 * ConstraintLayout paired with a plain View ending in TopBg. Alongside them are a close ImageView,
 * a RecyclerView list, a FrameLayout container, a secondLine view and a title TextView. The first
 * missing ID stops the search and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class WebMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout backLayout;

  /**
   * A plain View, so bind accepts any widget class under back_top_bg. The same holds for the other
   * TopBg fields and secondLine.
   */
  @NonNull
  public final View backTopBg;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final FrameLayout externalView;

  @NonNull
  public final ConstraintLayout forwardLayout;

  @NonNull
  public final View forwardTopBg;

  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final View refreshTopBg;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final View reportTopBg;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView webMenuTitle;

  /**
   * Stores references as passed, with no checks. Many parameters share a type (ConstraintLayout,
   * View), so a caller must keep the exact positional order.
   */
  public WebMenuBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout backLayout, @NonNull View backTopBg,
      @NonNull ImageView closeIcon, @NonNull RecyclerView menuList,
      @NonNull FrameLayout externalView, @NonNull ConstraintLayout forwardLayout,
      @NonNull View forwardTopBg, @NonNull ConstraintLayout refreshLayout,
      @NonNull View refreshTopBg, @NonNull ConstraintLayout reportLayout,
      @NonNull View reportTopBg, @NonNull View secondLine, @NonNull TextView webMenuTitle) {
    this.rootLayout = rootLayout;
    this.backLayout = backLayout;
    this.backTopBg = backTopBg;
    this.closeIcon = closeIcon;
    this.menuList = menuList;
    this.externalView = externalView;
    this.forwardLayout = forwardLayout;
    this.forwardTopBg = forwardTopBg;
    this.refreshLayout = refreshLayout;
    this.refreshTopBg = refreshTopBg;
    this.reportLayout = reportLayout;
    this.reportTopBg = reportTopBg;
    this.secondLine = secondLine;
    this.webMenuTitle = webMenuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run in the order below. A null stops the search and reaches the exception, and a view
   * of the wrong class throws a ClassCastException from its cast before later IDs are checked.
   */
  @NonNull
  public static WebMenuBinding bind(@NonNull View rootView) {
    // Holds the ID being tried at each step, so the exception names precisely the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.back;
      ConstraintLayout backLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_top_bg;
      View backTopBg = ViewBindings.findChildViewById(rootView, id);
      if (backTopBg == null) {
        break missingId;
      }

      // This layout accepts any ImageView under close, while the popup binding in this package
      // requires an AppCompatImageView under the same ID. Each check applies only to its own
      // layout.
      id = R.id.close;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.external_menu_list;
      RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.external_view;
      FrameLayout externalView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (externalView == null) {
        break missingId;
      }

      id = R.id.forward;
      ConstraintLayout forwardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.forward_top_bg;
      View forwardTopBg = ViewBindings.findChildViewById(rootView, id);
      if (forwardTopBg == null) {
        break missingId;
      }

      // Uses an ID constant from another package's R class. The view under it must still exist and
      // be an ImageView for bind to succeed.
      id = com.appsflyer.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.refresh;
      ConstraintLayout refreshLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_top_bg;
      View refreshTopBg = ViewBindings.findChildViewById(rootView, id);
      if (refreshTopBg == null) {
        break missingId;
      }

      id = R.id.report;
      ConstraintLayout reportLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.report_top_bg;
      View reportTopBg = ViewBindings.findChildViewById(rootView, id);
      if (reportTopBg == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // Another ID from a different package's R class, distinct from web_menu_title. Both must
      // resolve to TextViews.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_menu_title;
      TextView webMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webMenuTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeded. The arguments are
      // positional, so they must follow the constructor's order.
      return new WebMenuBinding((ConstraintLayout) rootView, backLayout, backTopBg, closeIcon,
          menuList, externalView, forwardLayout, forwardTopBg, refreshLayout, refreshTopBg,
          reportLayout, reportTopBg, secondLine, webMenuTitle);
    }
    // Example: if every view through report_top_bg resolves but second_line does not, id holds
    // R.id.second_line and the message ends with a name like package:id/second_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
