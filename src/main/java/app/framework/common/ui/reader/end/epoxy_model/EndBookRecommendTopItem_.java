/*
 * Holds one recommended book in the end page's row. The caller sets the book and click callback
 * through the chained setters and adds the model to a controller. Epoxy then inflates the layout
 * into a ViewBindingHolder and checks before and after bind that the book was not changed after
 * the add. It compares models by book to decide what to rebind.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;
import app.model.EndPageBook;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for EndBookRecommendTopItem (a recommended book's cover in the end page's row),
 * bound to framgent_top_book_chapter, in the form Epoxy generates. The book takes part in equals
 * and hashCode; the click listener does not (DoNotHash).
 */
public class EndBookRecommendTopItem_ extends EndBookRecommendTopItem implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout and by default also takes it as the view type, so every cover
        // in the row can reuse the same recycled views.
        return R.layout.framgent_top_book_chapter;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public EndBookRecommendTopItem_ endPageBook(EndPageBook endPageBook) {
        // onMutation makes Epoxy's debug validation fail if the model is changed after being added
        // to a controller, so set the book before addTo.
        onMutation();
        this.endPageBook = endPageBook;
        return this;
    }

    /** The click listener; Kotlin callers pass a lambda. */
    public EndBookRecommendTopItem_ callback(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public EndBookRecommendTopItem_ id(CharSequence key) {
        // Overridden only to return this subtype, so id can sit in the same chain as the other
        // setters.
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EndBookRecommendTopItem_)) return false;
        if (!super.equals(o)) return false;
        EndBookRecommendTopItem_ that = (EndBookRecommendTopItem_) o;
        return endPageBook != null ? endPageBook.equals(that.endPageBook) : that.endPageBook == null;
    }

    @Override
    public int hashCode() {
        // Example: two models with the same id and an equal book hash alike whatever their
        // listener, so handing in a new lambda alone does not make Epoxy's diff rebind the cover.
        return super.hashCode() * 31 + (endPageBook != null ? endPageBook.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EndBookRecommendTopItem_{endPageBook=" + endPageBook + "}" + super.toString();
    }
}
