/*
 * Shows a genre group's title. data stores the group through onMutation and setGroup, and addTo
 * registers the model with debug validation. The pre-bind and post-bind hooks check that the model
 * was not changed after being added or while being bound. equals, hashCode and toString read the
 * group through groupOrNull, so a model whose group is still unset compares, hashes and prints
 * with null instead of throwing.
 */
package app.framework.common.ui.genre.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;
import app.model.NewGenreGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import java.util.Objects;

/**
 * Epoxy model for GenreTitleItem bound to item_title, in the form the Epoxy processor gives an
 * @EpoxyModelClass. Its only state is the group whose title it shows (set with data).
 */
public class GenreTitleItem_ extends GenreTitleItem implements GeneratedModel<ViewBindingHolder> {

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * getViewType is not overridden here, so this layout id also serves as the row's view type.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.item_title;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Only the check runs here; no extra drawing step follows the bind.
     */
    @Override
    public final void handlePostBind(ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /** The group whose title is shown. */
    public final GenreTitleItem_ data(NewGenreGroup group) {
        // onMutation precedes the write, so Epoxy can report a change made to a model that was
        // already added.
        onMutation();
        setGroup(group);
        return this;
    }

    @Override
    public final GenreTitleItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final GenreTitleItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals compares what EpoxyModel holds, such as the id, before the group is
        // compared.
        if (!(o instanceof GenreTitleItem_) || !super.equals(o)) {
            return false;
        }
        GenreTitleItem_ that = (GenreTitleItem_) o;
        return Objects.equals(groupOrNull(), that.groupOrNull());
    }

    @Override
    public final int hashCode() {
        NewGenreGroup group = groupOrNull();
        // An unset group hashes as 0, which matches equals, where two unset groups count as equal.
        return 31 * super.hashCode() + (group != null ? group.hashCode() : 0);
    }

    // group is lateinit: reading it before data(...) would throw.
    private NewGenreGroup groupOrNull() {
        // Catching the exception keeps equals, hashCode and toString usable when data was never
        // called.
        try {
            return getGroup();
        } catch (kotlin.UninitializedPropertyAccessException e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return "GenreTitleItem_{group=" + groupOrNull() + "}" + super.toString();
    }
}
