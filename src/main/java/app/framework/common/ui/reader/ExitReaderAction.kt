package app.framework.common.ui.reader

/**
 * Saves progress first. If the fragment is detached, nothing is finished.
 */
internal class ExitReaderAction(
    private val fragment: ReaderFragment,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        fragment.saveReadProgress()
        fragment.activity?.finish()
    }
}
