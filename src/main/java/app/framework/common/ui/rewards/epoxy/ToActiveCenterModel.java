/*
 * Supplies the Epoxy model for the row that links to the activity centre. buildView creates the
 * view in code, and bind hands it the tap callback. handlePostBind then calls the view's own bind,
 * and unbind clears the callback again. The listener is the only state; listener() calls
 * onMutation before storing it, so Epoxy can reject a change made after the model was added.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the programmatic view MissionToActiveCenterItem, the link from the rewards
 * centre to the activity centre, in the form the Epoxy processor gives a @ModelView. Its only prop
 * is the tap callback.
 */
public class ToActiveCenterModel extends EpoxyModel<MissionToActiveCenterItem> implements GeneratedModel<MissionToActiveCenterItem> {

    private Function0<Unit> listener = null;

    @Override
    public MissionToActiveCenterItem buildView(ViewGroup parent) {
        MissionToActiveCenterItem v = new MissionToActiveCenterItem(parent.getContext());
        // Both sizes wrap content; MarginLayoutParams lets the parent apply margins to the row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MissionToActiveCenterItem object, int position) {
        // Epoxy compares the current hashCode with the one recorded in addTo, so a setter that ran
        // after adding makes this throw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(MissionToActiveCenterItem object) {
        super.bind(object);
        object.setToActiveCenterListener(listener);
    }

    @Override
    public final void handlePostBind(MissionToActiveCenterItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has set the listener, so the view's own bind already sees the current
        // callback.
        object.bind();
    }

    @Override
    public void unbind(MissionToActiveCenterItem object) {
        super.unbind(object);
        // Cleared so a recycled view keeps no callback from this row.
        object.setToActiveCenterListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    public final ToActiveCenterModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    /** The id every one of these gets: one such row per list. */
    public final ToActiveCenterModel withId() {
        super.id("missionToActiveCenter");
        return this;
    }

    public final ToActiveCenterModel listener(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists; the view always comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ToActiveCenterModel) || !super.equals(o)) {
            return false;
        }
        ToActiveCenterModel that = (ToActiveCenterModel) o;
        // Listeners count only by being null or not, so a model holding a different non-null
        // lambda equals the old one and the diff does not rebind it.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToActiveCenterModel{}" + super.toString();
    }
}
