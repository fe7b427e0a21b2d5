package app.framework.common.ui.rewards.dialog;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.a0_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.r_2;
import com.ficcaopop.com.R;

import java.util.Objects;

/**
 * Builder overrides return this. Unlike PrizeViewItem_, this model adds amount_Int to equality,
 * hashing and toString.
 */
public class VoucherItem_
   extends VoucherItem
   implements a0_2,
   AdInteractionCallback {
   public r_2 spanSizeOverride(r_2.c_2 spanSizeOverrideCallback) {
      super.spanSizeOverride(spanSizeOverrideCallback);
      return this;
   }

   public void f(Object object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public r_2 id(long id) {
      super.id(id);
      return this;
   }

   public r_2 id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   public r_2 id(CharSequence key) {
      super.id(key);
      return this;
   }

   public r_2 id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   public r_2 id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   public r_2 id(Number... key) {
      super.id(key);
      return this;
   }

   public r_2 layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   public void o(Object object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void onVisibilityChanged(float percentVisibleHeight, float percentInvisibleHeight, int left, int offset, p_2 object) {
      super.onVisibilityChanged(percentVisibleHeight, percentInvisibleHeight, left, offset, (ViewBindingHolder)object);
   }

   public void onVisibilityStateChanged(int visibilityState, p_2 object) {
      super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder)object);
   }

   public void unbind(p_2 object) {
      super.unbind((ViewBindingHolder)object);
   }

   public r_2 reset() {
      // amount_Int is cleared before super.reset, so a reset model reports premium 0.
      this.amount_Int = 0;
      super.reset();
      return this;
   }

   public r_2 show() {
      super.show();
      return this;
   }

   public r_2 show(boolean show) {
      super.show(show);
      return this;
   }

   public r_2 hide() {
      super.hide();
      return this;
   }

   public AdInteractionCallback withVoucherId() {
      // Every instance gets the same id key, so two voucher items in one collection share an id.
      super.id((CharSequence)"voucherItem");
      return this;
   }

   public void addTo(m_2 modelCollector) {
      super.addTo(modelCollector);
      this.addWithDebugValidation(modelCollector);
   }

   public int getDefaultLayout() {
      return R.layout.dialog_checkin_prize_item;
   }

   public void onVisibilityChanged(float percentVisibleHeight, float percentInvisibleHeight, int left, int offset, Object object) {
      super.onVisibilityChanged(percentVisibleHeight, percentInvisibleHeight, left, offset, (ViewBindingHolder)object);
   }

   public void onVisibilityStateChanged(int visibilityState, Object object) {
      super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder)object);
   }

   public void unbind(Object object) {
      super.unbind((ViewBindingHolder)object);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label says premium, but the value printed is amount_Int.
      builder.append("VoucherItem_{premium=");
      builder.append(this.amount_Int);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof VoucherItem_)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         VoucherItem_ item = (VoucherItem_)other;
         Objects.requireNonNull(item);
         // Models that differ only in amount_Int are unequal, so a premium change counts as a
         // model change.
         return this.amount_Int == item.amount_Int;
      }
   }

   public int hashCode() {
      // amount_Int is added outside polynomialHash, unmultiplied. Equal models share amount_Int
      // and keep matching hashes.
      return ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.amount_Int;
   }

   public AdInteractionCallback setPremium(int amount) {
      // onMutation is called before the field changes, so it still sees the old amount_Int.
      this.onMutation();
      this.amount_Int = amount;
      return this;
   }
}
