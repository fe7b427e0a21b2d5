package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder view of DetailCommentEmptyItemModel, as Epoxy generates it: each setter returns the
 * builder.
 */
public interface DetailCommentEmptyItemModelBuilder {
    DetailCommentEmptyItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback value);

    DetailCommentEmptyItemModelBuilder setDefaultId();
}
