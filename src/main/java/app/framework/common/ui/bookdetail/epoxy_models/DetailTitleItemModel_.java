/*
 * Epoxy model that places a code-built DetailTitleItem, full width and wrap-content height, across
 * every grid column and pushes one required string, title, into it through bindTitle. Setting
 * title flips bit 0 of the validation BitSet, and addTo throws if that bit is unset, so title must
 * be set before the model is added. bind copies title to the view. On a rebind against an earlier
 * DetailTitleItemModel_, it calls bindTitle only when the text differs. equals and hashCode
 * include title, so changed text makes Epoxy's diff rebind this row.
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

public final class DetailTitleItemModel_ extends EpoxyModel<DetailTitleItem>
        implements GeneratedModel<DetailTitleItem>, DetailTitleItemModelBuilder {
  /**
   * Bit 0 records that title() was called; addTo checks it and reset clears it.
   */
  public final BitSet _epoxyModelInputValidation = new BitSet(1);

  public String title;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!_epoxyModelInputValidation.get(0)) {
      // For example, a model given only an id and no title fails here, during the controller's
      // build, rather than binding an empty title.
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  public void bind(DetailTitleItem object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so everything is
    // bound.
    if (!(previousModel instanceof DetailTitleItemModel_)) {
      super.bind(object);
      object.bindTitle(title);
      return;
    }
    DetailTitleItemModel_ that = (DetailTitleItemModel_) previousModel;
    super.bind(object);
    // Null-safe string compare: "A" to "A" skips bindTitle, while "A" to "B" or null to "A" calls
    // it.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.bindTitle(title);
    }
  }

  @Override
  public void bind(DetailTitleItem object) {
    super.bind(object);
    object.bindTitle(title);
  }

  @Override
  public void handlePostBind(final DetailTitleItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Checks that the model was not changed before it gets bound.
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final DetailTitleItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DetailTitleItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailTitleItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public DetailTitleItemModelBuilder title(@NonNull String title) {
    // Rejects null before touching any state, so the required bit stays unset and a later addTo
    // still reports the missing title.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    _epoxyModelInputValidation.set(0);
    // Called before the write so Epoxy can reject a change to a model that was already added.
    onMutation();
    this.title = title;
    return this;
  }

  @NonNull
  public DetailTitleItemModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback value) {
    super.spanSizeOverride(value);
    return this;
  }

  @NonNull
  public DetailTitleItemModelBuilder setDefaultId() {
    // Fixed string id; using it on two title models in one build gives them the same id.
    super.id("detailTitleItem 2");
    return this;
  }

  @Override
  public int getViewType() {
    // Returning 0 leaves the view type to Epoxy, which then assigns one per model class instead of
    // using a layout id.
    return 0;
  }

  @Override
  public View buildView(@NonNull ViewGroup parent) {
    DetailTitleItem view = new DetailTitleItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Fills the whole row: with 3 grid columns this returns 3, unless a span override callback set
    // through setSpanSizeOverride replaces it.
    return totalSpanCount;
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout id; layout(int) below refuses one for
    // the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @CallSuper
  @Nullable
  public EpoxyModel<DetailTitleItem> hide() {
    super.hide();
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTitleItem> layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @CallSuper
  @Nullable
  public EpoxyModel<DetailTitleItem> show() {
    super.show();
    return this;
  }

  @CallSuper
  @Nullable
  public EpoxyModel<DetailTitleItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTitleItem> id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTitleItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTitleItem> id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTitleItem> id(long id) {
    super.id(id);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTitleItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTitleItem> id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @NonNull
  @Override
  public EpoxyModel<DetailTitleItem> spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<DetailTitleItem> reset() {
    // Clears the bit along with the value, so a reused model must get title again before addTo.
    _epoxyModelInputValidation.clear();
    title = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "DetailTitleItemModel_{"
        + "title_String=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DetailTitleItem object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DetailTitleItemModel_)) return false;
    if (!super.equals(o)) return false;
    DetailTitleItemModel_ that = (DetailTitleItemModel_) o;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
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
    // The four zero terms still multiply by 31. The result is therefore super.hashCode()
    // multiplied by 31 five times, plus title's hash, or plus 0 when title is null.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }
}
