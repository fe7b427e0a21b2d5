package app.framework.common.ui.bookdetail.epoxy_models;

/**
 * A builder interface to generate {@link app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel} instances.
 */
public interface DetailTopViewPagerItemModelBuilder {
}
