/*
 * Epoxy model that places a code-built DetailTopViewPagerItem, full width and wrap-content height,
 * across every grid column. It feeds the view a required BookDetailViewPagerInfo plus an optional
 * Integer callback, listenerSelect. Setting the info marks bit 0 of assignedAttributes, and addTo
 * throws without it. bind writes the info to the view's field and installs the callback.
 * handlePostBind then calls setupViewPager, so the pager is built from data bound just before, and
 * unbind clears the listeners. equals and hashCode cover the info and the callback's presence,
 * which decides whether Epoxy's diff rebinds the row.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyController;

import android.view.ViewGroup;

import app.model.BookDetailViewPagerInfo;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.BitSet;

public final class DetailTopViewPagerItemModel_ extends EpoxyModel<DetailTopViewPagerItem> implements GeneratedModel<DetailTopViewPagerItem>, DetailTopViewPagerItemModelBuilder {
  // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
  public DetailTopViewPagerItemModel_() {
    id("DetailTopViewPagerItemModel");
  }

  /**
   * Optional callback taking an Integer; null by default and after reset, and compared only by
   * null-ness in equals, hashCode and the diff bind.
   */
  public Function1<? super Integer, Unit> listenerSelect = null;

  /**
   * Bit 0 marks that bookDetailViewPagerInfo(...) was called; addTo requires it.
   */
  public final BitSet assignedAttributes = new BitSet(3);

  public BookDetailViewPagerInfo bookDetailViewPagerInfo;

  @SuppressWarnings({
    "unchecked",
    "AddedAbstractMethod"
  })
  public DetailTopViewPagerItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
    super.spanSizeOverride(spanSizeLookup);
    return this;
  }

  @Override
  public DetailTopViewPagerItem buildView(ViewGroup parent) {
    DetailTopViewPagerItem view = new DetailTopViewPagerItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public void bind(DetailTopViewPagerItem view) {
    super.bind(view);
    view.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
    // The view's setListener always receives null here; only listenerSelect comes from this model.
    view.setListener(null);
    view.setListenerSelect(listenerSelect);
  }

  // Only pushes the attributes that differ from the previously bound model.
  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public void bind(DetailTopViewPagerItem view, EpoxyModel<?> previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof DetailTopViewPagerItemModel_)) {
      // The full bind already calls super.bind, so returning here avoids binding the base state
      // twice.
      bind(view);
      return;
    }
    DetailTopViewPagerItemModel_ that = (DetailTopViewPagerItemModel_) previouslyBoundModel;
    super.bind(view);
    // Null-safe compare with BookDetailViewPagerInfo.equals; equal info leaves the view's field
    // untouched.
    if (bookDetailViewPagerInfo != null ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo) : that.bookDetailViewPagerInfo != null) {
      view.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
    }
    // Only a switch between null and non-null re-pushes the callback; replacing one non-null
    // lambda with another keeps the view's earlier one.
    if ((listenerSelect == null) != (that.listenerSelect == null)) {
      view.setListenerSelect(listenerSelect);
    }
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public void addTo(final EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
    // For example, a model given only listenerSelect fails here during the controller's build.
    if(!assignedAttributes.get(0)) {
       throw new IllegalStateException("A value is required for bookDetailViewPagerInfo");
    }
  }

  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public DetailTopViewPagerItemModelBuilder bookDetailViewPagerInfo(
      BookDetailViewPagerInfo bookDetailViewPagerInfo) {
    // No null check: bookDetailViewPagerInfo(null) still sets bit 0 and passes addTo.
    assignedAttributes.set(0);
    onMutation();
    this.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
    return this;
  }

  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public DetailTopViewPagerItemModelBuilder listenerSelect(
      Function1<? super Integer, Unit> listenerSelect) {
    // Optional, so the BitSet is left alone; onMutation precedes the write so Epoxy can reject
    // changes to an added model.
    onMutation();
    this.listenerSelect = listenerSelect;
    return this;
  }

  public DetailTopViewPagerItemModelBuilder withDefaultId() {
    // Replaces the constructor's id with the string key "detailTopViewPagerItem".
    super.id("detailTopViewPagerItem");
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final DetailTopViewPagerItem view, final int position) {
    // Throws if the hash no longer matches the one recorded at add time; position only feeds the
    // error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getViewType() {
    // 0 leaves the view type to Epoxy, which assigns one per model class.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans every column, e.g. 4 of 4, unless a span override callback is set.
    return totalSpanCount;
  }

  @Override
  public void unbind(DetailTopViewPagerItem view) {
    super.unbind(view);
    // Clears both listeners so a recycled view keeps no callback from this model.
    view.setListenerSelect(null);
    view.setListener(null);
  }

  @Override
  public void handlePostBind(DetailTopViewPagerItem view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after each full or partial bind, once the hash check passes, so the pager is set up
    // from the info field just written.
    view.setupViewPager();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailTopViewPagerItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailTopViewPagerItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<DetailTopViewPagerItem> reset() {
    // Clearing the bits means a reused model must get bookDetailViewPagerInfo again before addTo.
    assignedAttributes.clear();
    bookDetailViewPagerInfo = null;
    listenerSelect = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if(!(o instanceof DetailTopViewPagerItemModel_)) {
      return false;
    }
    if(!super.equals(o)) {
      return false;
    }
    DetailTopViewPagerItemModel_ that = (DetailTopViewPagerItemModel_) o;
    if(bookDetailViewPagerInfo != null ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo) : that.bookDetailViewPagerInfo != null) {
      return false;
    }
    if((listenerSelect == null) != (that.listenerSelect == null)) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public int hashCode() {
    // The super hash is scaled by a fixed multiplier, the info hash is added, and listener
    // presence and a zero are each folded in with 31. With null info and no listener, this gives
    // super.hashCode() × 28629151 × 961, wrapping in int.
    int result = (super.hashCode() * 28629151);
    result = result + (bookDetailViewPagerInfo != null ? bookDetailViewPagerInfo.hashCode() : 0);
    result = 31 * result + (listenerSelect != null ? 1 : 0);
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    // Lists only the info field, then the superclass description; the listener is not printed.
    return new StringBuilder("DetailTopViewPagerItemModel_{bookDetailViewPagerInfo_BookDetailViewPagerInfo=")
        .append(bookDetailViewPagerInfo).append("}").append(super.toString()).toString();
  }
}
