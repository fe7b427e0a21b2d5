package app.framework.common.ui.reader.end.epoxy_model;

import android.view.ViewGroup;

import app.model.Book;
import app.model.LastPageBookInfo;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the @ModelView EndBookStatusItem (the end page's book status and author follow
 * row), in the form Epoxy generates for a view with autoLayout MATCH_WIDTH_WRAP_HEIGHT: it builds
 * the view itself, sets the props on bind and then runs the view's @AfterPropsSet. book and
 * lastPageBookInfo take part in equals and hashCode; the listener by presence only.
 */
public class EndBookInfoItem_ extends EpoxyModel<EndBookStatusItem> implements GeneratedModel<EndBookStatusItem> {
    private LastPageBookInfo lastPageBookInfo;
    private Book book;
    private Function0<Unit> listener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EndBookStatusItem buildView(ViewGroup parent) {
        EndBookStatusItem view = new EndBookStatusItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    // Its view is made in code, so it has no layout to tell its type by (as every such model here).
    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EndBookStatusItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(EndBookStatusItem object) {
        super.bind(object);
        object.setListener(listener);
        object.setLastPageBookInfo(lastPageBookInfo);
        object.setBook(book);
    }

    @Override
    public void handlePostBind(EndBookStatusItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.updateStatus();
    }

    /** The row's fixed id: a controller holds one. */
    public EndBookInfoItem_ useLayout() {
        super.id("endBookInfoItem");
        return this;
    }

    public EndBookInfoItem_ lastPageBookInfo(LastPageBookInfo lastPageBookInfo) {
        onMutation();
        this.lastPageBookInfo = lastPageBookInfo;
        return this;
    }

    public EndBookInfoItem_ book(Book book) {
        onMutation();
        this.book = book;
        return this;
    }

    /** The follow click; Kotlin callers pass a lambda. */
    public EndBookInfoItem_ callback(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EndBookInfoItem_)) return false;
        if (!super.equals(o)) return false;
        EndBookInfoItem_ that = (EndBookInfoItem_) o;
        if (lastPageBookInfo != null ? !lastPageBookInfo.equals(that.lastPageBookInfo) : that.lastPageBookInfo != null) return false;
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (lastPageBookInfo != null ? lastPageBookInfo.hashCode() : 0);
        result = 31 * result + (book != null ? book.hashCode() : 0);
        return 31 * result + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EndBookInfoItem_{lastPageBookInfo=" + lastPageBookInfo + ", book=" + book + "}" + super.toString();
    }
}
