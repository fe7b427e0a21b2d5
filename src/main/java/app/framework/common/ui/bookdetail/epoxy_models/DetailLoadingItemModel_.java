package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

/**
 * The loading row DetailController shows while the book reloads: a plain model over the status
 * layout's loading view, with no attributes.
 */
public final class DetailLoadingItemModel_ extends EpoxyModel<View> implements GeneratedModel<View> {

    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailLoadingItemModel_() {
        id("DetailLoadingItemModel");
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.status_layout_loading;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(View view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "DetailLoadingItemModel_{}" + super.toString();
    }
}
