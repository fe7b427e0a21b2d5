/*
 * Binds a rewards layout rooted in a FrameLayout to its claim button and its rewards text. bind
 * requires get_it and then tv_rewards. The constructed holder returns the same root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RewardsBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Filled from the get_it view; rewardsText is filled from tv_rewards, so the field names differ
   * from the ids.
   */
  public final AppCompatTextView getItButton;

  public final AppCompatTextView rewardsText;

  public RewardsBinding(FrameLayout rootView, AppCompatTextView getItButton,
      AppCompatTextView rewardsText) {
    this.rootView = rootView;
    this.getItButton = getItButton;
    this.rewardsText = rewardsText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RewardsBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If both views are absent, get_it is reported because it is assigned to id first.
    missingId: {
      id = R.id.get_it;
      AppCompatTextView getIt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (getIt == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      AppCompatTextView tvRewards = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed.
      return new RewardsBinding((FrameLayout) rootView, getIt, tvRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
