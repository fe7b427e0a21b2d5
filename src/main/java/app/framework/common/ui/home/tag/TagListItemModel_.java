/*
 * Epoxy model for a full-width TagListItem built in code, holding one required SearchBook and two
 * optional callbacks. The setters at the end mark book in bit 0 of requiredFlags and call
 * onMutation, and addTo throws unless book was set. Epoxy runs handlePreBind, a bind overload that
 * pushes the fields onto the view, then handlePostBind, which calls bindBook; unbind passes null
 * to the view's callback setters. The raw Object overrides cast to TagListItem, and equals and
 * hashCode compare book by value and the callbacks only by whether they are set.
 */
package app.framework.common.ui.home.tag;

import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

import app.book.model.SearchBook;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Raw EpoxyModel, so overrides receive Object and cast it to TagListItem; any other view type
 * would throw ClassCastException.
 */
public final class TagListItemModel_ extends EpoxyModel implements GeneratedModel, TagListItemModelBuilder {
    /**
     * Required; book(...) sets bit 0 of requiredFlags even for null.
     */
    public SearchBook book;
    /**
     * Optional two-string callback handed to the view's setFlItemClick.
     */
    public Function2<? super String, ? super String, Unit> flItemClick = null;
    public Function1<? super SearchBook, Unit> listener = null;
    /**
     * Only bit 0 is read; the 5 is just the initial size.
     */
    public final BitSet requiredFlags = new BitSet(5);

    /**
     * Checks after adding; only book is required, and the two callbacks may stay null.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    /**
     * The view is built in code, so layout resources throw here and in layout(...).
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The item takes the whole row, e.g. 3 of 3 spans in a three-column grid.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Clearing requiredFlags means book must be set again before the next addTo.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel reset() {
        this.requiredFlags.clear();
        this.book = null;
        this.listener = null;
        this.flItemClick = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Shows book and a fixed realPos of 0, then EpoxyModel's own string.
        StringBuilder builder = new StringBuilder("TagListItemModel_{book_SearchBook=");
        builder.append(this.book);
        builder.append(", realPos_Int=");
        builder.append(0);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Passes null to all three callback setters, including setVisibleChangeListener, for which
     * this model keeps no field; book stays on the view.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        TagListItem tagListItem = (TagListItem) obj;
        super.unbind(tagListItem);
        tagListItem.setListener(null);
        tagListItem.setVisibleChangeListener(null);
        tagListItem.setFlItemClick(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        TagListItem tagListItem = new TagListItem(viewGroup.getContext());
        // -1 by -2 gives match-parent width and wrap-content height.
        tagListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return tagListItem;
    }

    /**
     * Value equality for diffing: super.equals, book by equals, and listener and flItemClick only
     * by whether each is set.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagListItemModel_) || !super.equals(obj)) {
            return false;
        }
        TagListItemModel_ tagListItemModel = (TagListItemModel_) obj;
        Objects.requireNonNull(tagListItemModel);
        SearchBook searchBook = this.book;
        if (searchBook == null ? tagListItemModel.book != null : !searchBook.equals(tagListItemModel.book)) {
            return false;
        }
        if ((this.listener == null) != (tagListItemModel.listener == null)) {
            return false;
        }
        if ((this.flItemClick == null) != (tagListItemModel.flItemClick == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * Runs after bind has assigned book and the callbacks, so bindBook sees them.
     */
    @Override // GeneratedModel
    public final void handlePostBind(Object obj, int position) {
        TagListItem tagListItem = (TagListItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        tagListItem.bindBook();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        // Raw-typed entry point from Epoxy; casts and defers to the typed bind.
        bind((TagListItem) obj);
    }

    /**
     * Full bind: visibleChangeListener is always set to null on the view since this model carries
     * none, then flItemClick, book and listener are applied.
     */
    public final void bind(TagListItem tagListItem) {
        super.bind(tagListItem);
        tagListItem.setVisibleChangeListener(null);
        tagListItem.setFlItemClick(this.flItemClick);
        tagListItem.book = this.book;
        tagListItem.setListener(this.listener);
    }

    /**
     * Same as id(CharSequence) but typed as the builder so chaining keeps the builder methods.
     */
    public final TagListItemModelBuilder idFromSequence(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: super hash times 31^5, book hash, then a 0 slot, listener as 1
        // or 0, another 0 slot and flItemClick as 1 or 0, each step times 31. With super hash 0,
        // book hash 1 and both callbacks set: 31, 962, 29822, then 924483.
        int hashCode = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        SearchBook searchBook = this.book;
        return ((((hashCode + (searchBook != null ? searchBook.hashCode() : 0)) * 31 + 0) * 31 + (this.listener != null ? 1 : 0)) * 31 + 0) * 31 + (this.flItemClick != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        TagListItem tagListItem = (TagListItem) obj;
        // With no previous TagListItemModel_ to compare against, everything is bound.
        if (!(previouslyBoundModel instanceof TagListItemModel_)) {
            bind(tagListItem);
            return;
        }
        // This path never touches visibleChangeListener; only the full bind sets it to null.
        TagListItemModel_ tagListItemModel = (TagListItemModel_) previouslyBoundModel;
        super.bind(tagListItem);
        Objects.requireNonNull(tagListItemModel);
        Function2<? super String, ? super String, Unit> pairCallback = this.flItemClick;
        // A callback is re-set only when it switches between null and non-null; another non-null
        // lambda leaves the view's current one in place.
        if ((pairCallback == null) != (tagListItemModel.flItemClick == null)) {
            tagListItem.setFlItemClick(pairCallback);
        }
        SearchBook searchBook = this.book;
        // book is written only when it differs by a null-safe equals check.
        if (searchBook == null ? tagListItemModel.book != null : !searchBook.equals(tagListItemModel.book)) {
            tagListItem.book = this.book;
        }
        Function1<? super SearchBook, Unit> function1 = this.listener;
        if ((function1 == null) != (tagListItemModel.listener == null)) {
            tagListItem.setListener(function1);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        TagListItem tagListItem = (TagListItem) obj;
        // Has the view run logState before EpoxyModel handles the visibility percentages.
        tagListItem.logState();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, tagListItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        TagListItem tagListItem = (TagListItem) obj;
        // Hands the state to the view's own onVisibilityStateChanged, then to EpoxyModel.
        tagListItem.onVisibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, tagListItem);
    }

    @Override // GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        TagListItem tagListItem = (TagListItem) obj;
        // Runs before bind to check the model was not changed after being added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Sets bit 0 before onMutation and the write, so addTo accepts the model even when searchBook
     * is null.
     */
    public final TagListItemModelBuilder book(SearchBook searchBook) {
        this.requiredFlags.set(0);
        onMutation();
        this.book = searchBook;
        return this;
    }

    /**
     * Optional prop: no flag is set, only onMutation and the write.
     */
    public final TagListItemModelBuilder listener(Function1<? super SearchBook, Unit> function1) {
        onMutation();
        this.listener = function1;
        return this;
    }

    public final TagListItemModelBuilder flItemClick(Function2<? super String, ? super String, Unit> pairCallback) {
        onMutation();
        this.flItemClick = pairCallback;
        return this;
    }
}
