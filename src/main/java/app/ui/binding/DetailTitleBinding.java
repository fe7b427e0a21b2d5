/*
 * Binds a ConstraintLayout whose only kept child is the item_book_detail_title TextView; bind
 * throws a NullPointerException naming that ID when no child carries it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DetailTitleBinding implements ViewBinding {

    @NonNull
    public final TextView itemBookDetailTitle;

    @NonNull
    public final ConstraintLayout root;

    public DetailTitleBinding(@NonNull final ConstraintLayout root,
                              @NonNull final TextView itemBookDetailTitle) {
        this.root = root;
        this.itemBookDetailTitle = itemBookDetailTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DetailTitleBinding bind(@NonNull final View rootView) {
        // id can be final here because exactly one assignment happens before the only break.
        final int id;
        missingId:
        {
            id = R.id.item_book_detail_title;
            final TextView itemBookDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemBookDetailTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // even though the title was found.
            return new DetailTitleBinding((ConstraintLayout) rootView, itemBookDetailTitle);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
