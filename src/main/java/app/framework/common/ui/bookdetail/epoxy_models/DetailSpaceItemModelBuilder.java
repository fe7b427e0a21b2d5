package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder view of DetailSpaceItemModel_, as Epoxy generates it: each setter returns the builder.
 */
public interface DetailSpaceItemModelBuilder {
    DetailSpaceItemModelBuilder bookHeaderId();

    DetailSpaceItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
