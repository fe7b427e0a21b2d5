package app.framework.common.ui.search.result;

import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;

import kotlin.jvm.functions.Function2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

import app.book.model.SearchBook;

/**
 * Epoxy model for one full-width search result row whose view is built in code rather than
 * inflated. Only book is required.
 */
public final class SearchResultItemModel_ extends EpoxyModel<SearchResultItem> implements GeneratedModel<SearchResultItem>, SearchResultItemModelBuilder {
    public final BitSet assignedFlags;
    public SearchBook book;
    public Function2<? super String, ? super String, Unit> itemClickListener;
    public Function2<? super SearchBook, ? super Integer, Unit> listener;
    public int realPos;

    public SearchResultItemModel_() {
        // Only bit 0 is used. It records that book() was called, and addTo checks it.
        this.assignedFlags = new BitSet(5);
        this.realPos = 0;
        this.listener = null;
        this.itemClickListener = null;
    }

    public SearchResultItemModelBuilder book(SearchBook book) {
        // The flag is set even when book is null, so an explicit book(null) still passes the check
        // in addTo.
        this.assignedFlags.set(0);
        // onMutation comes before each assignment so Epoxy can reject changes made after the model
        // was added to a controller.
        this.onMutation();
        this.book = book;
        return this;
    }

    public SearchResultItemModelBuilder realPos(int realPos) {
        this.onMutation();
        this.realPos = realPos;
        return this;
    }

    public SearchResultItemModelBuilder listener(Function2<? super SearchBook, ? super Integer, Unit> listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    public SearchResultItemModelBuilder itemClickListener(Function2<? super String, ? super String, Unit> itemClickListener) {
        this.onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    public SearchResultItemModelBuilder withId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // Calling book(), even with null, satisfies this check. A model built without calling
        // book() throws here.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public void handlePostBind(SearchResultItem item, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        item.bindBook();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SearchResultItem item, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    public void bind(SearchResultItem item) {
        super.bind(item);
        // A full bind always drops any visible-change listener left on the recycled view.
        item.setVisibleChangeListener(null);
        item.setFlItemClick(this.itemClickListener);
        item.book = this.book;
        item.setListener(this.listener);
        // realPos is handed to the view as its mode.
        item.mode = this.realPos;
    }

    /**
     * Diff bind: only properties that differ from the previous model are pushed to the view, and a
     * previous model of another type gets a full bind.
     */
    public void bind(SearchResultItem item, EpoxyModel<?> previousModel) {
        if (previousModel instanceof SearchResultItemModel_ == false) {
            this.bind(item);
        } else {
            SearchResultItemModel_ other = (SearchResultItemModel_)previousModel;
            super.bind(item);
            Objects.requireNonNull(other);
            // Listeners are compared only by being null or not. Replacing one non-null listener
            // with another leaves the view's earlier listener in place.
            if (this.itemClickListener == null ^ other.itemClickListener == null) {
                item.setFlItemClick(this.itemClickListener);
            }

            // Book is compared by equals, with null handled on both sides, so it is reassigned
            // only when it actually changes.
            SearchBook currentBook = this.book;
            if (currentBook != null) {
                if (!currentBook.equals(other.book)) {
                    item.book = this.book;
                }
            } else if (other.book != null) {
                item.book = this.book;
            }

            if ((this.listener == null) != (other.listener == null)) {
                item.setListener(this.listener);
            }

            int currentPos = this.realPos;
            if (currentPos != other.realPos) {
                item.mode = currentPos;
            }
        }
    }

    /**
     * Clears listeners and the item's list so a recycled view keeps no references from this row.
     */
    public void unbind(SearchResultItem item) {
        super.unbind(item);
        item.setListener(null);
        item.setFlItemClick(null);
        item.setVisibleChangeListener(null);
        item.getRecycledViews().clear();
    }

    /**
     * Always takes the full span count, so each result fills a whole grid row.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public int getViewType() {
        return 0;
    }

    public View buildView(ViewGroup parent) {
        SearchResultItem view = new SearchResultItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    public EpoxyModel<SearchResultItem> id(Number[] ids) {
        super.id(ids);
        return this;
    }

    public EpoxyModel<SearchResultItem> id(long id) {
        super.id(id);
        return this;
    }

    public EpoxyModel<SearchResultItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public EpoxyModel<SearchResultItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    public EpoxyModel<SearchResultItem> layout(int layout) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel<SearchResultItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public EpoxyModel<SearchResultItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public EpoxyModel<SearchResultItem> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public EpoxyModel<SearchResultItem> show() {
        super.show();
        return this;
    }

    public EpoxyModel<SearchResultItem> show(boolean show) {
        super.show(show);
        return this;
    }

    public EpoxyModel<SearchResultItem> hide() {
        super.hide();
        return this;
    }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchResultItem item) {
    // The item handles the new state before Epoxy's base handling runs.
    item.notifyVisibilityChanged(visibilityState);
    super.onVisibilityStateChanged(visibilityState, item);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchResultItem item) {
    item.logDebugState();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, item);
  }

    public EpoxyModel<SearchResultItem> reset() {
        // Returns every property to its constructor default and clears the book flag, so addTo
        // requires book again.
        this.assignedFlags.clear();
        this.book = null;
        this.realPos = 0;
        this.listener = null;
        this.itemClickListener = null;
        super.reset();
        return this;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SearchResultItemModel_{book_SearchBook=");
        builder.append(this.book);
        builder.append(", realPos_Int=");
        builder.append(this.realPos);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Book and realPos are compared by value, listeners only by presence, matching what the diff
     * bind checks.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SearchResultItemModel_)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            SearchResultItemModel_ other = (SearchResultItemModel_)object;
            Objects.requireNonNull(other);
            SearchBook currentBook = this.book;
            if (currentBook != null) {
                if (!currentBook.equals(other.book)) {
                    return false;
                }
            } else if (other.book != null) {
                return false;
            }

            if (this.realPos != other.realPos) {
                return false;
            } else if ((this.listener == null) != (other.listener == null)) {
                return false;
            } else if ((this.itemClickListener == null) != (other.itemClickListener == null)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        SearchBook currentBook = this.book;
        int bookHash;
        if (currentBook != null) {
            bookHash = currentBook.hashCode();
        } else {
            bookHash = 0;
        }

        result = (result + bookHash) * 31 + this.realPos;
        // Listeners contribute only 1 or 0, so the hash agrees with equals. Example: with book
        // null, realPos 2, result is (r + 0) * 31 + 2 before the listener terms.
        int listenerHash = this.listener != null ? 1 : 0;
        int itemClickHash = this.itemClickListener == null ? 0 : 1;

        return ((result * 31 + listenerHash) * 31 + itemClickHash) * 31 + 0;
    }
}
