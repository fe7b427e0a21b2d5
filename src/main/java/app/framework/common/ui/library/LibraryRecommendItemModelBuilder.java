/*
 * Marker interface that LibraryRecommendItemModel implements so its setters can return it for
 * chaining; it declares no methods.
 */
package app.framework.common.ui.library;

public interface LibraryRecommendItemModelBuilder {}
