package app.framework.common.ui.rewards.dialog;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.a0_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.r_2;
import com.ficcaopop.com.R;

import java.util.Objects;

/**
 * Each builder-style override calls super and returns this, so chained calls keep this instance.
 */
public class PrizeViewItem_
   extends PrizeViewItem
   implements a0_2 {
   public r_2 spanSizeOverride(r_2.c_2 spanSizeOverrideCallback) {
      super.spanSizeOverride(spanSizeOverrideCallback);
      return this;
   }

   /**
    * Raises the check for a model changed during the bind call at this position.
    */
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

   /**
    * Raises the check for a model changed between being added and being bound at this position.
    */
   public void o(Object object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   /**
    * Both overloads cast the holder to ViewBindingHolder. Any other holder type fails with
    * ClassCastException.
    */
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

   /**
    * The collector receives the model first. Debug validation then runs on that same collector.
    */
   public void addTo(m_2 modelCollector) {
      super.addTo(modelCollector);
      this.addWithDebugValidation(modelCollector);
   }

   /**
    * VoucherItem_ uses this same layout.
    */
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
      builder.append("PrizeViewItem_{prize=");
      builder.append((Object)null);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   /**
    * This class compares no fields of its own, so super.equals alone decides equality between two
    * instances.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PrizeViewItem_)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         PrizeViewItem_ item = (PrizeViewItem_)other;
         Objects.requireNonNull(item);
         return true;
      }
   }

   public int hashCode() {
      // The added zeros only scale the value by 31^5, so a super hash of 1 gives 28629151. Larger
      // values wrap on int overflow. Equal models still agree, since both methods depend only on
      // super.
      return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
   }
}
