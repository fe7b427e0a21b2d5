/*
 * Binds a LinearLayoutCompat root to a text view and a RecyclerView found under it. bind searches
 * for the text first and the list second, stops at the first missing one and raises a
 * NullPointerException naming it. Both views must exist for the holder to be built.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView commit;

  @NonNull
  public final RecyclerView rewardList;

  public RewardDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView commit, @NonNull RecyclerView rewardList) {
    this.rootView = rootView;
    this.commit = commit;
    this.rewardList = rewardList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // id names the current search target, so the error path after the block reports the view that
    // failed; for example, it reports dialog_reward_rv when only the list is missing.
    missingId: {
      id = R.id.dialog_reward_commit;
      AppCompatTextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.dialog_reward_rv;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      return new RewardDialogBinding((LinearLayoutCompat) rootView, commit, rewardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
