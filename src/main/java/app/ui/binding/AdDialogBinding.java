/*
 * Gives typed access to the views of an ad dialog layout. bind looks up four required child ids in
 * a fixed nested order and builds the binding only when every lookup returns a view. The first
 * missing view stops the chain with a NullPointerException. getRoot returns the ConstraintLayout
 * handed to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;

public final class AdDialogBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView close;
    public final EpoxyRecyclerView list;
    public final FrameLayout listContainer;
    public final ConstraintLayout root;

    public AdDialogBinding(ConstraintLayout root, ImageView close, EpoxyRecyclerView list, FrameLayout listContainer) {
        this.root = root;
        this.close = close;
        this.list = list;
        this.listContainer = listContainer;
    }

    public static AdDialogBinding bind(View view) {
        // id2 is set to each id just before its lookup, so at the throw it holds the id that
        // failed, and the message names that view.
        int id2 = R.id.ad_dialog_close;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ad_dialog_close);
        if (imageView != null) {
            id2 = R.id.ad_rv;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ad_rv);
            if (epoxyRecyclerView != null) {
                id2 = R.id.ad_rv_view;
                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ad_rv_view);
                if (frameLayout != null) {
                    id2 = R.id.top_view;
                    // The top view must be present, but it is not stored. It only gates
                    // construction of the binding.
                    if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.top_view)) != null) {
                        // The bound view is cast to ConstraintLayout, so bind must receive the
                        // layout's top-level view; a view of another type throws
                        // ClassCastException here.
                        return new AdDialogBinding((ConstraintLayout) view, imageView, epoxyRecyclerView, frameLayout);
                    }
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
