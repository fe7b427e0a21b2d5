/*
 * Places the end page's fixed heading. A caller gives it its id through useTitle and adds it to a
 * controller. Epoxy inflates the header layout into a ViewBindingHolder and checks around bind
 * that nothing changed after the add.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

/**
 * Epoxy model for EndBookTitleItem (the end page's "recommended" heading), bound to
 * view_book_page_header, in the form Epoxy generates. It has no attributes.
 */
public class EndBookTitleItem_ extends EndBookTitleItem implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_book_page_header;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /** The heading's fixed id: a controller holds one. */
    public EndBookTitleItem_ useTitle() {
        // The id is a constant string, so each rebuild of the list gives the heading the same id
        // and Epoxy's diff matches it to the row already shown.
        super.id("endBookTitleItem");
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EndBookTitleItem_)) return false;
        // With no props of its own, equality rests wholly on the base model's checks, and hashCode
        // below only scales the base value by 31.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "EndBookTitleItem_{}" + super.toString();
    }
}
