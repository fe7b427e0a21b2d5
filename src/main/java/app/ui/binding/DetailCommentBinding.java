/*
 * Wraps a ConstraintLayout root for a comment section and requires a child with id
 * R.id.detail_comment_title to exist before returning a binding that exposes only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DetailCommentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public DetailCommentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DetailCommentBinding bind(View rootView) {
        // The cast comes before the lookup, so a root of another type fails with
        // ClassCastException even when the title is present.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        int id = R.id.detail_comment_title;
        TextView detail_comment_title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detail_comment_title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DetailCommentBinding(rootView2);
    }

}
