/*
 * Epoxy spacer model with no properties, built on BaseDetailModel, that binds a plain View from
 * the search_book_item_space layout. Its bind hooks check that the model was not changed after
 * being added or during binding. Its id, layout, span and visibility overrides call the superclass
 * and return this for chaining. Because it adds no fields, equality and hashing rest only on the
 * superclass.
 */
package app.framework.common.ui.search;

import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;
import app.framework.common.ui.bookdetail.epoxy_models.BaseDetailModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

public final class SearchBookSpaceItem_ extends BaseDetailModel
    implements GeneratedModel, SearchBookSpaceItemBuilder {

  @Override
  public final void handlePostBind(Object boundObject, int position) {
    // Raises Epoxy's mutation error with this message if the model changed while it was being
    // bound at this position.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, Object boundObject, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final void unbind(View view) {
    super.unbind(view);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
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
  public final EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback)
      {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel hide() {
    super.hide();
    return this;
  }

  public final SearchBookSpaceItemBuilder setDefaultId() {
    // Gives every space row the same fixed string id, so any two space rows that both use
    // setDefaultId share one id.
    String str = "searchBookSpaceItem";
    super.id(str);
    return this;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, View view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, View view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public final EpoxyModel reset() {
    // Resets only superclass state, as this model holds no state of its own.
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchBookSpaceItem_)) {
      return false;
    }
    // With no fields of its own, any two instances that are equal under the superclass are equal
    // here.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The four zero steps only multiply by 31, so the result is super.hashCode() times 31 to the
    // 4th. For a superclass hash of 1 that is 923521.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final String toString() {
    // Prints empty braces before the superclass text, as there are no fields to print.
    return "SearchBookSpaceItem_{"
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.search_book_item_space;
  }
}
