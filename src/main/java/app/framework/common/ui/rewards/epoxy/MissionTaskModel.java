/*
 * Shows one rewards-centre task whose view is built in code. The caller sets the task and the tap
 * callback, gives an id and adds the model. Epoxy builds a MissionDailyItem, bind passes both
 * props, handlePostBind calls the view's bind once they are set, and unbind drops the callback
 * when the view is recycled. A model counts as changed when the task differs or a callback appears
 * or disappears.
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
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the programmatic view MissionDailyItem, one task of the rewards centre, in the
 * form the Epoxy processor gives a @ModelView. Props: the task and the tap callback.
 */
public class MissionTaskModel extends EpoxyModel<MissionDailyItem> implements GeneratedModel<MissionDailyItem> {

    private BenefitItem benefit = null;
    private Function1<? super BenefitItem, Unit> listener = null;

    @Override
    public MissionDailyItem buildView(ViewGroup parent) {
        MissionDailyItem v = new MissionDailyItem(parent.getContext());
        // Wraps in both directions, so the item takes its own size rather than the list's width.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MissionDailyItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(MissionDailyItem object) {
        super.bind(object);
        object.setDaily(benefit);
        object.setDailyListener(listener);
    }

    @Override
    public final void handlePostBind(MissionDailyItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has set both props, so the view draws from the task and callback of this
        // model rather than from whatever it held before.
        object.bind();
    }

    @Override
    public void unbind(MissionDailyItem object) {
        super.unbind(object);
        // Without this, a recycled view would keep the previous task's callback until it is bound
        // again.
        object.setDailyListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final MissionTaskModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    public final MissionTaskModel benefit(BenefitItem benefit) {
        onMutation();
        // onMutation fails under Epoxy's debug validation once the model is in a controller, so
        // set props before addTo.
        this.benefit = benefit;
        return this;
    }

    public final MissionTaskModel listener(Function1<? super BenefitItem, Unit> listener) {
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
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MissionTaskModel) || !super.equals(o)) {
            return false;
        }
        MissionTaskModel that = (MissionTaskModel) o;
        // The callback counts by presence alone: a fresh lambda on each rebuild does not make the
        // model unequal, and hashCode below adds 1 or 0 for it to match.
        return Objects.equals(benefit, that.benefit) && (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (benefit != null ? benefit.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MissionTaskModel{benefit=" + benefit + "}" + super.toString();
    }
}
