/*
 * Epoxy model for the footer under the by-name search results, using the
 * search_item_book_by_name_footer layout unless another layout is set. Its bind hooks check that
 * the model was not changed after being added to a controller or during binding. Its id, layout,
 * span and visibility overrides forward to the superclass and return this for chaining. It offers
 * no setter of its own for bookName.
 */
package app.framework.common.ui.search;

import com.airbnb.epoxy.EpoxyViewHolder;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

/**
 * Footer row with one property, bookName, which equality and hashing take in beside the superclass.
 */
public class SearchBookFooterItem_ extends SearchBookFooterItem
    implements GeneratedModel {

  @Override
  public final void handlePostBind(Object boundObject, int position) {
    // Checked after bind at this position; a change made during binding is reported with the
    // message shown.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, Object boundObject, int position) {
    // Checked before bind: the model must still match the state it had when the controller took
    // it.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model through the superclass first, then through Epoxy's debug-validation path for
    // the same controller.
    addWithDebugValidation(controller);
  }

  @Override
  public final void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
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
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, ViewBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public final EpoxyModel reset() {
    // No field of this class is cleared here; only the superclass state is reset.
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchBookFooterItem_)) {
      return false;
    }
    // Beyond the type test, the superclass's fields and the book name decide equality.
    if (!super.equals(o)) {
      return false;
    }
    SearchBookFooterItem_ that = (SearchBookFooterItem_) o;
    if (bookName != null ? !bookName.equals(that.bookName) : that.bookName != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The six zero steps each only multiply by 31, so the result is super.hashCode() times 31 to
    // the 7th plus the name's hash. With a null name it is just the shifted superclass hash,
    // wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (bookName != null ? bookName.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints only bookName, then appends the superclass's own text.
    return "SearchBookFooterItem_{"
        + "bookName=" + bookName
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.search_item_book_by_name_footer;
  }
}
