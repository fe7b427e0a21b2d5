package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder view of DetailCommentTitleItemModel_, as Epoxy generates it: each setter returns the builder.
 */
public interface DetailCommentTitleItemModelBuilder {
    DetailCommentTitleItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup);

    DetailCommentTitleItemModelBuilder withDefaultId();
}
