/*
 * Replaces the fragment's folder name set with the received set, dropping names that are no longer
 * present.
 */
package app.framework.common.ui.library

internal class EnsureSubscribeFolderName(
    private val fragment: LibraryFragment,
) : Function1<Set<String>, Unit> {
    override fun invoke(set: Set<String>) {
        fragment.mFolderNames.clear()
        fragment.mFolderNames.addAll(set)
    }
}
