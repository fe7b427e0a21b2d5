/*
 * Jumps the reader to a read-log entry. It flags the jump and records the pending chapter, then
 * asks for that chapter at the logged position.
 */
package app.framework.common.ui.reader

import app.model.ReadLog

internal class ShowReadLogAction(
    private val fragment: ReaderFragment,
    private val log: ReadLog,
) : () -> Unit {
    override fun invoke() {
        fragment.isFromReadLog = true
        fragment.pendingChapterId = log.chapterId
        fragment.viewModel.getCurrentChapter(log.chapterId, log.position.toLong(), false)
    }
}
