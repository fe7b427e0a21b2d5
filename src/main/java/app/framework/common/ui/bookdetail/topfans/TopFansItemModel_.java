/*
 * Epoxy view model for one row, bound from a single BookReward and inflated from item_fan_ranks.
 * The reward setter calls onMutation before writing. The pre- and post-bind hooks compare the
 * state with what it was when the model was added, so changes made after adding are reported.
 * equals and hashCode cover bookReward on top of the superclass fields, which lets the
 * controller's diff rebind a row only when its reward differs.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import java.util.Objects;

import app.model.BookReward;

public class TopFansItemModel_ extends TopFansItemModel implements GeneratedModel, TopFansItemBuilder {

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_fan_ranks;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        // Runs after binding; a state difference here means the bind code itself changed the
        // model.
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
        if (!(obj instanceof TopFansItemModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TopFansItemModel_ other = (TopFansItemModel_) obj;
        Objects.requireNonNull(other);
        BookReward bookReward = this.bookReward;
        BookReward bookReward2 = other.bookReward;
        if (bookReward != null) {
            if (!bookReward.equals(bookReward2)) {
                return false;
            }
        } else if (bookReward2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final TopFansItemModel_ bookReward(BookReward bookReward) {
        // Must run before the write, so a change to a model already given to a controller is
        // reported rather than silently applied.
        onMutation();
        this.bookReward = bookReward;
        return this;
    }

    @Override
    public final int hashCode() {
        // Mixes the superclass hash with the reward's hash, using 0 for a null reward, so the
        // result agrees with equals.
        int hashCode = (super.hashCode() * 28629151);
        BookReward bookReward = this.bookReward;
        return hashCode + (bookReward != null ? bookReward.hashCode() : 0);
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
        // The reward is cleared before the superclass reset, so a reset model binds no reward.
        bookReward = null;
        super.reset();
        return this;
    }

    @Override
    public final TopFansItemModel_ key(CharSequence key) {
        // The key becomes the model's id, so two rows given the same key share one id.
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
        StringBuilder builder = new StringBuilder("TopFansItemModel_{bookReward=");
        builder.append(this.bookReward);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
