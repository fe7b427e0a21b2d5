package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The Epoxy model DetailController adds for the copyright block, written in the form Epoxy
 * generates for a programmatic view (DetailCopyRightItem). showMoreCopyRight only takes part in
 * the model's identity: the view has no such prop, so a change just rebinds it.
 */
public final class DetailCopyrightItemModel_ extends EpoxyModel<DetailCopyRightItem>
        implements GeneratedModel<DetailCopyRightItem> {
    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailCopyrightItemModel_() {
        id("DetailCopyrightItemModel");
    }

    private Book book;
    /**
     * Set by book() even when the value passed is null. addTo checks this flag and not the book
     * itself, so a null book passes.
     */
    private boolean bookSet;
    private boolean showMoreCopyRight = false;
    private Function1<? super Boolean, Unit> expandListener = null;
    private Function0<Unit> moreListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the base addTo and the debug validation, so a model without a book
        // throws only after those two calls.
        if (!bookSet) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public DetailCopyRightItem buildView(ViewGroup parent) {
        DetailCopyRightItem view = new DetailCopyRightItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the parent's width and is
        // only as tall as its content.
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
    public void bind(DetailCopyRightItem item) {
        super.bind(item);
        // Only props are set here. The view draws them later in bindData, which handlePostBind
        // calls.
        item.book = book;
        item.setListener(expandListener);
        item.setListenerReport(moreListener);
    }

    @Override
    public void unbind(DetailCopyRightItem item) {
        super.unbind(item);
        // Both callbacks are dropped, so a view reused for another row holds neither of them.
        item.setListener(null);
        item.setListenerReport(null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DetailCopyRightItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailCopyRightItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs only after the validation passes, with the book and both callbacks already on the
        // view.
        item.bindData();
    }

    public DetailCopyrightItemModel_ book(Book book) {
        onMutation();
        bookSet = true;
        this.book = book;
        return this;
    }

    public DetailCopyrightItemModel_ showMoreCopyRight(boolean showMoreCopyRight) {
        onMutation();
        // The flag never reaches the view. It changes only equals, hashCode and toString.
        this.showMoreCopyRight = showMoreCopyRight;
        return this;
    }

    public DetailCopyrightItemModel_ expandListener(Function1<? super Boolean, Unit> expandListener) {
        onMutation();
        this.expandListener = expandListener;
        return this;
    }

    public DetailCopyrightItemModel_ moreListener(Function0<Unit> moreListener) {
        onMutation();
        this.moreListener = moreListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailCopyrightItemModel_) || !super.equals(o)) return false;
        DetailCopyrightItemModel_ that = (DetailCopyrightItemModel_) o;
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        if (showMoreCopyRight != that.showMoreCopyRight) return false;
        // Callbacks count only as set or unset, so swapping one non-null callback for another
        // leaves the two models equal.
        return (expandListener == null) == (that.expandListener == null)
                && (moreListener == null) == (that.moreListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (showMoreCopyRight ? 1 : 0);
        result = 31 * result + (expandListener != null ? 1 : 0);
        // Example: base hash 1, null book, flag true, expandListener set, moreListener null gives
        // 31, then 962, then 29823, then 924513.
        return 31 * result + (moreListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Neither callback appears in this text.
        return "DetailCopyrightItemModel_{book_Book=" + book + ", showMoreCopyRight_Boolean=" + showMoreCopyRight + "}" + super.toString();
    }
}
