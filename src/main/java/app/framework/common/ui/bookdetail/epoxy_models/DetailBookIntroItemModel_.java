/*
 * An Epoxy list model that places one DetailBookIntroItem, a view built in code, across the full
 * width of the list. The controller must set book, or addTo throws; listener is optional. Binding
 * copies both onto the view, and the view draws only in handlePostBind, once both are in place.
 * When Epoxy rebinds from an earlier model of this type, only what changed is pushed. Equality
 * looks at whether a listener is present, not at which one it is, so a new listener alone does not
 * make the row rebind.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function1;

import java.util.BitSet;

import kotlin.Unit;

import app.model.Book;

public final class DetailBookIntroItemModel_ extends EpoxyModel implements GeneratedModel,
        DetailBookIntroItemModelBuilder {
    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailBookIntroItemModel_() {
        id("DetailBookIntroItemModel");
    }

    /**
     * Required. It is set through book(), which also marks bit 0 for the check in addTo.
     */
    public Book book;
    // Bit 0 marks that book has been set.
    public final BitSet assignedAttributes = new BitSet(3);
    /**
     * Optional, and not tracked in assignedAttributes. Compared only as null or non-null.
     */
    public Function1<? super Boolean, Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after the model has joined the controller, so a missing book fails at build time,
        // not later at bind.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void bind(Object o) {
        DetailBookIntroItem item = (DetailBookIntroItem) o;
        super.bind(item);
        // book goes straight into the view's field, while the listener goes through its setter;
        // item.bind() in handlePostBind then uses both.
        item.book = book;
        item.setListener(listener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new DetailBookIntroItem(parent.getContext());
        // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2).
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailBookIntroItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailBookIntroItemModel_ that = (DetailBookIntroItemModel_) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        // Two models with different non-null listeners count as equal here, so Epoxy's diff keeps
        // the old binding.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void handlePostBind(Object o, int position) {
        DetailBookIntroItem item = (DetailBookIntroItem) o;
        // Throws if book or listener was changed while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        item.bind();
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the book's hash, a fixed 0 slot, then 1 or 0 for whether a listener is
        // set. For example, with super hash h, book hash b and a listener, the result is
        // ((h*28629151 + b)*31 + 0)*31 + 1.
        int result = (super.hashCode() * 28629151);
        return ((result + (book != null ? book.hashCode() : 0)) * 31 + 0) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object o) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                (DetailBookIntroItem) o);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object o) {
        super.onVisibilityStateChanged(visibilityState, (DetailBookIntroItem) o);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing bit 0 means book must be set again before the next addTo.
        assignedAttributes.clear();
        book = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        // showMoreIntro is always printed as false, since the model holds no such value.
        return new StringBuilder("DetailBookIntroItemModel_{book_Book=").append(book)
                .append(", showMoreIntro_Boolean=").append(false).append("}").append(super.toString()).toString();
    }

    @Override
    public final void unbind(Object o) {
        DetailBookIntroItem item = (DetailBookIntroItem) o;
        super.unbind(item);
        item.setListener(null);
    }

    public final DetailBookIntroItemModelBuilder book(Book book) {
        assignedAttributes.set(0);
        // onMutation runs before the field changes, so Epoxy can refuse a change to a model
        // already added to a controller.
        onMutation();
        this.book = book;
        return this;
    }

    public final DetailBookIntroItemModelBuilder listener(Function1 listener) {
        // No bit is set, because a model without a listener is still valid.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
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
    public final void bind(Object o, EpoxyModel previousModel) {
        DetailBookIntroItem item = (DetailBookIntroItem) o;
        // The previous model is of another type, so nothing can be compared and the full bind
        // runs, as in bind(Object).
        if (!(previousModel instanceof DetailBookIntroItemModel_)) {
            super.bind(item);
            item.book = this.book;
            item.setListener(listener);
        } else {
            DetailBookIntroItemModel_ previous = (DetailBookIntroItemModel_) previousModel;
            super.bind(item);
            // Only push the attributes that differ from the previously bound model.
            if (book != null ? !book.equals(previous.book) : previous.book != null) {
                item.book = this.book;
            }
            // Matches equals: the listener is swapped only when it appears or disappears.
            if ((listener == null) != (previous.listener == null)) {
                item.setListener(listener);
            }
        }
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, so the item fills a whole grid row.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final DetailBookIntroItemModelBuilder introItemId() {
        // Replaces the fixed id set in the constructor with another fixed string id.
        super.id("detailBookIntroItem");
        return this;
    }

    public final DetailBookIntroItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Does the same as spanSizeOverride but returns the builder type, so builder calls can be
        // chained.
        super.spanSizeOverride(callback);
        return this;
    }
}
