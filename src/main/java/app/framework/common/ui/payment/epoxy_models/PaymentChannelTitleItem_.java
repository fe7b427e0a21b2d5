/*
 * Epoxy model for the payment channel section title, carrying one onlyOneChannel flag on top of
 * PaymentChannelTitleItem. Its setter goes through onMutation, and the pre- and post-bind hooks
 * check that the hash recorded at addTo still matches, so a change after adding can be caught.
 * equals and hashCode both include the flag, so toggling it makes Epoxy treat the title as
 * changed. setDefaultId gives every instance the same fixed key, and the other overrides delegate
 * to EpoxyModel and return this for chaining.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

public class PaymentChannelTitleItem_ extends PaymentChannelTitleItem implements GeneratedModel<ViewBindingHolder>, PaymentFooterItem {
   @Override
   public final void addTo(EpoxyController controller) {
      // Adding registers the model and records its add-time state for the checks in the bind
      // hooks.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof PaymentChannelTitleItem_)) {
         return false;
      }
      // Base-model equality must hold first, which leaves only the flag to compare.
      if (!super.equals(o)) {
         return false;
      }
      PaymentChannelTitleItem item = (PaymentChannelTitleItem_) o;
      return onlyOneChannel == item.onlyOneChannel;
   }

   @Override
   public final void handlePostBind(ViewBindingHolder holder, int position) {
      // Detects edits made during binding by comparing the current hash with the one taken at
      // addTo.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final int hashCode() {
      // Example: if polynomialHash returns p for the base hash, a true flag gives p + 1 and false
      // gives p; no further multiplication by 31 follows.
      return ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31)
            + (onlyOneChannel ? 1 : 0);
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
      // The same check, run earlier, catches edits made between addTo and binding.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position);
   }

   @Override
   public final void onVisibilityChanged(float heightFraction, float widthFraction, int visibleHeight, int visibleWidth,
         ViewBindingHolder holder) {
      super.onVisibilityChanged(heightFraction, widthFraction, visibleHeight, visibleWidth, holder);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
      super.onVisibilityStateChanged(visibilityState, holder);
   }

   @Override
   public final EpoxyModel reset() {
      // Back to false, the Java default, before the base state is reset.
      onlyOneChannel = false;
      super.reset();
      return this;
   }

   @Override
   public final EpoxyModel show() {
      super.show();
      return this;
   }

   @Override
   public final String toString() {
      // Prints the flag, followed by the base model's string.
      return new StringBuilder("PaymentChannelTitleItem_{onlyOneChannel=").append(onlyOneChannel).append("}")
            .append(super.toString()).toString();
   }

   @Override
   public final void unbind(ViewBindingHolder holder) {
      super.unbind(holder);
   }

   /**
    * Setter for the flag, returning the PaymentFooterItem type that setDefaultId and setSpanSize
    * also return.
    */
   public final PaymentFooterItem setOnlyOneChannel(boolean onlyOneChannel) {
      // Called before the write so Epoxy can object to a change on an already added model while
      // the old value is still in place.
      onMutation();
      this.onlyOneChannel = onlyOneChannel;
      return this;
   }

   /**
    * These id overloads, show, hide, layout and spanSizeOverride only delegate upward and return
    * this.
    */
   @Override
   public final EpoxyModel id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public final EpoxyModel show(boolean show) {
      super.show(show);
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
   public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public final EpoxyModel id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public final int getDefaultLayout() {
      // Used whenever no layout override has been set.
      return R.layout.payment_item_channel_title;
   }

   @Override
   public final EpoxyModel hide() {
      super.hide();
      return this;
   }

   @Override
   public final EpoxyModel layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   public final PaymentFooterItem setDefaultId() {
      // Fixed string key: every title model given this id shares it, so two of them in one
      // controller would have the same id.
      super.id("paymentChannelTitleItem");
      return this;
   }

   public final PaymentFooterItem setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
      // Same as spanSizeOverride, but returns the PaymentFooterItem type so it chains with the
      // other setters here.
      super.spanSizeOverride(callback);
      return this;
   }
}
