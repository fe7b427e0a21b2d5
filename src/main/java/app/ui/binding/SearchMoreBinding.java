/*
 * Binds a "search more" row rooted at a ConstraintLayout. bind requires a container frame, an
 * arrow icon and a text view, in that order. It keeps the container and the text; the arrow only
 * gates construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

public final class SearchMoreBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;
    public final ConstraintLayout root;
    public final TextView searchMore;

    public SearchMoreBinding(ConstraintLayout root, FrameLayout container, TextView searchMore) {
        this.root = root;
        this.container = container;
        this.searchMore = searchMore;
    }

    public static SearchMoreBinding bind(View view) {
        // id2 follows each lookup in turn, so the exception names the first of the three views
        // whose lookup returned null.
        int id2 = R.id.fl_search;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fl_search);
        if (frameLayout != null) {
            id2 = R.id.iv_arrow;
            // The arrow icon is checked only for presence and is not stored.
            if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_arrow)) != null) {
                id2 = R.id.tv_search_more;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_search_more);
                if (textView != null) {
                    // The bound view is cast to ConstraintLayout, so it must be the row's
                    // top-level view.
                    return new SearchMoreBinding((ConstraintLayout) view, frameLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
