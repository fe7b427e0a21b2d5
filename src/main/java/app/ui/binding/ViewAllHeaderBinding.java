package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;

/**
 * Binds a "view all" header rooted in a ConstraintLayout. bind requires the iv_arrow and
 * tv_view_all children to exist but stores only the root.
 */
public final class ViewAllHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public ViewAllHeaderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Checks iv_arrow and then tv_view_all. If either is absent, a NullPointerException names it.
     * Success casts the root to ConstraintLayout.
     */
    public static ViewAllHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_arrow) == null) {
                break missingId;
            }
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_view_all) == null) {
                break missingId;
            }
            return new ViewAllHeaderBinding((ConstraintLayout) rootView);
        }
        // id holds whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
