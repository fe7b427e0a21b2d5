package app.framework.common.ui.reader

/**
 * Saves progress first. If the fragment is detached, nothing is finished.
 */
internal class ExitReaderAction(
    private val fragment: ReaderFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.saveReadingProgress()
        fragment.activity?.finish()
    }
}
