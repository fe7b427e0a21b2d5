package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.item_ranking_title, written from what its callers read: the root and the
 * views under these ids.
 */
public final class ItemRankingTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemRankingTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRankingTitleBinding((ConstraintLayout) rootView);
  }
}
