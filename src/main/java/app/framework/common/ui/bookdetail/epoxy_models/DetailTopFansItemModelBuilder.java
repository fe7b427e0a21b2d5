package app.framework.common.ui.bookdetail.epoxy_models;

// Type returned by the builder methods of DetailTopFansItemModel.
public interface DetailTopFansItemModelBuilder {}
