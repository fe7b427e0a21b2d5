/*
 * Forwards the selected item count to the fragment so the bottom bar can reflect it.
 */
package app.framework.common.ui.library

/**
 * 更新数量，分别展示不同的UI
 */
class CheckBottomViewEnableRef(private val receiver: LibraryFragment) : (Int) -> Unit {
    override fun invoke(checkedCount: Int) {
        receiver.checkBottomViewEnable(checkedCount)
    }
}
