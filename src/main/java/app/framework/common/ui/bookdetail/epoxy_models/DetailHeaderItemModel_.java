/*
 * Holds the book and an optional no-argument callback for the cover header row, and hands them to
 * a DetailCoverHeaderItem built in code. Each setter calls onMutation before writing, and addTo
 * throws if book() was never called. bind sets both props, handlePostBind validates the model and
 * then calls bindData, and unbind clears the callback. equals and hashCode use the book by value
 * and the callback only by whether it is set.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Epoxy model DetailController adds for the cover header, written in the form Epoxy generates
 * for a programmatic view (here DetailCoverHeaderItem): book is required, listener optional.
 */
public final class DetailHeaderItemModel_ extends EpoxyModel<DetailCoverHeaderItem>
        implements GeneratedModel<DetailCoverHeaderItem> {
    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailHeaderItemModel_() {
        id("DetailHeaderItemModel");
    }

    private Book book;
    /**
     * True after any book() call, even one that passes null. addTo tests this flag rather than the
     * book itself.
     */
    private boolean bookSet;
    private Function0<Unit> listener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!bookSet) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public DetailCoverHeaderItem buildView(ViewGroup parent) {
        DetailCoverHeaderItem view = new DetailCoverHeaderItem(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height, so the header fills the row across and sizes
        // itself to its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bind(DetailCoverHeaderItem item) {
        super.bind(item);
        // The book goes on as a field and the listener through its setter. Nothing is drawn until
        // bindData runs.
        item.book = book;
        item.setListener(listener);
    }

    @Override
    public void unbind(DetailCoverHeaderItem item) {
        super.unbind(item);
        // A recycled header keeps no callback from this model.
        item.setListener(null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DetailCoverHeaderItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailCoverHeaderItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The header draws its data once every prop is on the view.
        item.bindData();
    }

    public DetailHeaderItemModel_ book(Book book) {
        onMutation();
        bookSet = true;
        this.book = book;
        return this;
    }

    public DetailHeaderItemModel_ listener(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailHeaderItemModel_) || !super.equals(o)) return false;
        DetailHeaderItemModel_ that = (DetailHeaderItemModel_) o;
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        // Any two non-null listeners compare equal, so replacing only the callback does not make
        // the models differ.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (book != null ? book.hashCode() : 0);
        // Example: base hash 5, null book and a set listener give 31*5+0 = 155, then 31*155+1 =
        // 4806.
        return 31 * result + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // The listener is not part of this text.
        return "DetailHeaderItemModel_{book_Book=" + book + "}" + super.toString();
    }
}
