/*
 * Epoxy model that builds a full-width BookMoreListItem in code and pushes a book, its sensor data
 * and three optional callbacks onto it. Setters mark required props in requiredFlags and call
 * onMutation, and addTo rejects the model unless book and sensorData were both set. Epoxy then
 * runs handlePreBind, one of the two bind overloads, and handlePostBind, which calls bindBook once
 * the view's fields are in place; unbind passes null to the callback setters. equals and hashCode
 * count book and sensorData by value and the callbacks only by whether they are set, which the
 * diffing bind mirrors. Visibility states 5 and 6 are forwarded to the view's
 * visibleChangeListener.
 */
package app.framework.common.ui.home.more;

import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.ViewGroup;
import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.BitSet;

import kotlin.Unit;

import app.model.Book;

/**
 * Typed on BookMoreListItem so bind, unbind and the visibility hooks get the concrete view, and it
 * implements the builder interface so every setter returns this for chaining.
 */
public final class BookMoreListItemModel_ extends EpoxyModel<BookMoreListItem> implements GeneratedModel<BookMoreListItem>, BookMoreListItemModelBuilder {

    /**
     * Required prop; book(...) sets bit 0 of requiredFlags even when given null, so null still
     * counts as supplied.
     */
    public Book book;
    /**
     * Required prop tracked by bit 1 of requiredFlags.
     */
    public ItemSensorData sensorData;
    /**
     * Optional callbacks start null; bind passes whatever is here, null included, to the view.
     */
    public Function2<? super Book, ? super ItemSensorData, Unit> listener = null;
    public Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibleChangeListener = null;

    public Function1<? super String, Unit> itemClickListener = null;
    /**
     * Only bits 0 and 1 are read, for book and sensorData; the 6 is just the initial size.
     */
    public final BitSet requiredFlags = new BitSet(6);


