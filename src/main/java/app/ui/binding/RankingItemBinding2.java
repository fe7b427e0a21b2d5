/*
 * Binds a ranking header row whose root is a ConstraintLayout. bind requires two children, a
 * title-more IconTextView and a title-name TextView, but keeps only the root, so callers reach the
 * children through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.IconTextView;

public final class RankingItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RankingItemBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing, the error names this ID.
      id = R.id.ranking_item_title_more;
      IconTextView rankingItemTitleMore = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemTitleMore == null) {
        break missingId;
      }

      id = R.id.ranking_item_title_name;
      TextView rankingItemTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemTitleName == null) {
        break missingId;
      }

      // Both child lookups served only as checks; the constructor receives nothing but the root
      // cast to ConstraintLayout.
      return new RankingItemBinding2((ConstraintLayout) rootView);
    }
    // id holds whichever of the two IDs failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
