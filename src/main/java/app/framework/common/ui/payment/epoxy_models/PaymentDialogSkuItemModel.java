/*
 * An Epoxy model that builds a PaymentDialogSkuItem in code and pushes a product, selected
 * position, index and Integer callback onto it. Callers set the product through product(...),
 * which records bit 0 in assignedFlags, and addTo throws if that setter was never called. When a
 * previous model of the same class is rebinding, only changed values are re-applied.
 * handlePostBind then calls bindData so the view renders from the full pushed state. equals and
 * hashCode cover the same fields, with the listener counted only by presence, and Epoxy's diffing
 * uses them.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.payment.SkuWrapper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentDialogSkuItemModel extends EpoxyModel implements GeneratedModel {

    public PaymentDialogSkuItemModel() {
    }

    public SkuWrapper product;

    /** Sets the product, which addTo requires (as Epoxy's generated setters record it). */
    public PaymentDialogSkuItemModel product(SkuWrapper product) {
        assignedFlags.set(0);
        // In Epoxy, onMutation checks that the model is not being changed after it was added to a
        // controller, so it runs before the field is written.
        onMutation();
        this.product = product;
        return this;
    }

    /**
     * Passed to the view through setPosition; defaults to 0 and is restored to 0 by reset.
     */
    public int realIndex = 0;

    /**
     * Passed to the view through setSelectedPosition; compared in equals and in the partial bind
     * like realIndex.
     */
    public int selectPos = 0;

    /**
     * Compared only by null versus non-null in equals, hashCode and the partial bind. Replacing
     * one non-null callback with another therefore does not make two models unequal.
     */
    public Function1<? super Integer, Unit> listener = null;

    @Override
    public void bind(Object object) {
        bind((PaymentDialogSkuItem) object);
    }

    /**
     * Full bind applies all four values whenever there is no comparable previous model.
     */
    public void bind(PaymentDialogSkuItem view) {
        super.bind(view);
        view.setSelectedPosition(selectPos);
        view.setProduct(product);
        view.setPosition(realIndex);
        view.setListener(listener);
    }

    @Override
    public void bind(Object object, EpoxyModel previouslyBoundModel) {
        PaymentDialogSkuItem view = (PaymentDialogSkuItem) object;
        if (!(previouslyBoundModel instanceof PaymentDialogSkuItemModel)) {
            bind(view);
            return;
        }
        PaymentDialogSkuItemModel that = (PaymentDialogSkuItemModel) previouslyBoundModel;
        super.bind(view);
        if (selectPos != that.selectPos) {
          view.setSelectedPosition(selectPos);
        }
        if (product != null ? !product.equals(that.product) : that.product != null) {
          view.setProduct(product);
        }
        if (realIndex != that.realIndex) {
          view.setPosition(realIndex);
        }
        // Only a change in presence re-applies the listener. If old and new are both non-null, the
        // view keeps the listener it already has.
        if ((listener == null) != (that.listener == null)) {
          view.setListener(listener);
        }
    }

    @Override
    public void unbind(Object object) {
        PaymentDialogSkuItem view = (PaymentDialogSkuItem) object;
        super.unbind(view);
        // Clears the callback so a recycled view does not keep the previous model's listener.
        view.setListener(null);
    }

    /**
     * Sized for four bits, but only bit 0, for product, is ever set or read here.
     */
    public final BitSet assignedFlags = new BitSet(4);

    @Override
    public void handlePostBind(Object object, int position) {
        PaymentDialogSkuItem view = (PaymentDialogSkuItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after all setters from bind, so bindData sees the complete state on both full and
        // partial binds.
        view.bindData();
    }

    // Checks that the model was not changed between being added and being bound.
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentDialogSkuItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PaymentDialogSkuItemModel that = (PaymentDialogSkuItemModel) o;
        Objects.requireNonNull(that);
        if (product != null ? !product.equals(that.product) : that.product != null) {
            return false;
        }
        if (realIndex != that.realIndex) {
            return false;
        }
        if (selectPos != that.selectPos) {
            return false;
        }
        // Presence-only listener check, matching the 1-or-0 term in hashCode.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public String toString() {
        return "PaymentDialogSkuItemModel_{"
                + "product_SkuWrapper=" + product
                + ", realIndex_Int=" + realIndex
                + ", selectPos_Int=" + selectPos
                + "}"
                + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row, e.g. 3 of 3 columns in a three-column grid.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PaymentDialogSkuItem view = new PaymentDialogSkuItem(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after adding to the controller. product(null) still sets the bit, so this checks
        // only that the setter was called since construction or reset.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each of these four "+ 0" steps only multiplies the running result by 31 and adds no
        // field data.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (product != null ? product.hashCode() : 0);
        result = 31 * result + realIndex;
        result = 31 * result + selectPos;
        // Contributes 1 or 0, which keeps hashCode consistent with the presence-only check in
        // equals.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public PaymentDialogSkuItemModel reset() {
        // Clearing the flag means addTo throws again until product(...) is called after a reset.
        assignedFlags.clear();
        product = null;
        realIndex = 0;
        selectPos = 0;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentDialogSkuItem) view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (PaymentDialogSkuItem) view);
    }

    @Override
    public PaymentDialogSkuItemModel show() {
        super.show();
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel id(Number... id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentDialogSkuItemModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PaymentDialogSkuItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Same effect as id(CharSequence).
     */
    public PaymentDialogSkuItemModel withId(CharSequence key) {
        super.id(key);
        return this;
    }
}
