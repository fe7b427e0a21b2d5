/*
 * Creates a new GridSpacingItemDecoration on every call, with no caching.
 */
package app.framework.common.ui.library

internal data object LibraryItemDecorationProvider : Function0<GridSpacingItemDecoration> {
    override fun invoke(): GridSpacingItemDecoration {
        return GridSpacingItemDecoration()
    }
}
