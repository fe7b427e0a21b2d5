/*
 * Epoxy model that creates a DetailCatalogItem in code and pushes a required Book and an optional
 * no-argument listener into it. Setters record changes through onMutation, and the book setter
 * marks bit 0 of requiredFlags, which addTo checks after the model has been handed to the
 * controller. On a rebind, bind(obj, previousModel) copies only the values that differ from the
 * previously bound model, and handlePostBind then calls the view's own bind() once the fields are
 * in place. equals and hashCode cover the book by value and the listener by presence only, so
 * swapping one listener for another does not change the model's identity.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import app.model.Book;

public final class DetailCatalogItemModel_ extends EpoxyModel implements GeneratedModel, DetailCatalogItemModelBuilder {
    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailCatalogItemModel_() {
        // The detailCatalogItem() builder call replaces this default with a different fixed string
        // id.
        id("DetailCatalogItemModel");
    }

    public Book book;
    /**
     * Bit 0 is set by book() and cleared by reset(). It records that book was assigned, even if it
     * was assigned null.
     */
    public final BitSet requiredFlags = new BitSet(2);
    /**
     * Optional. While it is null, the view is given no listener.
     */
    public Function0<kotlin.Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added without a call to book() fails here with IllegalStateException, but only
        // after super.addTo and the debug validation have already run.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    public final DetailCatalogItemModelBuilder detailCatalogItem() {
        super.id("detailCatalogItem");
        return this;
    }

    public final DetailCatalogItemModelBuilder listener(Function0 noArgFunction) {
        // The change goes through onMutation so that Epoxy's validation can flag a change to a
        // model that has already been added.
        onMutation();
        this.listener = noArgFunction;
        return this;
    }

    public final DetailCatalogItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final DetailCatalogItemModelBuilder book(Book book2) {
        // Marks book as assigned before the value is stored. A null argument still satisfies the
        // check in addTo.
        this.requiredFlags.set(0);
        onMutation();
        this.book = book2;
        return this;
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel layout(int i) {
        // Views come from buildView, so a layout resource id is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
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
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so the item fills a whole row. For example, with 3 spans
        // it returns 3.
        return i;
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags means addTo throws again until book() is called anew.
        this.requiredFlags.clear();
        this.book = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        DetailCatalogItem detailCatalogItem = new DetailCatalogItem(viewGroup.getContext());
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view takes the full parent
        // width, and its height follows its content.
        detailCatalogItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCatalogItem;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        DetailCatalogItem detailCatalogItem = (DetailCatalogItem) obj;
        // A previous model of another class leaves nothing to diff against, so the book and the
        // listener are both pushed.
        if (!(previousModel instanceof DetailCatalogItemModel_)) {
            super.bind(detailCatalogItem);
            detailCatalogItem.book = this.book;
            detailCatalogItem.setListener(this.listener);
            return;
        }
        DetailCatalogItemModel_ detailCatalogItemModel = (DetailCatalogItemModel_) previousModel;
        super.bind(detailCatalogItem);
        Book book2 = this.book;
        // Pushes the book only when it differs. For example, this book being null while the
        // previous one was non-null pushes null; two equal books push nothing.
        if (book2 != null ? !book2.equals(detailCatalogItemModel.book) : detailCatalogItemModel.book != null) {
            detailCatalogItem.book = this.book;
        }
        Function0<kotlin.Unit> noArgFunction = this.listener;
        // Listeners are compared by presence only. A listener set after none, or none after one,
        // is pushed; one set listener following another is not.
        if ((noArgFunction == null) != (detailCatalogItemModel.listener == null)) {
            detailCatalogItem.setListener(noArgFunction);
        }
    }

    @Override
    public final void bind(Object obj) {
        DetailCatalogItem detailCatalogItem = (DetailCatalogItem) obj;
        super.bind(detailCatalogItem);
        detailCatalogItem.book = this.book;
        detailCatalogItem.setListener(this.listener);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        // Epoxy compares the model's current state with the state it had when added, and throws
        // with this message if the two differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (DetailCatalogItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (DetailCatalogItem) obj);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DetailCatalogItem detailCatalogItem = (DetailCatalogItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after book and listener have been set on the view, so the view's bind() sees this
        // model's values.
        detailCatalogItem.bind();
    }

    @Override
    public final void unbind(Object obj) {
        DetailCatalogItem detailCatalogItem = (DetailCatalogItem) obj;
        super.unbind(detailCatalogItem);
        // Drops the listener so that a view reused for another item holds no callback from this
        // one.
        detailCatalogItem.setListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DetailCatalogItemModel_{book_Book=");
        builder.append(this.book);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCatalogItemModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DetailCatalogItemModel_ detailCatalogItemModel = (DetailCatalogItemModel_) obj;
        Objects.requireNonNull(detailCatalogItemModel);
        Book book2 = this.book;
        // The books must be equal by equals, or both must be null.
        if (book2 == null ? detailCatalogItemModel.book != null : !book2.equals(detailCatalogItemModel.book)) {
            return false;
        }
        // Listener identity is ignored; only whether each side has a listener counts.
        if ((this.listener == null) == (detailCatalogItemModel.listener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: with super hash h, book hash b and a listener set, the result is (h *
        // 28629151 + b) * 31 + 1. Without a listener, the final + 1 becomes + 0.
        int hashCode = ((super.hashCode() * 28629151) + (this.book != null ? this.book.hashCode() : 0)) * 31;
        if (this.listener == null) {
            return hashCode + 0;
        }
        return hashCode + 1;
    }
}
