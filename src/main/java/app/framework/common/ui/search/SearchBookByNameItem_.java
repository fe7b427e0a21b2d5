/*
 * Epoxy row model for one search hit, extending SearchBookByNameItem with chainable setters for
 * book, bookName and the click callback, and using the search_item_book_by_name layout by default.
 * Each setter calls onMutation before writing, and the pre- and post-bind hooks check the model
 * was not altered after it was added. equals and hashCode cover the superclass state plus the
 * callback, book and bookName, so a callback that is not equal to the previous one marks the row
 * as changed.
 */
package app.framework.common.ui.search;

import com.airbnb.epoxy.EpoxyViewHolder;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.book.model.SearchBook;

public class SearchBookByNameItem_ extends SearchBookByNameItem
    implements GeneratedModel, SearchBookByNameItemBuilder {

  @Override
  public final void handlePostBind(Object boundObject, int position) {
    // Runs after binding and catches a change made to the model while it was being bound at this
    // position.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, Object boundObject, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // After the superclass's own addTo, the model is also registered through Epoxy's
    // debug-validation path for the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final EpoxyModel id(long id) {
    // Each id overload delegates to the superclass and returns this so calls can be chained.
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

  public final SearchBookByNameItemBuilder book(SearchBook book) {
    // onMutation comes before the write, so a change to a model that is already added to a
    // controller is reported before any field changes.
    onMutation();
    this.book = book;
    return this;
  }

  public final SearchBookByNameItemBuilder bookName(String bookName) {
    onMutation();
    this.bookName = bookName;
    return this;
  }

  public final SearchBookByNameItemBuilder clickListener(Function1<? super SearchBook, Unit> clickListener) {
    onMutation();
    // The callback is stored through setClickListener rather than a field, and reset clears it the
    // same way by passing null.
    setClickListener(clickListener);
    return this;
  }

  /**
   * Builder variant of {@link #id(CharSequence)}.
   */
  public final SearchBookByNameItemBuilder modelId(CharSequence key) {
    // Sets the same id as id(CharSequence) but returns the builder type. Unlike the property
    // setters, it does not call onMutation here.
    super.id(key);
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
    // Clears the callback, book and name before the superclass reset, so all three end up null.
    setClickListener(null);
    this.book = null;
    this.bookName = null;
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchBookByNameItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchBookByNameItem_ that = (SearchBookByNameItem_) o;
    // Each property is compared null-safely: two nulls match, but a null against a value does not.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (book != null ? !book.equals(that.book) : that.book != null) {
      return false;
    }
    if (bookName != null ? !bookName.equals(that.bookName) : that.bookName != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Worked example: with the callback, book and name all null, two later steps multiply by 31
    // and the last adds zero. That gives super.hashCode() times 31 to the 7th, wrapping on int
    // overflow.
    int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
    result = (result + (getClickListener() != null ? getClickListener().hashCode() : 0)) * 31;
    result = (result + (book != null ? book.hashCode() : 0)) * 31;
    result = result + (bookName != null ? bookName.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The click callback is left out of this text, although equals compares it.
    return "SearchBookByNameItem_{"
        + "book=" + book
        + ", bookName=" + bookName
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.search_item_book_by_name;
  }
}
