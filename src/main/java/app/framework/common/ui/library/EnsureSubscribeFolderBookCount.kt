/*
 * Forwards a folder's book count to the fragment's checkBottomViewEnable.
 */
package app.framework.common.ui.library

internal class EnsureSubscribeFolderBookCount(
    private val fragment: LibraryFragment,
) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        fragment.checkBottomViewEnable(count)
    }
}
