/*
 * Declares the chained setters for a CarouselNoSnapModel_. Each returns the builder so a
 * controller can set padding, decoration, scrolling, child models and id in one expression.
 */
package app.framework.common.ui.home.epoxy_models;

import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.EpoxyModel;
import java.util.List;

/** The props a CarouselNoSnapModel_ takes, in the form of an Epoxy-generated builder interface. */
public interface CarouselNoSnapModelBuilder {
    CarouselNoSnapModelBuilder paddingDp(int paddingDp);

    CarouselNoSnapModelBuilder itemDecoration(RecyclerView.ItemDecoration itemDecoration);

    CarouselNoSnapModelBuilder scrollTo0(boolean scrollTo0);

    /**
     * The child models that the carousel shows; the implementing model hands this list to the view
     * at bind.
     */
    CarouselNoSnapModelBuilder models(List<? extends EpoxyModel<?>> models);

    CarouselNoSnapModelBuilder id(long id);

    CarouselNoSnapModelBuilder id(Number... ids);

    CarouselNoSnapModelBuilder id(CharSequence key);

    CarouselNoSnapModelBuilder id(CharSequence key, long id);

    CarouselNoSnapModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
