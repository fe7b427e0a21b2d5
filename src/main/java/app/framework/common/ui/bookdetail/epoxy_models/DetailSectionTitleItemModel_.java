/*
 * Describes one section-title row in an Epoxy list whose view is built in code rather than
 * inflated from a layout. A caller sets title, addTo rejects the model if title is still null,
 * buildView makes a DetailTitleItem, and bind pushes the title into it. The pre-bind and post-bind
 * hooks check at each position that nothing changed the model after it was added. equals and
 * hashCode include title, so diffing can tell two titles apart.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * The Epoxy model DetailController adds for a section title (the recommendations' name), written
 * in the form Epoxy generates for a programmatic view (DetailTitleItem). title is required.
 */
public final class DetailSectionTitleItemModel_ extends EpoxyModel<DetailTitleItem>
        implements GeneratedModel<DetailTitleItem>, DetailSectionTitleModelBuilder {
    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailSectionTitleItemModel_() {
        id("DetailSectionTitleItemModel");
    }

    private String title;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (title == null) {
            throw new IllegalStateException("A value is required for bindTitle");
        }
    }

    @Override
    public DetailTitleItem buildView(ViewGroup parent) {
        DetailTitleItem view = new DetailTitleItem(parent.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row spans the full width and its
        // height fits the text.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        // Not reached in normal use, because buildView supplies the view.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bind(DetailTitleItem item) {
        super.bind(item);
        item.bindTitle(title);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DetailTitleItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailTitleItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public DetailSectionTitleItemModel_ title(String title) {
        // onMutation runs before the assignment, so setting title after addTo is caught by the
        // bind-time validation. A null passed here is stored and only fails later, in addTo.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailSectionTitleItemModel_) || !super.equals(o)) return false;
        DetailSectionTitleItemModel_ that = (DetailSectionTitleItemModel_) o;
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        // A null title adds 0, leaving 31 times the base hash.
        return 31 * super.hashCode() + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DetailSectionTitleItemModel_{bindTitle_String=" + title + "}" + super.toString();
    }
}
