/*
 * Binds a ConstraintLayout root and its single AreaClickView child; bind fails with a
 * NullPointerException naming user_action_cover when that child is absent from the root's
 * descendants.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.AreaClickView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogUserActionType3Binding implements ViewBinding {

    @NonNull
    public final AreaClickView userActionCover;

    @NonNull
    public final ConstraintLayout root;

    public DialogUserActionType3Binding(@NonNull final ConstraintLayout root,
                                        @NonNull final AreaClickView userActionCover) {
        this.root = root;
        this.userActionCover = userActionCover;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogUserActionType3Binding bind(@NonNull final View rootView) {
        // final works because the single assignment precedes the only break, so id is definitely
        // assigned when the message is built.
        final int id;
        missingId:
        {
            id = R.id.user_action_cover;
            final AreaClickView userActionCover = (AreaClickView) ViewBindings.findChildViewById(rootView, id);
            if (userActionCover == null) {
                break missingId;
            }

            // Casting the root means a dialog layout with any other root type fails here with
            // ClassCastException.
            return new DialogUserActionType3Binding((ConstraintLayout) rootView, userActionCover);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
