/*
 * Epoxy model that creates a DetailCommentItem in code and binds a required Comment, an int index
 * and an optional three-argument listener that takes a View, a Comment and an Integer. Setters
 * pass through onMutation. comment() marks bit 0 of assignedAttributes, which addTo requires, and
 * reset returns every field to its default. A rebind against a previous model of this class pushes
 * only the index, listener or comment that changed, and handlePostBind then calls the view's
 * bind() with the fields in place. equals and hashCode include the comment and index by value and
 * the listener by presence.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyController;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import app.comment.model.Comment;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.BitSet;

public final class DetailCommentItemModel_ extends EpoxyModel<DetailCommentItem> implements GeneratedModel<DetailCommentItem>, DetailCommentItemModelBuilder {
  /**
   * When null, the view gets no listener. unbind also sets the view's listener back to null.
   */
  public Function3<? super View, ? super Comment, ? super Integer, Unit> listener = null;

  /**
   * Bit 0 records that comment() was called, even if it was called with null.
   */
  public final BitSet assignedAttributes = new BitSet(3);

  /**
   * Defaults to 0 when index() is never called, and reset returns it to 0.
   */
  public int index = 0;

  public Comment comment;

  @SuppressWarnings({
    "unchecked",
    "AddedAbstractMethod"
  })
  public DetailCommentItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
    // Has the same effect as spanSizeOverride, but is typed to return the builder for chaining.
    super.spanSizeOverride(spanSizeLookup);
    return this;
  }

  @Override
  public DetailCommentItem buildView(ViewGroup parent) {
    DetailCommentItem view = new DetailCommentItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public void bind(DetailCommentItem view) {
    super.bind(view);
    // A full push: index, listener and comment are all written to the view.
    view.setIndex(index);
    view.setListener(listener);
    view.comment = comment;
  }

  // Only pushes the attributes that differ from the previously bound model.
  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public void bind(DetailCommentItem view, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another class falls back to the full bind(view).
    if (!(previouslyBoundModel instanceof DetailCommentItemModel_)) {
      bind(view);
      return;
    }
    DetailCommentItemModel_ that = (DetailCommentItemModel_) previouslyBoundModel;
    super.bind(view);
    // For example, index 3 after index 3 skips setIndex, while 4 after 3 calls it.
    if (index != that.index) {
      view.setIndex(index);
    }
    // Pushed only when the listener goes between present and absent. A different non-null listener
    // is not pushed.
    if ((listener == null) != (that.listener == null)) {
      view.setListener(listener);
    }
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      view.comment = comment;
    }
  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
    // A model added without a call to comment() fails here, after super.addTo and the debug
    // validation have already run.
    if(!assignedAttributes.get(0)) {
       throw new IllegalStateException("A value is required for comment");
    }
  }

  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public DetailCommentItemModelBuilder listener(Function3<? super View, ? super Comment, ? super Integer, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public DetailCommentItemModelBuilder index(int index) {
    onMutation();
    this.index = index;
    return this;
  }

  @SuppressWarnings({
    "unchecked",
    "ConstantConditions"
  })
  public DetailCommentItemModelBuilder comment(Comment comment) {
    // Marks the comment as assigned before storing it, so a null comment still passes addTo.
    assignedAttributes.set(0);
    onMutation();
    this.comment = comment;
    return this;
  }

  public DetailCommentItemModelBuilder withId(CharSequence key) {
    super.id(key);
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
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final DetailCommentItem view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans every column. For example, 2 total spans gives 2.
    return totalSpanCount;
  }

  @Override
  public void unbind(DetailCommentItem view) {
    super.unbind(view);
    // Removes the callback so that a recycled view stops calling this model's listener.
    view.setListener(null);
  }

  @Override
  public void handlePostBind(DetailCommentItem view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the fields have been written by bind, so the view's own bind() sees the current
    // comment and index.
    view.bind();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailCommentItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailCommentItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EpoxyModel<DetailCommentItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> layout(int layoutRes) {
    // Views come only from buildView, so layout resource ids are refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<DetailCommentItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<DetailCommentItem> reset() {
    // Clears the assigned bit as well as the values, so comment() must be called again before the
    // next addTo.
    assignedAttributes.clear();
    comment = null;
    index = 0;
    listener = null;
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
    if(!(o instanceof DetailCommentItemModel_)) {
      return false;
    }
    if(!super.equals(o)) {
      return false;
    }
    DetailCommentItemModel_ that = (DetailCommentItemModel_) o;
    // Checks the listener by presence first, then the comment by equals, then the index.
    if((listener == null) != (that.listener == null)) {
      return false;
    }
    if(comment != null ? !comment.equals(that.comment) : that.comment != null) {
      return false;
    }
    if(index != that.index) {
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
    // Worked example: with super hash 0, a null comment, index 2 and a listener set, the steps
    // give 0, then 0, then 31 * 0 + 2 = 2, then 31 * 2 + 1 = 63.
    int result = (super.hashCode() * 28629151);
    result = result + (comment != null ? comment.hashCode() : 0);
    result = 31 * result + index;
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("DetailCommentItemModel_{comment_Comment=").append(comment)
        .append(", index_Int=").append(index).append("}").append(super.toString()).toString();
  }
}
