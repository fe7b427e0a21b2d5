/*
 * Shows the point-store entry at the end of the once-only tasks. The caller sets the store's task
 * and tap callback, gives an id (the fixed one from withId() or a key of its own) and adds the
 * model. Epoxy builds a MissionPointStoreItem, bind passes both props, handlePostBind calls the
 * view's bind after them, and unbind clears the callback. Equality follows the task and whether a
 * callback is set.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.ViewGroup;

import app.model.BenefitItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the programmatic view MissionPointStoreItem, the point-store entry closing the
 * once-only tasks, in the form the Epoxy processor gives a @ModelView. Props: the task of the
 * store and the tap callback.
 */
public class PointStoreModel extends EpoxyModel<MissionPointStoreItem> implements GeneratedModel<MissionPointStoreItem> {

    private BenefitItem benefit = null;
    private Function0<Unit> listener = null;

    @Override
    public MissionPointStoreItem buildView(ViewGroup parent) {
        MissionPointStoreItem v = new MissionPointStoreItem(parent.getContext());
        // Sized to its content in both directions, as the task items are.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MissionPointStoreItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(MissionPointStoreItem object) {
        super.bind(object);
        object.setDaily(benefit);
        object.setPointStoreListener(listener);
    }

    @Override
    public final void handlePostBind(MissionPointStoreItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Setters run in bind and the view's own bind runs here afterwards, so it draws with both
        // props of this model in place.
        object.bind();
    }

    @Override
    public void unbind(MissionPointStoreItem object) {
        super.unbind(object);
        // Drops the callback so a recycled view cannot fire the store action for a row it no
        // longer shows.
        object.setPointStoreListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final PointStoreModel withId(CharSequence key) {
        super.id(key);
        // Takes a caller's key; the no-argument form below gives the constant id instead.
        return this;
    }

    /** The id every one of these gets: one such row per list. */
    public final PointStoreModel withId() {
        super.id("missionPointStore");
        return this;
    }

    public final PointStoreModel benefit(BenefitItem benefit) {
        onMutation();
        // Under Epoxy's debug validation onMutation throws once the model has been added, so props
        // must be set before addTo.
        this.benefit = benefit;
        return this;
    }

    public final PointStoreModel listener(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getViewType() {
        // Needed because the default view type comes from the layout, and asking for the layout
        // here throws; 0 is shared with the other code-built models here.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PointStoreModel) || !super.equals(o)) {
            return false;
        }
        PointStoreModel that = (PointStoreModel) o;
        return Objects.equals(benefit, that.benefit) && (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (benefit != null ? benefit.hashCode() : 0);
        // Example: with a task and a callback the hash is 31 * (31 * base + task hash) + 1;
        // without the callback the last term is 0, and without a task the middle term is 0.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PointStoreModel{benefit=" + benefit + "}" + super.toString();
    }
}
