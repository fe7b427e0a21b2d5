/*
 * An Epoxy model for a PaymentFooter view built in code, with no attributes of its own. Binding
 * only forwards to EpoxyModel, and after every bind handlePostBind calls setupViews on the view.
 * Because there are no fields, equals and hashCode depend only on the base model state, such as
 * its id. withPaymentFooterId and withSpanSizeOverride return the PaymentFooterModelInterface
 * type, and the first assigns the fixed id "paymentFooter".
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

public final class PaymentFooterModel extends EpoxyModel implements GeneratedModel, PaymentFooterModelInterface {
    @Override
    public void bind(Object object) {
        super.bind((PaymentFooter) object);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        PaymentFooter view = (PaymentFooter) object;
        if (!(previousModel instanceof PaymentFooterModel)) {
            super.bind(view);
            return;
        }
        super.bind(view);
    }

    @Override
    public void unbind(Object object) {
        super.unbind((PaymentFooter) object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        PaymentFooter view = (PaymentFooter) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // setupViews runs after full and partial binds alike, since neither bind path touches the
        // view itself.
        view.setupViews();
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
        if (!(o instanceof PaymentFooterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // With no fields of its own, two footers are equal exactly when super.equals holds.
        Objects.requireNonNull((PaymentFooterModel) o);
        return true;
    }

    @Override
    public String toString() {
        return "PaymentFooterModel_{"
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
        // Always spans the full row, e.g. 2 of 2 in a two-column grid.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PaymentFooter view = new PaymentFooter(parent.getContext());
        // Fills the parent's width and wraps its content's height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // There are no required attributes, so nothing is checked after adding.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With only zero terms, the result is the base hash times 31 to the fourth power (with int
        // overflow), so it tracks super.hashCode alone.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public PaymentFooterModel reset() {
        // Only base state is reset; this model holds none of its own.
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentFooter) view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (PaymentFooter) view);
    }

    @Override
    public PaymentFooterModel show() {
        super.show();
        return this;
    }

    @Override
    public PaymentFooterModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PaymentFooterModel hide() {
        super.hide();
        return this;
    }

    @Override
    public PaymentFooterModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentFooterModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PaymentFooterModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PaymentFooterModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PaymentFooterModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PaymentFooterModel id(Number... id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentFooterModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PaymentFooterModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public final PaymentFooterModelInterface withPaymentFooterId() {
        // Every footer built through this shares the same id string "paymentFooter".
        super.id("paymentFooter");
        return this;
    }

    /**
     * Same effect as spanSizeOverride, but returns the interface type used by withPaymentFooterId.
     */
    public final PaymentFooterModelInterface withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
