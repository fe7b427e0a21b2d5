/*
 * Renders a titled card of mission tasks whose view is built in code. The caller sets the title
 * and the inner models, gives an id with withId and adds the model. Epoxy builds a
 * MissionDailyGroup, bind hands it both props, and handlePostBind then calls bindContent, so the
 * card lays out its list only once title and models are both set. Equality covers both props, so a
 * change in any inner model rebinds the card.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;
import java.util.Objects;

/**
 * Epoxy model for the programmatic view MissionDailyGroup, a titled card of mission tasks in the
 * rewards centre, in the form the Epoxy processor gives a @ModelView. Props: the title and the
 * models of the list inside the card.
 */
public class MissionGroupModel extends EpoxyModel<MissionDailyGroup> implements GeneratedModel<MissionDailyGroup> {

    private String title = null;
    private List<? extends EpoxyModel<?>> models = null;

    @Override
    public MissionDailyGroup buildView(ViewGroup parent) {
        MissionDailyGroup v = new MissionDailyGroup(parent.getContext());
        // Full width and content height, so the card spans the list and grows with the number of
        // tasks inside it.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MissionDailyGroup object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(MissionDailyGroup object) {
        super.bind(object);
        object.setTitle(title);
        // The double cast widens the wildcard list to the element type the view's setter takes; a
        // cast passes the same list object.
        object.setModels((List<EpoxyModel<?>>) (List<?>) models);
    }

    @Override
    public final void handlePostBind(MissionDailyGroup object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindContent();
    }

    @Override
    public void unbind(MissionDailyGroup object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final MissionGroupModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    public final MissionGroupModel title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final MissionGroupModel models(List<? extends EpoxyModel<?>> models) {
        onMutation();
        this.models = models;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getViewType() {
        // Overridden because the default view type is the layout id, and asking for the layout
        // here throws; this returns 0, as the other code-built models here do.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MissionGroupModel) || !super.equals(o)) {
            return false;
        }
        MissionGroupModel that = (MissionGroupModel) o;
        // List equality compares the inner models one by one, so one inner task changing makes the
        // whole card unequal and it is bound again.
        return Objects.equals(title, that.title) && Objects.equals(models, that.models);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MissionGroupModel{title=" + title + ", models=" + models + "}" + super.toString();
    }
}
