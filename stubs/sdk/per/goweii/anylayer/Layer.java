package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AnyLayer's Layer (per.goweii.anylayer, not served): a view laid over a parent
 * view group, with the members the app calls. show() adds the child to the parent and binds its
 * data, dismiss() takes it away; the visibility listeners hear both.
 */
public class Layer {
    protected ViewGroup parent;
    protected View child;
    private final List<DataBinder> dataBinders = new ArrayList<>();
    private final List<OnVisibleChangeListener> visibleChangeListeners = new ArrayList<>();

    public Layer(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    /** For layers whose parent and content are known only when shown (see DialogLayer). */
    protected Layer() {
    }

    public Layer bindData(DataBinder dataBinder) {
        dataBinders.add(dataBinder);
        return this;
    }

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleChangeListeners.add(listener);
        return this;
    }

    public boolean isShown() {
        return child != null && child.getParent() != null;
    }

    public void show() {
        if (isShown()) return;
        parent.addView(child);
        for (DataBinder binder : dataBinders) binder.bindData(this);
        for (OnVisibleChangeListener listener : visibleChangeListeners) listener.onShow(this);
    }

    public void dismiss() {
        if (!isShown()) return;
        parent.removeView(child);
        for (OnVisibleChangeListener listener : visibleChangeListeners) listener.onDismiss(this);
    }

    /** A view of the layer's content by id, or null. */
    public <V extends View> V getView(int id) {
        return child.findViewById(id);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }
}
