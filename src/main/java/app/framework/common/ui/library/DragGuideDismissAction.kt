/*
 * Sets the fragment's dragGuideShown flag back to false each time it is invoked.
 */
package app.framework.common.ui.library

class DragGuideDismissAction(val fragment: LibraryFragment) : () -> Unit {
    override fun invoke() {
        fragment.dragGuideShown = false
    }
}
