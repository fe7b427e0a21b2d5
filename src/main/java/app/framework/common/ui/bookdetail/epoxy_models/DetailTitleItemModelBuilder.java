package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder view of DetailTitleItemModel_, as Epoxy generates it: each setter returns the builder.
 */
public interface DetailTitleItemModelBuilder {
    DetailTitleItemModelBuilder title(String title);

    DetailTitleItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback value);

    DetailTitleItemModelBuilder setDefaultId();
}
