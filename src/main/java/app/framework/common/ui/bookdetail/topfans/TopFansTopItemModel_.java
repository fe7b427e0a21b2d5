/*
 * Epoxy view model bound from a whole list of BookReward entries and inflated from
 * item_top_fans_top_layout. The list setter calls onMutation before writing. The pre- and
 * post-bind hooks compare the state with what it was when the model was added. equals and hashCode
 * include the list, so the controller's diff rebinds this model whenever the list content changes.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import java.util.List;
import java.util.Objects;

import app.model.BookReward;

public class TopFansTopItemModel_ extends TopFansTopItemModel implements GeneratedModel, TopFansTopItemBuilder {

    @Override
    public final void addTo(EpoxyController modelCollector) {
        // Adds through the superclass first, then registers the model for debug validation, which
        // gives the bind checks their reference state.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_top_fans_top_layout;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        // Runs after binding; a state difference here means the bind code itself changed the model
        // or its list.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopFansTopItemModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TopFansTopItemModel_ other = (TopFansTopItemModel_) obj;
        Objects.requireNonNull(other);
        List<BookReward> list = this.topList;
        List<BookReward> list2 = other.topList;
        if (list != null) {
            if (!list.equals(list2)) {
                return false;
            }
        } else if (list2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final TopFansTopItemModel_ topList(List<BookReward> list) {
        // The list is stored by reference, not copied. Editing it after the model is added changes
        // hashCode and trips the bind checks, the same as calling this setter late.
        onMutation();
        this.topList = list;
        return this;
    }

    @Override
    public final int hashCode() {
        // Mixes the superclass hash with the list's content hash, using 0 for a null list, so the
        // result agrees with equals.
        int hashCode = (super.hashCode() * 28629151);
        List<BookReward> list = this.topList;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder obj) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder obj) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) obj);
    }

    @Override
    public final void unbind(ViewBindingHolder obj) {
        super.unbind((ViewBindingHolder) obj);
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // The list is dropped before the superclass reset, so a reset model shows no entries.
        topList = null;
        super.reset();
        return this;
    }

    @Override
    public final TopFansTopItemModel_ key(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TopFansTopItemModel_{topList=");
        builder.append(this.topList);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
