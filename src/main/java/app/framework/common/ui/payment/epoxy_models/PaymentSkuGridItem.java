/*
 * An Epoxy model that builds one PaymentSkuItem cell in code and carries a product, its grid
 * position and a tap callback. Setters call onMutation first, so the props freeze once the model
 * is added, and the bind-time checks compare hashCodes against the one recorded in addTo. bind
 * sets the product and listener on the view, and handlePostBind then asks the view to draw the
 * product. position is never passed to the view; it is only read back through getPosition.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.ViewGroup;

import app.framework.common.ui.payment.SkuWrapper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the programmatic view PaymentSkuItem, one cell of the top-up grid, in the form
 * the Epoxy processor gives a @ModelView. Props: the product shown, its position in the grid
 * (PaymentItemDecoration reads it to pick the column) and the tap callback.
 */
public class PaymentSkuGridItem extends EpoxyModel<PaymentSkuItem> implements GeneratedModel<PaymentSkuItem> {

    /**
     * Null by default; handed to setProduct as is.
     */
    private SkuWrapper sku = null;
    /**
     * 0 by default. Part of equals and hashCode, so moving a cell to another index counts as a
     * change.
     */
    private int position = 0;
    private Function1<? super SkuWrapper, Unit> onClick = null;

    @Override
    public PaymentSkuItem buildView(ViewGroup parent) {
        PaymentSkuItem v = new PaymentSkuItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PaymentSkuItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(PaymentSkuItem object) {
        super.bind(object);
        // Both props go on the view before handlePostBind calls bindProduct.
        object.setProduct(sku);
        object.setListener(onClick);
    }

    @Override
    public final void handlePostBind(PaymentSkuItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Drawing happens only after validation passes, once the product and listener are in
        // place.
        object.bindProduct();
    }

    @Override
    public void unbind(PaymentSkuItem object) {
        super.unbind(object);
        // Only the listener is cleared; the product stays on the recycled view until the next
        // bind.
        object.setListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final PaymentSkuGridItem setSku(SkuWrapper sku) {
        onMutation();
        this.sku = sku;
        return this;
    }

    /**
     * Goes through onMutation like the other setters, so the position cannot change after the
     * model is added.
     */
    public final PaymentSkuGridItem setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    /**
     * A plain read with no onMutation check, so it can be called at any time.
     */
    public final int getPosition() {
        return position;
    }

    public final PaymentSkuGridItem setOnClick(Function1<? super SkuWrapper, Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    /** Same as spanSizeOverride, returning this model for chaining. */
    public final PaymentSkuGridItem setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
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
        if (!(o instanceof PaymentSkuGridItem) || !super.equals(o)) {
            return false;
        }
        PaymentSkuGridItem that = (PaymentSkuGridItem) o;
        // The product is compared by value, the position exactly, and the callback only by whether
        // it is set.
        return Objects.equals(sku, that.sku) && position == that.position
                && (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sku != null ? sku.hashCode() : 0);
        result = 31 * result + position;
        // 1 or 0 matches equals' null test, so replacing one non-null callback with another leaves
        // the hash unchanged.
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the product and position but not the callback.
        return "PaymentSkuGridItem{sku=" + sku + ", position=" + position + "}" + super.toString();
    }
}
