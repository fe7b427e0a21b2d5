/*
 * Binds the views of one item_mission_daily_layout row, rooted at a ConstraintLayout, to six typed
 * fields. bind looks up the ids one after another under the root and returns a binding only if
 * every lookup succeeds. The first missing id stops the search and is named in a
 * NullPointerException. getRoot returns the root the binding was built on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.item_mission_daily_layout, written from what its callers read: the root and the
 * views under these ids.
 */
public final class MissionDailyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rewardText;

  public MissionDailyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout actionButton, @NonNull TextView actionText, @NonNull TextView nameText, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionText = actionText;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionDailyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // Order matters only for the error. If action_text and reward_text are both absent,
    // action_text is tried first, so it is the one named.
    missingId: {
      id = R.id.action_button;
      FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // If the view under progress_bar is not a ProgressBar, this assignment throws
      // ClassCastException instead of reaching the null check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // All six views have been found at this point. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new MissionDailyBinding((ConstraintLayout) rootView, actionButton, actionText, nameText, progressBar, progressText, rewardText);
    }
    // getResourceName resolves the stored id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
