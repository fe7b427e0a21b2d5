/*
 * Epoxy model for one payment channel row, adding change tracking, value equality and fluent
 * setters on top of PaymentChannelItem. Each field setter calls onMutation before writing, so
 * Epoxy can flag changes made after the model was added to a controller, and handlePreBind and
 * handlePostBind check the same thing around binding. equals and hashCode cover the click handler,
 * channel, channel type and the selected and locked flags, which Epoxy compares when deciding
 * whether a row needs rebinding. reset clears these fields, and the id, show, hide, layout and
 * span overrides only narrow the return type for chaining.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.PaymentChannel;

public class PaymentChannelItem_ extends PaymentChannelItem implements GeneratedModel<ViewBindingHolder>, PaymentChannelItemBuilder {
   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // addWithDebugValidation records the model's state at add time, which the pre- and post-bind
      // checks later compare against.
      addWithDebugValidation(controller);
   }

   @Override
   public final PaymentChannelItemBuilder onChannelClick(Function1<? super String, Unit> onChannelClick) {
      // onMutation runs before the write so Epoxy can object to a change on an already added model
      // while the old value is still in place.
      onMutation();
      this.onChannelClick = onChannelClick;
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      // instanceof also rejects null, so equals(null) returns false.
      if (!(o instanceof PaymentChannelItem_)) {
         return false;
      }
      // Base-model equality must hold before the fields declared here are compared.
      if (!super.equals(o)) {
         return false;
      }
      PaymentChannelItem item = (PaymentChannelItem_) o;
      Function1<? super String, Unit> onChannelClick = this.onChannelClick;
      // Null-safe comparison: two null handlers are equal, while one null and one set are not.
      // Lambdas without their own equals compare by identity, so a new lambda on each build makes
      // the models unequal.
      if (onChannelClick != null ? !onChannelClick.equals(item.onChannelClick) : item.onChannelClick != null) {
         return false;
      }
      PaymentChannel paymentChannel = this.paymentChannel;
      if (paymentChannel != null ? !paymentChannel.equals(item.paymentChannel) : item.paymentChannel != null) {
         return false;
      }
      // Primitive fields compare with ==; a difference in the type or either flag makes the models
      // unequal.
      if (channelType != item.channelType) {
         return false;
      }
      if (selected != item.selected) {
         return false;
      }
      return locked == item.locked;
   }

   @Override
   public final void handlePostBind(ViewBindingHolder holder, int position) {
      // Runs after binding: if the bind code itself changed the model, its hash no longer matches
      // the one taken at addTo, and Epoxy reports this position.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final int hashCode() {
      // Starts from the superclass hash passed through polynomialHash, then folds in each field
      // with a factor of 31, in the same order that equals checks them.
      int result = ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      Function1<? super String, Unit> onChannelClick = this.onChannelClick;
      // A null handler adds 0, matching equals, which treats two nulls as equal.
      int hash = (result + (onChannelClick != null ? onChannelClick.hashCode() : 0)) * 31;
      PaymentChannel paymentChannel = this.paymentChannel;
      // Example: let h be the hash up to paymentChannel. channelType 2, selected true and
      // locked false give ((h*31+2)*31+1)*31+0 = 29791*h + 1953. Overflow just wraps.
      return (((hash + (paymentChannel != null ? paymentChannel.hashCode() : 0)) * 31 + channelType) * 31 + (selected ? 1 : 0)) * 31
            + (locked ? 1 : 0);
   }

   /**
    * The id, show, hide, layout and spanSizeOverride overrides only delegate to EpoxyModel and
    * return this, keeping chained calls on this model.
    */
   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final PaymentChannelItemBuilder selected(boolean selected) {
      onMutation();
      this.selected = selected;
      return this;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
      // The same check, run before binding, catches edits made between addTo and the bind.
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
      // Restores each declared field to its Java default (null, 0 or false), so a reset model
      // matches a freshly built one in these fields.
      onChannelClick = null;
      paymentChannel = null;
      channelType = 0;
      selected = false;
      locked = false;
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
      // Lists the channel, type and flags but not onChannelClick, then appends the base model's
      // own string.
      return new StringBuilder("PaymentChannelItem_{paymentChannel=").append(paymentChannel).append(", channelType=")
            .append(channelType).append(", selected=").append(selected).append(", locked=").append(locked).append("}")
            .append(super.toString()).toString();
   }

   @Override
   public final PaymentChannelItemBuilder paymentChannel(PaymentChannel paymentChannel) {
      onMutation();
      this.paymentChannel = paymentChannel;
      return this;
   }

   @Override
   public final void unbind(ViewBindingHolder holder) {
      super.unbind(holder);
   }

   @Override
   public final PaymentChannelItemBuilder locked(boolean locked) {
      onMutation();
      this.locked = locked;
      return this;
   }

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

   /**
    * setIdText and idText both set a single string key id; they differ only in return type, the
    * builder interface versus this concrete class.
    */
   @Override
   public final PaymentChannelItemBuilder setIdText(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final int getDefaultLayout() {
      // Used when no layout has been set through layout(int).
      return R.layout.payment_item_channel;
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

   public final PaymentChannelItem_ idText(CharSequence key) {
      super.id(key);
      return this;
   }
}
