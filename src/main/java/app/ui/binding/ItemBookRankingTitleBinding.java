/*
 * Binds a ranking header in a ConstraintLayout: a LinearLayout, a selection TextView, its
 * ImageView and a title TextView. bind resolves the four IDs in order and stores each one. It
 * throws a NullPointerException naming the first ID that no child carries.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBookRankingTitleBinding implements ViewBinding {

    /**
     * A LinearLayout kept as its own field, so callers can act on the whole view as one unit,
     * separately from the text and icon fields.
     */
    @NonNull
    public final LinearLayout rankingRightLl;

    @NonNull
    public final TextView rankingRightSelect;

    @NonNull
    public final ImageView rankingRightSelectIc;

    @NonNull
    public final TextView rankingSelectTitle;

    @NonNull
    public final ConstraintLayout root;

    public ItemBookRankingTitleBinding(@NonNull final ConstraintLayout root,
                                       @NonNull final LinearLayout rankingRightLl,
                                       @NonNull final TextView rankingRightSelect,
                                       @NonNull final ImageView rankingRightSelectIc,
                                       @NonNull final TextView rankingSelectTitle) {
        this.root = root;
        this.rankingRightLl = rankingRightLl;
        this.rankingRightSelect = rankingRightSelect;
        this.rankingRightSelectIc = rankingRightSelectIc;
        this.rankingSelectTitle = rankingSelectTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemBookRankingTitleBinding bind(@NonNull final View rootView) {
        int id;
        // A break from this block skips construction; id then holds the ID whose lookup returned
        // null.
        missingId:
        {
            id = R.id.ranking_right_ll;
            final LinearLayout rankingRightLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rankingRightLl == null) {
                break missingId;
            }

            id = R.id.ranking_right_select;
            final TextView rankingRightSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankingRightSelect == null) {
                break missingId;
            }

            id = R.id.ranking_right_select_ic;
            final ImageView rankingRightSelectIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rankingRightSelectIc == null) {
                break missingId;
            }

            id = R.id.ranking_select_title;
            final TextView rankingSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankingSelectTitle == null) {
                break missingId;
            }

            // rankingRightSelect and rankingSelectTitle are both TextView, so keeping this
            // argument order matters: swapping them compiles but would exchange the two labels.
            return new ItemBookRankingTitleBinding((ConstraintLayout) rootView, rankingRightLl,
                    rankingRightSelect, rankingRightSelectIc, rankingSelectTitle);
        }
        // The message carries the resource name of the failed ID, for example one ending in
        // id/ranking_select_title.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
