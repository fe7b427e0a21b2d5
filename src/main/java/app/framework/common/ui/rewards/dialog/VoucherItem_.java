package app.framework.common.ui.rewards.dialog;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import java.util.Objects;

/**
 * Epoxy model for VoucherItem bound to dialog_checkin_prize_item, in the form the Epoxy processor
 * gives an @EpoxyModelClass. Builder methods return this. Unlike PrizeViewItem_, this model adds
 * amount to equality, hashing and toString.
 */
public class VoucherItem_ extends VoucherItem implements GeneratedModel<ViewBindingHolder> {

   @Override
   public final void addTo(EpoxyController modelCollector) {
      super.addTo(modelCollector);
      addWithDebugValidation(modelCollector);
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.dialog_checkin_prize_item;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(ViewBindingHolder object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public final VoucherItem_ withVoucherId() {
      // Every instance gets the same id key, so two voucher items in one collection share an id.
      super.id("voucherItem");
      return this;
   }

   public final VoucherItem_ amount(int amount) {
      // onMutation is called before the field changes, so it still sees the old amount.
      onMutation();
      setAmount(amount);
      return this;
   }

   @Override
   public final VoucherItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public final String toString() {
      // The label says premium, but the value printed is amount.
      return "VoucherItem_{premium=" + getAmount() + "}" + super.toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof VoucherItem_) || !super.equals(other)) {
         return false;
      }
      VoucherItem_ item = (VoucherItem_)other;
      Objects.requireNonNull(item);
      // Models that differ only in amount are unequal, so a premium change counts as a model
      // change.
      return getAmount() == item.getAmount();
   }

   @Override
   public final int hashCode() {
      // amount is added outside polynomialHash, unmultiplied. Equal models share amount and keep
      // matching hashes.
      return ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + getAmount();
   }
}
