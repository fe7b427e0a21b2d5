/*
 * Epoxy list model for the empty state of the book detail comment section. It holds no data of its
 * own, so it supplies only a layout, an id and Epoxy's debug checks. addTo records its state, and
 * handlePreBind and handlePostBind compare against that record around each bind. The other
 * overrides call the superclass and return this, so calls can be chained.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

public final class DetailCommentEmptyItemModel extends BookDetailEpoxyModel
        implements GeneratedModel<View>, DetailCommentEmptyItemModelBuilder {

  // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
  public DetailCommentEmptyItemModel() {
    id("DetailCommentEmptyItemModel");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo has added the model, and records the state that
    // validateStateHasNotChangedSinceAdded later compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    // Runs after binding. A change made during the bind no longer matches the state recorded in
    // addTo, and it is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Checks that the model was not changed before it gets bound.
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @NonNull
  public DetailCommentEmptyItemModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback value) {
    super.spanSizeOverride(value);
    // Returns the builder interface type, so chained calls stay on this model's builder methods.
    return this;
  }

  @NonNull
  public DetailCommentEmptyItemModelBuilder setDefaultId() {
    // Sets an id from a different string than the constructor's, and replaces that id when called.
    super.id("detailCommentEmptyItem");
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Every instance inflates this one layout unless layout() is called with another resource.
    return R.layout.item_book_detail_comment_empty;
  }

  @Override
  public EpoxyModel<View> reset() {
    super.reset();
    return this;
  }

  @CallSuper
  @Nullable
  public EpoxyModel<View> hide() {
    super.hide();
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<View> layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @CallSuper
  @Nullable
  public EpoxyModel<View> show() {
    super.show();
    return this;
  }

  @CallSuper
  @Nullable
  public EpoxyModel<View> show(boolean show) {
    super.show(show);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<View> spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<View> id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<View> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<View> id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<View> id(long id) {
    super.id(id);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<View> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<View> id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no attributes, so only the superclass text adds
    // detail.
    return "DetailCommentEmptyItem_{"
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DetailCommentEmptyItemModel)) return false;
    // With no attributes of its own, another instance of this class is equal exactly when the
    // superclass fields match.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The four zero terms add nothing, so the result is super.hashCode() times 923521 (31 to the
    // fourth), wrapping on int overflow. For example, a superclass hash of 2 gives 1847042.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }
}
