/*
 * Records the auto-unlock toggle on the fragment and passes it on to updateAutoSubscribe.
 */
package app.framework.common.ui.reader

class AutoUnlockChangedCallback(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.autoUnlock = p1
        fragment.viewModel.updateAutoSubscribe(p1)
    }
}
