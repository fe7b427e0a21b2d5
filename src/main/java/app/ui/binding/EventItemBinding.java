/*
 * Binds a reusable event item made of a cover image, a name and a description under a
 * ConstraintLayout. bind fails on the first missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

public final class EventItemBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView cover;
    public final ConstraintLayout root;
    public final TextView desc;
    public final TextView name;
    public final ConstraintLayout container;

    public EventItemBinding(ConstraintLayout root, AppCompatImageView cover, TextView desc, TextView name, ConstraintLayout container) {
        this.root = root;
        this.cover = cover;
        this.desc = desc;
        this.name = name;
        this.container = container;
    }

    public static EventItemBinding bind(View view) {
        int id2 = R.id.item_event_cover;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.item_event_cover);
        // Here id2 is set only after a desc or name lookup fails. The else branch and the
        // assignment after the name check keep the message pointing at the view that was actually
        // missing.
        if (appCompatImageView != null) {
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.item_event_desc);
            if (textView != null) {
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.item_event_name);
                if (textView2 != null) {
                    // The bound view is passed twice, cast to ConstraintLayout each time, so root
                    // and container refer to the same object.
                    return new EventItemBinding((ConstraintLayout) view, appCompatImageView, textView, textView2, (ConstraintLayout) view);
                }
                id2 = R.id.item_event_name;
            } else {
                id2 = R.id.item_event_desc;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