    /**
     * The flag is set before onMutation so addTo accepts the model; onMutation runs before the
     * write so Epoxy can reject a change to a model already added to a controller.
     */
    @Override
    public BookMoreListItemModel_ book(Book book) {
        this.requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    @Override
    public BookMoreListItemModel_ sensorData(ItemSensorData sensorData) {
        this.requiredFlags.set(1);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * Optional props call onMutation but set no flag, so addTo never asks for them.
     */
    @Override
    public BookMoreListItemModel_ listener(Function2<? super Book, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public BookMoreListItemModel_ visibleChangeListener(Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> callback) {
        onMutation();
        this.visibleChangeListener = callback;
        return this;
    }

    @Override
    public BookMoreListItemModel_ itemClickListener(Function1<? super String, Unit> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }


    /**
     * The id overloads forward to EpoxyModel and only narrow the return type for chaining.
     */
    @Override
    public BookMoreListItemModel_ id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BookMoreListItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BookMoreListItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BookMoreListItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BookMoreListItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public BookMoreListItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Adds first, then checks the flags: a missing book or sensorData throws
     * IllegalStateException, so a builder chain must call both setters.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!this.requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }


    @Override
    public BookMoreListItem buildView(ViewGroup parent) {
        // -1 and -2 are match-parent width and wrap-content height, so each row spans the list's
        // width.
        BookMoreListItem v = new BookMoreListItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    /**
     * Full bind: every prop is pushed; callbacks go through setters while book and sensorData are
     * assigned to public fields.
     */
    @Override
    public void bind(BookMoreListItem object) {
        super.bind(object);
        object.setMFlItemClick(itemClickListener);
        object.setVisibleChangeListener(visibleChangeListener);
        object.book = book;
        object.sensorData = sensorData;
        object.setListener(listener);
    }

    /**
     * Diffing bind for a view already showing a model; a previous model of another class falls
     * back to the full bind.
     */
    @Override
    public void bind(BookMoreListItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof BookMoreListItemModel_)) {
            bind(object);
            return;
        }
        BookMoreListItemModel_ that = (BookMoreListItemModel_) previousModel;
        super.bind(object);
        // A callback is re-set only when it switches between null and non-null, matching equals; a
        // different non-null lambda leaves the view's current one in place.
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            object.setMFlItemClick(itemClickListener);
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(visibleChangeListener);
        }
        // Null-safe comparison: both null means no write, while one null or unequal values write
        // the new value, which may be null.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            object.sensorData = sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    /**
     * Runs before bind so Epoxy can check the model was not changed after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, BookMoreListItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Runs after bind, so bindBook reads the book, sensor data and callbacks just assigned.
     */
    @Override
    public void handlePostBind(BookMoreListItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindBook();

    }


    /**
     * Only states 5 and 6 reach a listener: the view's visibleChangeListener is called with true
     * or false plus its book and sensor data; every case calls view.getBook().getName(), so the
     * view needs a book by then.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, BookMoreListItem view) {
        switch (visibilityState) {
            case 0:
                String name = view.getBook().getName();
                break;
            case 1:
                String name1 = view.getBook().getName();
                break;
            case 2:
                String name2 = view.getBook().getName();
                break;
            case 3:
                String name3 = view.getBook().getName();
                break;
            case 4:
                String name4 = view.getBook().getName();
                break;
            case 5:
                Function3 visibleChangeListener = view.getVisibleChangeListener();
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(true, view.getBook(), view.getSensorData());
                }
                String name5 = view.getBook().getName();
                break;
            case 6:
                Function3 visibleChangeListener2 = view.getVisibleChangeListener();
                if (visibleChangeListener2 != null) {
                    visibleChangeListener2.invoke(false, view.getBook(), view.getSensorData());
                }
                String name6 = view.getBook().getName();
                break;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Reads the view's book, so it must be non-null here too, then hands the percentages to
     * EpoxyModel.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, BookMoreListItem view) {
        String name = view.getBook().getName();
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public BookMoreListItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BookMoreListItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BookMoreListItemModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Passes null to the three callback setters; book and sensorData stay on the view until the
     * next bind overwrites them.
     */
    @Override
    public void unbind(BookMoreListItem object) {
        super.unbind(object);
        object.setListener(null);
        object.setVisibleChangeListener(null);
        object.setMFlItemClick(null);
    }

    /**
     * Clears requiredFlags as well, so after reset book and sensorData must be set again before
     * addTo.
     */
    @Override
    public BookMoreListItemModel_ reset() {
        this.requiredFlags.clear();
        book = null;
        sensorData = null;
        listener = null;
        visibleChangeListener = null;
        itemClickListener = null;
        super.reset();
        return this;
    }


    /**
     * The view comes from buildView, so asking for a layout resource throws, and layout(...)
     * throws likewise.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public BookMoreListItemModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public BookMoreListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Default span is the whole row, e.g. 2 of 2 spans in a two-column grid.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Value equality for diffing: super.equals first, then book and sensorData by equals, then
     * each callback by whether it is set.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookMoreListItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookMoreListItemModel_ that = (BookMoreListItemModel_) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        // Listeners only count by whether they are set.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return (itemClickListener == null) == (that.itemClickListener == null);
    }

    @Override
    public int hashCode() {
        // Matches equals: super hash times 31^5, then book, sensorData, a fixed 0 slot and 1 or 0
        // per set callback, each step times 31 with int overflow wrapping. With super hash 0, only
        // book set and book hash 2, the result is 62·31^4 = 57,258,302.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        return ((((result + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + 0) * 31
                + (listener != null ? 1 : 0)) * 31 + (visibleChangeListener != null ? 1 : 0))
                * 31 + (itemClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Shows book, sensorData and a fixed realPos of 0, followed by EpoxyModel's own string.
        return "BookMoreListItemModel_{"
                + "book_Book=" + book
                + ", sensorData_ItemSensorData=" + sensorData
                + ", realPos_Int=" + 0
                + "}"
                + super.toString();
    }
}
