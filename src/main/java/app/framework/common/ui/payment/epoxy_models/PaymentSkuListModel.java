/*
 * An Epoxy model that builds a PaymentHorizontalScroller in code and carries the child models plus
 * a scroll position. The caller sets the position through setSelectedPosition. Setters call
 * onMutation first, so the props freeze once the model is added. bind passes the list and the
 * position to the view, and handlePostBind calls setupViews after validation. equals and hashCode
 * cover both props, so a different list or position makes the diff rebind the row.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;
import java.util.Objects;

/**
 * Epoxy model for the programmatic view PaymentHorizontalScroller (full width, wrap height), the
 * sideways list of products in the payment sheet, in the form the Epoxy processor gives a
 * @ModelView. Props: the product models and the position to scroll to (the selected product).
 */
public class PaymentSkuListModel extends EpoxyModel<PaymentHorizontalScroller> implements GeneratedModel<PaymentHorizontalScroller> {

    /**
     * Held by reference and hashed by content, so editing the list after addTo fails the bind-time
     * validation.
     */
    private List<? extends EpoxyModel<?>> models_List = null;
    /**
     * 0 unless setSelectedPosition sets it; passed to the view unchanged.
     */
    private int scrollPosition_Int = 0;

    @Override
    public PaymentHorizontalScroller buildView(ViewGroup parent) {
        PaymentHorizontalScroller v = new PaymentHorizontalScroller(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PaymentHorizontalScroller object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(PaymentHorizontalScroller object) {
        super.bind(object);
        // The wildcard list is cast to the view's parameter type. Generics are erased, so the same
        // list object is passed with no runtime check.
        object.setModels((List<EpoxyModel<?>>) models_List);
        // Set after the models, then both are in place before handlePostBind runs setupViews.
        object.setScrollPosition(scrollPosition_Int);
    }

    @Override
    public final void handlePostBind(PaymentHorizontalScroller object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs only after validation passes, once the models and the position are on the view.
        object.setupViews();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /** The id every product list gets: one list per sheet. */
    public final PaymentSkuListModel withDefaultId() {
        // A constant string id, so the list keeps one identity across rebuilds.
        super.id("paymentSkuList");
        return this;
    }

    public final PaymentSkuListModel setSelectedPosition(int selectedPosition) {
        onMutation();
        // The selected index is stored as the scroll position; both names refer to the same prop.
        this.scrollPosition_Int = selectedPosition;
        return this;
    }

    public final PaymentSkuListModel setModels(List<? extends EpoxyModel<?>> models) {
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
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentSkuListModel) || !super.equals(o)) {
            return false;
        }
        PaymentSkuListModel that = (PaymentSkuListModel) o;
        // Both props take part, so a change in the selected index alone triggers a rebind.
        return scrollPosition_Int == that.scrollPosition_Int && Objects.equals(models_List, that.models_List);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        result = 31 * result + scrollPosition_Int;
        return result;
    }

    @Override
    public String toString() {
        return "PaymentSkuListModel{models_List=" + models_List + ", scrollPosition_Int=" + scrollPosition_Int + "}" + super.toString();
    }
}
