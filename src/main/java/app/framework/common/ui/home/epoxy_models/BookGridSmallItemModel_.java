/*
 * Epoxy model that shows one book in a small grid cell spanning a full grid row. The book, its
 * recommendation entry and its analytics data are required: each of their setters records its
 * field in assignedFields, and addTo throws when any of the three is missing. bind copies fields
 * and listeners onto the view, and handlePostBind then calls bindData so the view draws from the
 * final values. Visibility state changes reach the view's two visibility listeners with the item's
 * sensor data, and equals and hashCode compare listeners only by whether they are set.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;
import android.view.ViewGroup;

import java.util.BitSet;
import java.util.Objects;

import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

public final class BookGridSmallItemModel_ extends EpoxyModel<BookGridSmallItem>
        implements GeneratedModel<BookGridSmallItem>, BookGridSmallItemModelBuilder {

    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    public int realPos = 0;
    /**
     * Click callback taking the book, its recommendation, a string and the sensor data. It is
     * compared only as null or non-null in equals, hashCode and the partial bind.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;
    /**
     * Called with true or false as the cell's visibility state changes; see
     * onVisibilityStateChanged.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
    // Bits 0, 1 and 2 record whether book, recommend and sensorData have been set.
    public final BitSet assignedFields = new BitSet(7);


    public BookGridSmallItemModel_() {
    }

    /**
     * Runs before binding, when Epoxy's debug validation throws with this message if the model was
     * changed after addTo.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, final BookGridSmallItem view, final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * Runs after bind: it checks again that the bind itself changed nothing, then has the view
     * render from the fields bind just set.
     */
    @Override
    public final void handlePostBind(final BookGridSmallItem view, final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
        view.bindData();
    }


    /**
     * The view is built in code with no layout resource. Its width fills the parent and its height
     * wraps the content.
     */
    @Override
    public final View buildView(final ViewGroup parent) {
        BookGridSmallItem view = new BookGridSmallItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * super.addTo runs first so the model is attached. The required-field checks then go in the
     * order book, sensorData, recommend, so with none set the message names book. A field set to
     * null through its setter still counts as set.
     */
    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }

    }

    /**
     * Full bind, for a fresh view or one last bound to another model type: every listener and data
     * field is copied to the view, but realPos is not.
     */
    @Override
    public final void bind(final BookGridSmallItem view) {
        super.bind(view);
        view.setVisibleChangeListener(visibleChangeListener);
        view.setFullVisibleChangeListener(fullVisibleChangeListener);
        view.book = book;
        view.sensorData = sensorData;
        view.setListener(listener);
        view.recommend = recommend;
    }

    /**
     * Partial bind when the view last showed a model of this class. Data fields are copied only
     * when equals says they changed, and a listener only when it switches between null and
     * non-null. Example: replacing one non-null listener with another keeps the old one on the
     * view, just as equals treats the two models as equal.
     */
    @Override
    public final void bind(final BookGridSmallItem view,
                     final EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof BookGridSmallItemModel_)) {
            bind(view);
            return;
        }
        BookGridSmallItemModel_ that = (BookGridSmallItemModel_) previousModel;
        super.bind(view);
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            view.setVisibleChangeListener(visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            view.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        if (book != null ? !book.equals(that.book) : that.book != null) {
            view.book = book;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            view.sensorData = sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            view.setListener(listener);
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            view.recommend = recommend;
        }
        if (realPos != that.realPos) {
            Objects.requireNonNull(view);
        }
    }

    /**
     * Drops the three callbacks so a recycled view holds no reference to this model's lambdas.
     * book, recommend and sensorData stay on the view until the next bind.
     */
    @Override
    public final void unbind(final BookGridSmallItem view) {
        super.unbind(view);
        view.setListener(null);
        view.setVisibleChangeListener(null);
        view.setFullVisibleChangeListener(null);
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            final BookGridSmallItem view) {
        String bookName = view.getBook().getName();
        int bookId = view.getBook().getId();
        System.identityHashCode(view);
        // Forwards the visible fractions and pixel sizes to the base model unchanged.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(
            int visibilityState,
            final BookGridSmallItem  view) {
        // Turns visibility states into listener calls with the view's sensor data. States 3 and 4
        // call fullVisibleChangeListener with false and true, and states 5 and 6 call
        // visibleChangeListener with true and false. States 0 to 2 and any other value only reach
        // the base model, and a listener left null is skipped.
        switch (visibilityState) {
            case 0: {
                String bookName1 = view.getBook().getName();
                int bookId1 = view.getBook().getId();
                break;
            }
            case 1: {
                String bookName2 = view.getBook().getName();
                int bookId2 = view.getBook().getId();
                break;
            }
            case 2: {
                String bookName3 = view.getBook().getName();
                int bookId3 = view.getBook().getId();
                break;
            }
            case 3: {
                if (view.getFullVisibleChangeListener() != null) {
                    view.getFullVisibleChangeListener().invoke(false,  view.getSensorData());
                }
                String bookName4 = view.getBook().getName();
                int bookId4 = view.getBook().getId();
                break;
            }
            case 4: {
                if (view.getFullVisibleChangeListener() != null) {
                    view.getFullVisibleChangeListener().invoke(true,  view.getSensorData());
                }
                String bookName5 = view.getBook().getName();
                int bookId5 = view.getBook().getId();
                break;
            }
            case 5: {
                if (view.getVisibleChangeListener() != null) {
                    view.getVisibleChangeListener().invoke(true, view.getSensorData());
                }
                String bookName6 = view.getBook().getName();
                int bookId6 = view.getBook().getId();
                break;
            }
            case 6: {
                if (view.getVisibleChangeListener() != null) {
                    view.getVisibleChangeListener().invoke(false, view.getSensorData());
                }
                String bookName7 = view.getBook().getName();
                int bookId7 = view.getBook().getId();
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(visibilityState,  view);
    }

    /**
     * Returns the model to its unset state. The bits are cleared too, so addTo throws again until
     * book, recommend and sensorData are set.
     */
    @Override
    public final EpoxyModel<BookGridSmallItem> reset() {
        assignedFields.clear();
        book = null;
        recommend = null;
        sensorData = null;
        realPos = 0;
        listener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    /**
     * Besides the base model state, the data fields and realPos are compared by value, and the
     * three listeners only by whether each is set.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookGridSmallItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookGridSmallItemModel_ that = (BookGridSmallItemModel_) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        if (realPos != that.realPos) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return (fullVisibleChangeListener == null) == (that.fullVisibleChangeListener == null);
    }

    /**
     * Covers the same fields as equals, each folded in as result * 31 + field, with int overflow
     * wrapping; a listener adds 1 when set. Example: with every other field null or 0, setting
     * only listener adds 1 * 31 * 31 = 961 compared with no listener, because two more fields
     * follow it.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        result = (result + (recommend != null ? recommend.hashCode() : 0)) * 31;
        return ((((result + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + realPos) * 31
                + (listener != null ? 1 : 0)) * 31 + (visibleChangeListener != null ? 1 : 0)) * 31
                + (fullVisibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists the data fields and realPos but leaves the listeners out.
        return new StringBuilder("BookGridSmallItemModel_{book_Book=").append(book)
                .append(", recommend_StoreRecommend=").append(recommend).append(", sensorData_ItemSensorData=").append(sensorData)
                .append(", realPos_Int=").append(realPos).append("}").append(super.toString()).toString();
    }

    @Override
    public final BookGridSmallItemModel_ id(long id) {
        // Each id overload only forwards to the base model and returns this, so calls can be
        // chained.
        super.id(id);
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public final BookGridSmallItemModel_ layout(int layoutRes) {
        // Views are built in code, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final BookGridSmallItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Throws for the same reason as layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Ignores the position: the cell always takes the full span, for example all 3 columns in
        // a 3-column grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Each setter calls onMutation before storing, so Epoxy can reject changes to a model already
     * added to a controller.
     */
    public final BookGridSmallItemModel_ fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    public final BookGridSmallItemModel_ visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }


    /**
     * book, recommend and sensorData also set their bit in assignedFields, which addTo checks.
     */
    public final BookGridSmallItemModel_ book(Book book) {
        assignedFields.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public final BookGridSmallItemModel_ recommend(StoreRecommend recommend) {
        assignedFields.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public final BookGridSmallItemModel_ sensorData(ItemSensorData sensorData) {
        assignedFields.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final BookGridSmallItemModel_ realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public final BookGridSmallItemModel_ listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Builder-typed variants of id and spanSizeOverride that return the same instance.
     */
    public final BookGridSmallItemModelBuilder setId(CharSequence key) {
        super.id(key);
        return this;
    }

    public final BookGridSmallItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
