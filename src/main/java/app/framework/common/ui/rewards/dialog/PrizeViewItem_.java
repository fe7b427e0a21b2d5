package app.framework.common.ui.rewards.dialog;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

/**
 * Epoxy model for PrizeViewItem bound to dialog_checkin_prize_item, in the form the Epoxy processor
 * gives an @EpoxyModelClass. Each builder-style override calls super and returns this, so chained
 * calls keep this instance. prize is not an Epoxy attribute, so it counts in neither equality nor
 * hashing, and toString prints it as null.
 */
public class PrizeViewItem_ extends PrizeViewItem implements GeneratedModel<ViewBindingHolder> {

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

   /**
    * Raises the check for a model changed during the bind call at this position.
    */
   @Override
   public final void handlePostBind(ViewBindingHolder object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final PrizeViewItem_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final PrizeViewItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public final String toString() {
      return "PrizeViewItem_{prize=" + null + "}" + super.toString();
   }
}
