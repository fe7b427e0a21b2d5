/*
 * Declares the chainable setters for a pager-snap carousel model. CarouselPagerSnapModel_
 * implements it and returns itself from each one, so props and ids can be set in a single chain.
 */
package app.framework.common.ui.home.epoxy_models;

import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.EpoxyModel;
import java.util.List;

/** The props a CarouselPagerSnapModel_ takes, in the form of an Epoxy-generated builder interface. */
public interface CarouselPagerSnapModelBuilder {
    CarouselPagerSnapModelBuilder paddingDp(int paddingDp);

    CarouselPagerSnapModelBuilder itemDecoration(RecyclerView.ItemDecoration itemDecoration);

    /**
     * When true, the bound carousel jumps to its first item on every bind, not only the first.
     */
    CarouselPagerSnapModelBuilder scrollTo0(boolean scrollTo0);

    CarouselPagerSnapModelBuilder models(List<? extends EpoxyModel<?>> models);

    CarouselPagerSnapModelBuilder id(long id);

    CarouselPagerSnapModelBuilder id(Number... ids);

    CarouselPagerSnapModelBuilder id(CharSequence key);

    CarouselPagerSnapModelBuilder id(CharSequence key, long id);

    CarouselPagerSnapModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
