/*
 * Empty marker type that SearchBookSpaceItem_ implements and that setDefaultId returns.
 */
package app.framework.common.ui.search;

public interface SearchBookSpaceItemBuilder {}
