package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

/**
 * Epoxy model for PaymentSkuListTitleItem bound to title_desc, in the form the Epoxy processor
 * gives an @EpoxyModelClass. Its state is the highest bonus percent of the list (upPercent) and
 * whether that bonus is the new-user first top-up one (topUpFirst).
 */
public class PaymentSkuListTitleItem_ extends PaymentSkuListTitleItem implements GeneratedModel<ViewBindingHolder> {

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.title_desc;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /** The id every list title gets: one title heads the products. */
    public final PaymentSkuListTitleItem_ setDefaultId() {
        super.id("paymentSkuListTitleItem");
        return this;
    }

    /** Same as setDefaultId (the payment sheet's name for it). */
    public final PaymentSkuListTitleItem_ withDefaultId() {
        return setDefaultId();
    }

    public final PaymentSkuListTitleItem_ setNewUserEvent(boolean newUserEvent) {
        onMutation();
        this.topUpFirst = newUserEvent;
        return this;
    }

    public final PaymentSkuListTitleItem_ setBonusPercent(int bonusPercent) {
        onMutation();
        this.upPercent = bonusPercent;
        return this;
    }

    /** Same as setBonusPercent (the payment sheet's name for it). */
    public final PaymentSkuListTitleItem_ setMaxBonus(int maxBonus) {
        return setBonusPercent(maxBonus);
    }

    /** Same as spanSizeOverride, returning this model for chaining. */
    public final PaymentSkuListTitleItem_ setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentSkuListTitleItem_) || !super.equals(o)) {
            return false;
        }
        PaymentSkuListTitleItem_ that = (PaymentSkuListTitleItem_) o;
        return upPercent == that.upPercent && topUpFirst == that.topUpFirst;
    }

    @Override
    public final int hashCode() {
        return (31 * super.hashCode() + upPercent) * 31 + (topUpFirst ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PaymentSkuListTitleItem_{upPercent=" + upPercent + ", topUpFirst=" + topUpFirst + "}" + super.toString();
    }
}
