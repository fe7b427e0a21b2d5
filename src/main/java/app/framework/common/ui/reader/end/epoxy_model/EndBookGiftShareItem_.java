/*
 * Epoxy model for the row drawn with the end_book_gift_vote_layout layout. Its only state is a
 * listener taking an Integer, set through onVoteClick. The controller adds the model with addTo,
 * which records its hash, and the bind hooks check that hash before and after binding. equals and
 * hashCode decide whether the row is rebound, and reset clears the listener for reuse.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.ficcaopop.com.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class EndBookGiftShareItem_
extends EndBookGiftShareItem
implements GeneratedModel<ViewBindingHolder> {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the superclass adds the model, addWithDebugValidation records its current hash so
        // that the bind-time validations can detect later changes.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EndBookGiftShareItem_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        EndBookGiftShareItem_ other = (EndBookGiftShareItem_) object;
        // Equality depends on the listener alone beyond the superclass, so a listener that is a
        // new object on each build, with no equals of its own, makes the row rebind.
        if (this.listener != null ? !this.listener.equals(other.listener) : other.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
        // Fails with this message when the hash differs from the one recorded at addTo, meaning
        // the model was changed after it was added but before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence ... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number ... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewBindingHolder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
    }

    @Override
    public final void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    public final EndBookGiftShareItem_ useGiftShareId() {
        // Sets a fixed string id, so every gift-share model built this way has the same id and
        // Epoxy treats it as one item from build to build.
        super.id("endBookGiftShareItem");
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.end_book_gift_vote_layout;
    }

    @Override
    public final int hashCode() {
        // The listener's hash, or 0 when it is null, is added to the polynomialHash base with no
        // further multiply; for example, a base of 7 and a listener hash of 5 give 12.
        int result = ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        return result + (this.listener != null ? this.listener.hashCode() : 0);
    }

        public final EndBookGiftShareItem_ onVoteClick(Function1<Integer, Unit> listener) {
        // onMutation must come before the assignment so that a change after the model was added to
        // a controller is reported instead of silently applied.
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // The listener is cleared before super.reset, so a reused model does not keep the previous
        // click handler.
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final String toString() {
        // The text lists no fields, so the listener never appears in it.
        return new StringBuilder("EndBookGiftShareItem_{}").append(super.toString()).toString();
    }
}
