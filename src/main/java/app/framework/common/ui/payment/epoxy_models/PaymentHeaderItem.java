/*
 * An Epoxy model that builds a PaymentBanner in code and carries the operation to show plus two
 * callbacks, one for a tap and one for visibility. Setters call onMutation first, so the props
 * stay fixed once the model is added. bind copies the props onto the view, handlePostBind starts
 * the banner load after validation, and unbind drops both callbacks. Epoxy's visibility states are
 * forwarded to the view. equals and hashCode compare the operation by value but the callbacks only
 * by whether they are set.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.ViewGroup;

import app.model.ActOperation;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the programmatic view PaymentBanner (full width, wrap height), the operation
 * banner heading the top-up list, in the form the Epoxy processor gives a @ModelView. Props: the
 * operation shown, the tap callback and the visibility callback.
 */
public class PaymentHeaderItem extends EpoxyModel<PaymentBanner> implements GeneratedModel<PaymentBanner> {

    /**
     * The operation shown; passed to setAct as is, null included.
     */
    private ActOperation actOperation = null;
    /**
     * Takes no arguments; set on the view as its listener.
     */
    private Function0<Unit> onBannerClick = null;
    /**
     * Receives a Boolean; set on the view as its visibility listener.
     */
    private Function1<? super Boolean, Unit> onBannerVisibleChange = null;

    @Override
    public PaymentBanner buildView(ViewGroup parent) {
        PaymentBanner v = new PaymentBanner(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PaymentBanner object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(PaymentBanner object) {
        super.bind(object);
        // The operation goes in before the callbacks, and all three are set before handlePostBind
        // triggers loadBanner.
        object.setAct(actOperation);
        object.setListener(onBannerClick);
        object.setVisibleChangeListener(onBannerVisibleChange);
    }

    @Override
    public final void handlePostBind(PaymentBanner object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs only after validation passes and after bind has set all three props, so the load
        // sees the current operation.
        object.loadBanner();
    }

    @Override
    public void unbind(PaymentBanner object) {
        super.unbind(object);
        // Callbacks are cleared so a recycled view holds no old callbacks; the operation stays on
        // the view until the next bind.
        object.setListener(null);
        object.setVisibleChangeListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PaymentBanner object) {
        // The raw Epoxy visibility state goes to the view before the base class handles it.
        object.dispatchEvent(visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /** The id every header gets: one banner heads the list. */
    public final PaymentHeaderItem setDefaultId() {
        // A constant string id, so the banner keeps one identity across rebuilds.
        super.id("paymentHeaderItem");
        return this;
    }

    public final PaymentHeaderItem setActOperation(ActOperation actOperation) {
        // onMutation refuses the write once the model is in a controller.
        onMutation();
        this.actOperation = actOperation;
        return this;
    }

    public final PaymentHeaderItem setOnBannerClick(Function0<Unit> onBannerClick) {
        onMutation();
        this.onBannerClick = onBannerClick;
        return this;
    }

    public final PaymentHeaderItem setOnBannerVisibleChange(Function1<? super Boolean, Unit> onBannerVisibleChange) {
        onMutation();
        this.onBannerVisibleChange = onBannerVisibleChange;
        return this;
    }

    /** Same as spanSizeOverride, returning this model for chaining. */
    public final PaymentHeaderItem setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Reaching this throws, because buildView creates the view itself.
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
        if (!(o instanceof PaymentHeaderItem) || !super.equals(o)) {
            return false;
        }
        PaymentHeaderItem that = (PaymentHeaderItem) o;
        // The callbacks only count as set or unset, as the processor compares function props.
        return Objects.equals(actOperation, that.actOperation)
                && (onBannerClick == null) == (that.onBannerClick == null)
                && (onBannerVisibleChange == null) == (that.onBannerVisibleChange == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (actOperation != null ? actOperation.hashCode() : 0);
        // 1 or 0 here mirrors the set-or-unset test in equals, so swapping one non-null callback
        // for another changes neither equals nor hashCode and does not by itself cause a rebind.
        result = 31 * result + (onBannerClick != null ? 1 : 0);
        result = 31 * result + (onBannerVisibleChange != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Callbacks are left out of the text; only the operation is printed.
        return "PaymentHeaderItem{actOperation=" + actOperation + "}" + super.toString();
    }
}
