package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a layout whose root is itself an AppCompatTextView, exposing it as both rootView and root.
 */
public final class SingleTextBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    
    public final AppCompatTextView root;
    
    public SingleTextBinding(AppCompatTextView rootView, AppCompatTextView root) {
        this.rootView = rootView;
        this.root = root;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Fails fast with a NullPointerException whose message is "rootView" when given null. Any
     * non-null view that is not an AppCompatTextView fails the cast instead. No children are
     * looked up.
     */
    public static SingleTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        AppCompatTextView root = (AppCompatTextView) rootView;
        return new SingleTextBinding((AppCompatTextView) rootView, root);
    }
}
