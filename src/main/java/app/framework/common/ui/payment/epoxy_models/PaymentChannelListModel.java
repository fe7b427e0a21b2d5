/*
 * A builder-style Epoxy model that creates a PaymentCarouselNoSnap in code instead of inflating a
 * layout, and holds three props set through chained setters: padding, item decoration and child
 * models. Each setter calls onMutation first, so a change after the model joins a controller is
 * refused. handlePreBind and handlePostBind compare the model's current hashCode with the one
 * recorded in addTo. bind pushes the props onto the view, and unbind clears it for recycling.
 * equals and hashCode cover all three props, so Epoxy's diff rebinds the row when any of them
 * changes.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;
import java.util.Objects;

/**
 * Epoxy model for the programmatic view PaymentCarouselNoSnap (full width, wrap height), the row
 * of pay channels in the payment sheet, in the form the Epoxy processor gives a @ModelView.
 * Props: padding in dp, the item decoration and the channel models.
 */
public class PaymentChannelListModel extends EpoxyModel<PaymentCarouselNoSnap> implements GeneratedModel<PaymentCarouselNoSnap> {

    /**
     * Starts as Carousel.NO_VALUE_SET until applyDefaultStyle sets 0, and is handed to
     * setPaddingDp unchanged, so the view decides what the marker means.
     */
    private int paddingDp_Int = Carousel.NO_VALUE_SET;
    /**
     * Compared by reference with the decoration the view currently holds, to decide whether bind
     * must swap it.
     */
    private RecyclerView.ItemDecoration itemDecoration_ItemDecoration = null;
    /**
     * Held by reference; its hashCode feeds this model's hashCode, so changing the list's contents
     * after addTo trips the bind-time validation.
     */
    private List<? extends EpoxyModel<?>> models_List = null;

    @Override
    public PaymentCarouselNoSnap buildView(ViewGroup parent) {
        // Built in code with full width and wrap height; getDefaultLayout is never used for this
        // model.
        PaymentCarouselNoSnap v = new PaymentCarouselNoSnap(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PaymentCarouselNoSnap object, int position) {
        // Throws if any prop changed after addTo, because the hashCode no longer matches the one
        // recorded then.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(PaymentCarouselNoSnap object) {
        super.bind(object);
        object.setPaddingDp(paddingDp_Int);
        // The decoration is swapped only when it changed, so rebinding does not stack copies.
        if (object.getItemDecoration() != itemDecoration_ItemDecoration) {
            // Removes the old decoration first, so the view never holds both the old and the new
            // one.
            if (object.getItemDecoration() != null) {
                object.removeItemDecoration(object.getItemDecoration());
            }
            // A null prop leaves the view with no decoration at all.
            if (itemDecoration_ItemDecoration != null) {
                object.addItemDecoration(itemDecoration_ItemDecoration);
            }
            // The view must record the decoration it now holds. Example: bind with D1, then D2: D1
            // != D2, so D1 is removed, D2 is added and stored; a rebind with D2 then finds them
            // equal and adds nothing.
            object.setItemDecoration(itemDecoration_ItemDecoration);
        }
        object.setModels(models_List);
    }

    @Override
    public final void handlePostBind(PaymentCarouselNoSnap object, int position) {
        // Catches a prop changed from inside bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(PaymentCarouselNoSnap object) {
        super.unbind(object);
        // Runs when the row is recycled, after the base class unbinds.
        object.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hashCode that handlePreBind and handlePostBind later check against.
        addWithDebugValidation(controller);
    }

    /** The id every channel row gets: one row of channels per sheet. */
    public final PaymentChannelListModel withDefaultId() {
        // A constant string id, so the diff sees the same row across rebuilds and rebinds it
        // instead of replacing it.
        super.id("paymentChannelList");
        return this;
    }

    /** The carousel's default style: no padding of its own (the items' decoration spaces them). */
    public final PaymentChannelListModel applyDefaultStyle() {
        onMutation();
        this.paddingDp_Int = 0;
        return this;
    }

    public final PaymentChannelListModel setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        onMutation();
        this.itemDecoration_ItemDecoration = itemDecoration;
        return this;
    }

    public final PaymentChannelListModel setModels(List<? extends EpoxyModel<?>> models) {
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Reaching this throws, because buildView creates the view itself.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getViewType() {
        // 0 lets Epoxy pick a view type for this class instead of using a layout id.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals compares the base model state, such as the id, before any prop is looked
        // at.
        if (!(o instanceof PaymentChannelListModel) || !super.equals(o)) {
            return false;
        }
        PaymentChannelListModel that = (PaymentChannelListModel) o;
        return paddingDp_Int == that.paddingDp_Int
                && Objects.equals(itemDecoration_ItemDecoration, that.itemDecoration_ItemDecoration)
                && Objects.equals(models_List, that.models_List);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each prop is folded in with the usual multiplier of 31, with null counting as 0, so the
        // result agrees with equals.
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (itemDecoration_ItemDecoration != null ? itemDecoration_ItemDecoration.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all three props, then appends the base model's own text.
        return "PaymentChannelListModel{paddingDp_Int=" + paddingDp_Int
                + ", itemDecoration_ItemDecoration=" + itemDecoration_ItemDecoration
                + ", models_List=" + models_List + "}" + super.toString();
    }
}
