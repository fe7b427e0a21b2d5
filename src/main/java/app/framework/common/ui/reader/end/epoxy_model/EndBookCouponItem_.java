/*
 * Epoxy model for the coupon row drawn with the end_book_coupon layout. It adds fluent setters for
 * a DedicatedData and a no-argument callback, both stored on inherited fields. A controller adds
 * the model through addTo and checks before and after binding that its state has not changed. It
 * compares models with equals and hashCode to decide which rows to rebind, and reset clears both
 * fields so the model can be reused.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import kotlin.Unit;

import app.model.DedicatedData;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyViewHolder;

public class EndBookCouponItem_
extends EndBookCouponItem
implements GeneratedModel<ViewBindingHolder> {
    @Override
    public final void addTo(EpoxyController controller) {
        // The superclass adds the model first; addWithDebugValidation then records the model's
        // hash with the controller, and the bind-time checks below compare against that recorded
        // hash.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    public final EndBookCouponItem_ dedicatedData(DedicatedData dedicatedData) {
        // onMutation runs before the write so that a change made after the model was added to a
        // controller is reported, instead of silently changing a row that is already built.
        this.onMutation();
        this.dedicatedData = dedicatedData;
        return this;
    }

    public final EndBookCouponItem_ callback(Function0<Unit> callback) {
        this.onMutation();
        this.listener = callback;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EndBookCouponItem_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        EndBookCouponItem_ other = (EndBookCouponItem_) object;
        if (this.dedicatedData != null ? !this.dedicatedData.equals(other.dedicatedData) : other.dedicatedData != null) {
            return false;
        }
        // The callback is part of equality, so a callback that is a new object on each build, with
        // no equals of its own, makes the models unequal and the row is rebound.
        if (this.listener != null ? this.listener.equals(other.listener) : other.listener == null) return true;
        return false;
    }

    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        // Fails with this message when the current hash differs from the one recorded at addTo,
        // which means a field was set while the row was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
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
    public final EpoxyModel reset() {
        // Both fields are cleared before super.reset, so a reused model carries no coupon data or
        // callback from its earlier use.
        this.dedicatedData = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.end_book_coupon;
    }

    @Override
    public final int hashCode() {
        // The hash starts from polynomialHash over super.hashCode, then adds each field's hash,
        // multiplying by 31 between fields; null counts as 0. For example, a base of 7, a data
        // hash of 2 and a listener hash of 5 give (7 + 2) * 31 + 5 = 284.
        int result = ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = (result + (this.dedicatedData != null ? this.dedicatedData.hashCode() : 0)) * 31;
        return result + (this.listener != null ? this.listener.hashCode() : 0);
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
        // The callback is left out of the text; only the coupon data and the superclass
        // description appear.
        return new StringBuilder("EndBookCouponItem_{dedicatedData=").append(this.dedicatedData).append("}")
                .append(super.toString()).toString();
    }

    public final EndBookCouponItem_ useCouponId() {
        // Sets a fixed string id, so every coupon model built this way has the same id and Epoxy
        // treats it as one item from build to build.
        super.id("endBookCouponItem");
        return this;
    }
}
