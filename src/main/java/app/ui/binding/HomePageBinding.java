/*
 * Wraps an inflated home page layout so callers get its children as typed fields instead of
 * looking them up by ID. The static bind method looks up five required descendants of a given root
 * view in a fixed order, casts each one to its widget class, and passes them to the constructor
 * along with the root. The first ID that resolves to nothing stops the search and is reported by
 * resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.NestEpoxyRecyclerView;
import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class HomePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestEpoxyRecyclerView homeList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rewardsView;

  @NonNull
  public final ImageView rewardsClose;

  @NonNull
  public final StatusLayout stateLayout;

  public HomePageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NestEpoxyRecyclerView homeList,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull FrameLayout rewardsView,
      @NonNull ImageView rewardsClose, @NonNull StatusLayout stateLayout) {
    this.rootLayout = rootLayout;
    this.homeList = homeList;
    this.refreshLayout = refreshLayout;
    this.rewardsView = rewardsView;
    this.rewardsClose = rewardsClose;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Fails fast. Every listed ID must resolve to a descendant of the expected class, and the root
   * must be a ConstraintLayout, or the call ends in a NullPointerException or a
   * ClassCastException. findChildViewById searches the root's children, so an ID on the root
   * itself does not count.
   */
  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID whose view came
    // back null.
    int id;
    missingId: {
      id = R.id.home_page_list;
      NestEpoxyRecyclerView homeList = (NestEpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.home_page_refresh;
      ScrollChildSwipeRefreshLayout refreshLayout =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.home_page_rewards;
      FrameLayout rewardsView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardsView == null) {
        break missingId;
      }

      id = R.id.home_page_rewards_close;
      ImageView rewardsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsClose == null) {
        break missingId;
      }

      id = R.id.home_page_state;
      StatusLayout stateLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type shows up as a
      // ClassCastException rather than as the missing-ID message.
      return new HomePageBinding((ConstraintLayout) rootView, homeList, refreshLayout, rewardsView,
          rewardsClose, stateLayout);
    }
    // Example: if home_page_list is found but home_page_refresh is not, id holds
    // R.id.home_page_refresh and the message ends with a name of the form
    // package:id/home_page_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
