/*
 * An Epoxy model for a PaymentFuelBagSkuItem built in code, with a required product and an
 * optional click listener. setProduct rejects null and records bit 0 in assignedFlags, and addTo
 * throws if that bit is unset. A full bind pushes both values. A partial bind against a previous
 * model of this class re-applies the product only when it differs, and the listener only when its
 * presence changes. handlePostBind then calls bindData, and equals and hashCode follow the same
 * comparison rules.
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

public final class PaymentFuelBagSkuItemModel extends EpoxyModel implements GeneratedModel, PaymentFuelBagSkuItemModelInterface {
    public PaymentFuelBagSkuItemModel() {
    }

    /**
     * Required; set through setProduct, which also records the flag that addTo checks.
     */
    public SkuWrapper product;

    @Override
    public void bind(Object object) {
        PaymentFuelBagSkuItem view = (PaymentFuelBagSkuItem) object;
        super.bind(view);
        // Both values are pushed before bindData runs later in handlePostBind.
        view.setProduct(product);
        view.setListener(listener);
    }

    @Override
    public void bind(Object object, EpoxyModel previouslyBoundModel) {
        PaymentFuelBagSkuItem view = (PaymentFuelBagSkuItem) object;
        if (!(previouslyBoundModel instanceof PaymentFuelBagSkuItemModel)) {
            bind(view);
            return;
        }
        PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) previouslyBoundModel;
        super.bind(view);
        // Null-safe comparison: a null and a non-null product count as different, and two nulls
        // count as equal.
        if (product != null ? !product.equals(that.product) : that.product != null) {
          view.setProduct(product);
        }
        // Presence only, so one non-null listener replacing another is not re-applied here.
        if ((listener == null) != (that.listener == null)) {
          view.setListener(listener);
        }
    }

    @Override
    public void unbind(Object object) {
        PaymentFuelBagSkuItem view = (PaymentFuelBagSkuItem) object;
        super.unbind(view);
        // Drops the listener so a recycled view does not call back into this model's handler.
        view.setListener(null);
    }

    /**
     * Bit 0 tracks product; the listener has no bit because it is optional.
     */
    public final BitSet assignedFlags = new BitSet(2);

    /**
     * Defaults to null. It is printed by toString but compared elsewhere only by presence.
     */
    public View.OnClickListener listener = null;

    @Override
    public void handlePostBind(Object object, int position) {
        PaymentFuelBagSkuItem view = (PaymentFuelBagSkuItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind's setters, so the view renders from the complete state on either bind
        // path.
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
        if (!(o instanceof PaymentFuelBagSkuItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) o;
        Objects.requireNonNull(that);
        if (product != null ? !product.equals(that.product) : that.product != null) {
            return false;
        }
        // Presence-only listener check, matching the 1-or-0 term in hashCode.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public String toString() {
        return "PaymentFuelBagSkuItemModel_{"
                + "product_SkuWrapper=" + product
                + ", listener_OnClickListener=" + listener
                + "}"
                + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row, e.g. 4 of 4 columns.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PaymentFuelBagSkuItem view = new PaymentFuelBagSkuItem(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Thrown after adding if setProduct was not called since construction or the last reset.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (product != null ? product.hashCode() : 0);
        // Adds 1 or 0, consistent with equals, which ignores which listener is held.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public PaymentFuelBagSkuItemModel reset() {
        // After a reset, setProduct must be called again or addTo throws.
        assignedFlags.clear();
        product = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentFuelBagSkuItem) view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (PaymentFuelBagSkuItem) view);
    }

    @Override
    public PaymentFuelBagSkuItemModel show() {
        super.show();
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel id(Number... id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentFuelBagSkuItemModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PaymentFuelBagSkuItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public final PaymentFuelBagSkuItemModelInterface setProduct(SkuWrapper product) {
        // Null is rejected before the flag is set, so a passing addTo check means a non-null
        // product was given.
        if (product == null) {
            throw new IllegalArgumentException("product cannot be null");
        }
        assignedFlags.set(0);
        // Runs before the write so Epoxy can check that the model is not being changed after it
        // was added.
        onMutation();
        this.product = product;
        return this;
    }

    public final PaymentFuelBagSkuItemModelInterface setListener(View.OnClickListener listener) {
        // No flag and no null check, because null is a valid listener value that unbind also uses.
        onMutation();
        this.listener = listener;
        return this;
    }

    public final PaymentFuelBagSkuItemModelInterface withPaymentFuelBagSkuItemId() {
        // Every model built through this shares the fixed id "paymentFuelBagSkuItem".
        super.id("paymentFuelBagSkuItem");
        return this;
    }
}
