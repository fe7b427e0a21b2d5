/*
 * Holds a pager-snap carousel's props and applies them in bind in a fixed order: padding, then
 * item decoration, then child models, then an optional jump to the first item. Each prop setter
 * calls onMutation before writing, and handlePreBind and handlePostBind check around bind that
 * nothing changed after the model was added. equals and hashCode cover all four props plus the
 * base model state, so Epoxy's diffing rebinds the view when any of them differs. unbind clears
 * the carousel, so a recycled view does not keep this model's children.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;
import java.util.Objects;

/**
 * Epoxy model for the programmatic view CarouselPagerSnap (full width, wrap height; snaps a page at a time), written in the
 * form the Epoxy processor gives a @ModelView. Props: padding in dp, the item decoration, whether
 * to scroll back to the first item on bind, and the child models.
 */
public class CarouselPagerSnapModel_ extends EpoxyModel<CarouselPagerSnap> implements GeneratedModel<CarouselPagerSnap>, CarouselPagerSnapModelBuilder {

    /**
     * Carousel.NO_VALUE_SET stands for "no padding given" and is passed to setPaddingDp unchanged
     * at bind.
     */
    private int paddingDp_Int = Carousel.NO_VALUE_SET;
    /**
     * Compared by reference against the view's current decoration in bind, but by equals in this
     * model's equals.
     */
    private RecyclerView.ItemDecoration itemDecoration_ItemDecoration = null;
    private boolean scrollTo0_Boolean = false;
    private List<? extends EpoxyModel<?>> models_List = null;

    @Override
    public CarouselPagerSnap buildView(ViewGroup parent) {
        CarouselPagerSnap v = new CarouselPagerSnap(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CarouselPagerSnap object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(CarouselPagerSnap object) {
        super.bind(object);
        // Padding is applied on every bind, before the decoration and models.
        object.setPaddingDp(paddingDp_Int);
        // The decoration is swapped only when it changed, so rebinding does not stack copies.
        if (object.getItemDecoration() != itemDecoration_ItemDecoration) {
            // The view's own record is what gets removed, so whatever decoration an earlier model
            // left on a recycled view is taken off.
            if (object.getItemDecoration() != null) {
                object.removeItemDecoration(object.getItemDecoration());
            }
            if (itemDecoration_ItemDecoration != null) {
                object.addItemDecoration(itemDecoration_ItemDecoration);
            }
            // Recording the new decoration on the view, null included, gives the next bind
            // something to compare with. Rebinding with the same decoration then skips both the
            // remove and the add.
            object.setItemDecoration(itemDecoration_ItemDecoration);
        }
        // A null list is passed through as is; nothing here substitutes an empty list.
        object.setModels(models_List);
        if (scrollTo0_Boolean) {
            // This runs after setModels, so position 0 is the first of the models just set.
            object.scrollToPosition(0);
        }
    }

    @Override
    public final void handlePostBind(CarouselPagerSnap object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CarouselPagerSnap object) {
        super.unbind(object);
        // Clearing on unbind drops the child models before the view is reused for another model.
        object.clear();
    }

    @Override
    public CarouselPagerSnapModel_ paddingDp(int paddingDp) {
        // onMutation comes before the write, so a change made after the model was added is
        // reported before the field changes.
        onMutation();
        this.paddingDp_Int = paddingDp;
        return this;
    }

    @Override
    public CarouselPagerSnapModel_ itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        onMutation();
        this.itemDecoration_ItemDecoration = itemDecoration;
        return this;
    }

    @Override
    public CarouselPagerSnapModel_ scrollTo0(boolean scrollTo0) {
        onMutation();
        this.scrollTo0_Boolean = scrollTo0;
        return this;
    }

    @Override
    public CarouselPagerSnapModel_ models(List<? extends EpoxyModel<?>> models) {
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public CarouselPagerSnapModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CarouselPagerSnapModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CarouselPagerSnapModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CarouselPagerSnapModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CarouselPagerSnapModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getViewType() {
        // 0 lets Epoxy give the programmatic view a type of its own.
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // True makes Epoxy save and restore the carousel's view state, such as its scroll
        // position, across recycling.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CarouselPagerSnapModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CarouselPagerSnapModel_ that = (CarouselPagerSnapModel_) o;
        // Lists are compared with equals, element by element, so a new list with equal models
        // counts as unchanged.
        return paddingDp_Int == that.paddingDp_Int
                && scrollTo0_Boolean == that.scrollTo0_Boolean
                && Objects.equals(itemDecoration_ItemDecoration, that.itemDecoration_ItemDecoration)
                && Objects.equals(models_List, that.models_List);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each prop is folded in with a factor of 31. For example, padding 8, no decoration, false
        // and no models on a base hash h give (((h*31+8)*31+0)*31+0)*31+0.
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (itemDecoration_ItemDecoration != null ? itemDecoration_ItemDecoration.hashCode() : 0);
        result = 31 * result + (scrollTo0_Boolean ? 1 : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base model's own string is appended after the props.
        return "CarouselPagerSnapModel_{paddingDp_Int=" + paddingDp_Int
                + ", itemDecoration_ItemDecoration=" + itemDecoration_ItemDecoration
                + ", scrollTo0_Boolean=" + scrollTo0_Boolean
                + ", models_List=" + models_List + "}" + super.toString();
    }
}
