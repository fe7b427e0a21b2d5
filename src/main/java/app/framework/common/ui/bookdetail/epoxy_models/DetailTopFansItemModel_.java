/*
 * Epoxy model that places a code-built DetailTopFansItem, full width and wrap-content height,
 * across every grid column and gives it a required RewardTopThree plus an optional no-argument
 * callback. Calling rewardTopThree(...) marks bit 0 of the validation BitSet, and addTo throws if
 * it was never called. bind installs the callback through setListenerLookTopFans and writes
 * rewardTopThree to the view's field. handlePostBind then calls updateUserHeads, so the view
 * refreshes once both are in place. equals and hashCode cover the reward value and whether a
 * callback exists, and unbind removes the callback.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.model.RewardTopThree;

public final class DetailTopFansItemModel_ extends EpoxyModel<DetailTopFansItem>
        implements GeneratedModel<DetailTopFansItem>, DetailTopFansItemModelBuilder {
  // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
  public DetailTopFansItemModel_() {
    id("DetailTopFansItemModel");
  }

  /**
   * Bit 0 marks that rewardTopThree(...) was called; addTo requires it.
   */
  public final BitSet _epoxyModelInputValidation = new BitSet(2);

  public RewardTopThree rewardTopThree;

  /**
   * Optional callback, null by default and after reset; equals, hashCode and the diff bind look
   * only at whether it is null.
   */
  public Function0<Unit> topFansListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model built with only topFansListener fails here; one given rewardTopThree(null) passes,
    // since only the call is tracked.
    if (!_epoxyModelInputValidation.get(0)) {
      throw new IllegalStateException("A value is required for rewardTopThree");
    }
  }

  @Override
  public void bind(DetailTopFansItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DetailTopFansItemModel_)) {
      super.bind(object);
      object.setListenerLookTopFans(topFansListener);
      // Assigned to the view's field directly; the refresh call follows in handlePostBind.
      object.rewardTopThree = rewardTopThree;
      return;
    }
    DetailTopFansItemModel_ that = (DetailTopFansItemModel_) previousModel;
    super.bind(object);
    // Re-pushes the callback only when it goes from null to set or back; swapping one non-null
    // lambda for another keeps the view's earlier callback.
    if (((topFansListener == null) != (that.topFansListener == null))) {
      object.setListenerLookTopFans(topFansListener);
    }
    // Null-safe compare using RewardTopThree.equals; an equal value leaves the view's field as it
    // is.
    if ((rewardTopThree != null ? !rewardTopThree.equals(that.rewardTopThree) : that.rewardTopThree != null)) {
      object.rewardTopThree = rewardTopThree;
    }
  }

  @Override
  public void bind(DetailTopFansItem object) {
    super.bind(object);
    object.setListenerLookTopFans(topFansListener);
    object.rewardTopThree = rewardTopThree;
  }

  @Override
  public void handlePostBind(final DetailTopFansItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every full or partial bind, once the hash check passes, so the view refreshes
    // after its field may have changed.
    object.updateUserHeads();
  }

  // Checks that the model was not changed before it gets bound.
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final DetailTopFansItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DetailTopFansItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailTopFansItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public DetailTopFansItemModelBuilder rewardTopThree(RewardTopThree rewardTopThree) {
    // No null check here: null is stored and still sets bit 0.
    this._epoxyModelInputValidation.set(0);
    onMutation();
    this.rewardTopThree = rewardTopThree;
    return this;
  }

  @NonNull
  public DetailTopFansItemModelBuilder topFansListener(
          Function0<Unit> listener) {
    // Does not touch the BitSet, since the listener is optional. onMutation comes before the write
    // so Epoxy can reject changes after the model was added.
    onMutation();
    this.topFansListener = listener;
    return this;
  }

  @NonNull
  public DetailTopFansItemModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback value) {
    super.spanSizeOverride(value);
    return this;
  }

  @NonNull
  public DetailTopFansItemModelBuilder setDefaultId() {
    // Overrides the constructor's id with the string key "detailTopFansItem".
    super.id("detailTopFansItem");
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public View buildView(@NonNull ViewGroup parent) {
    DetailTopFansItem view = new DetailTopFansItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full-row span: returns the grid's column count, e.g. 2 for a 2-column grid, unless a span
    // override callback is set.
    return totalSpanCount;
  }

  @Override
  public int getDefaultLayout() {
    // Views come from buildView, so layout ids are rejected here and in layout(int).
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @CallSuper
  @Nullable
  public EpoxyModel<DetailTopFansItem> hide() {
    super.hide();
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTopFansItem> layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @CallSuper
  @Nullable
  public EpoxyModel<DetailTopFansItem> show() {
    super.show();
    return this;
  }

  @CallSuper
  @Nullable
  public EpoxyModel<DetailTopFansItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTopFansItem> id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTopFansItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTopFansItem> id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTopFansItem> id(long id) {
    super.id(id);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTopFansItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTopFansItem> id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTopFansItem> spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopFansItem> reset() {
    _epoxyModelInputValidation.clear();
    rewardTopThree = null;
    // Clears the required bit with the values, so a reused model must get rewardTopThree again
    // before addTo.
    topFansListener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "DetailTopFansItemModel_{"
        + "rewardTopThree_RewardTopThree=" + rewardTopThree
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DetailTopFansItem object) {
    super.unbind(object);
    // Drops the callback so a recycled view does not keep the old model's listener until it is
    // bound again.
    object.setListenerLookTopFans(null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DetailTopFansItemModel_)) return false;
    if (!super.equals(o)) return false;
    DetailTopFansItemModel_ that = (DetailTopFansItemModel_) o;
    if ((rewardTopThree != null ? !rewardTopThree.equals(that.rewardTopThree) : that.rewardTopThree != null)) {
      return false;
    }
    if (topFansListener == null != (that.topFansListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (rewardTopThree != null ? rewardTopThree.hashCode() : 0);
    // Counts only listener presence, as 1 or 0, matching equals; the rewardTopThree hash is folded
    // in first.
    result = 31 * result + (topFansListener != null ? 1 : 0);
    return result;
  }
}
