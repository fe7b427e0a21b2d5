/*
 * Adapts the code-built DetailCommentTitleItem view to Epoxy as a row with no attributes.
 * buildView creates the view at full width and wrapped height, and handlePostBind calls the view's
 * own bind() after Epoxy's validation check. With no fields, equals and hashCode reduce to the
 * base model's, so Epoxy's diff treats two instances with the same id as equal. Builder methods
 * return the model itself so calls chain, and the id overloads are re-declared only to return this
 * class's model type.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyController;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class DetailCommentTitleItemModel_ extends EpoxyModel<DetailCommentTitleItem> implements GeneratedModel<DetailCommentTitleItem>, DetailCommentTitleItemModelBuilder {
  // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
  public DetailCommentTitleItemModel_() {
    // withDefaultId replaces this with a different fixed string, so two of these in one build
    // would need distinct ids to avoid colliding in the controller.
    id("DetailCommentTitleItemModel");
  }

  @SuppressWarnings({
    "unchecked",
    "AddedAbstractMethod"
  })
  public DetailCommentTitleItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
    // Stores the callback through spanSizeOverride; once set, Epoxy uses it in place of
    // getSpanSize when asking for this row's span.
    super.spanSizeOverride(spanSizeLookup);
    return this;
  }

  @Override
  public DetailCommentTitleItem buildView(ViewGroup parent) {
    DetailCommentTitleItem view = new DetailCommentTitleItem(parent.getContext());
    // MATCH_PARENT lets the title stretch across the list, while WRAP_CONTENT lets its height
    // follow the view's own content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(DetailCommentTitleItem view) {
    super.bind(view);
  }

  @Override
  public void bind(DetailCommentTitleItem view, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another class (or null) gives nothing to diff against, so this falls
    // back to a full bind; with no fields, both paths end in the same super.bind.
    if (!(previouslyBoundModel instanceof DetailCommentTitleItemModel_)) {
      bind(view);
      return;
    }
    super.bind(view);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // When the controller has debug validation on, this records the model's hash at add time; the
    // two validateStateHasNotChangedSinceAdded calls compare against it and throw if the model
    // changed afterwards.
    addWithDebugValidation(modelCollector);
  }

  @SuppressWarnings({
    "unchecked"
  })
  public DetailCommentTitleItemModelBuilder withDefaultId() {
    super.id("detailCommentTitleItem");
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in code by buildView, so there is no layout resource to return; any caller
    // asking for one gets this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final DetailCommentTitleItem view, final int position) {
    // Runs before binding and throws if the model's state hash differs from the one captured in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getViewType() {
    // Returning 0 leaves Epoxy to pick the view type, since no layout id exists to use for it.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span count: in a 3-span grid the title takes all 3 cells, unless a span-size
    // override was set.
    return totalSpanCount;
  }

  @Override
  public void unbind(DetailCommentTitleItem view) {
    super.unbind(view);
  }

  @Override
  public void handlePostBind(DetailCommentTitleItem view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's bind() runs only after the check passes, and it runs on full and diffed binds
    // alike.
    view.bind();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailCommentTitleItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailCommentTitleItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentTitleItem> reset() {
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
    if(!(o instanceof DetailCommentTitleItemModel_)) {
      return false;
    }
    if(!super.equals(o)) {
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
    int result = super.hashCode();
    // These four steps add no field data: the result is super.hashCode() times 31^4, which is
    // 923521, with int overflow.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    // No fields to print, so the braces stay empty before the base model's text.
    return new StringBuilder("DetailCommentTitleItemModel_{}").append(super.toString()).toString();
  }
}
