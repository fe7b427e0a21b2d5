package app.framework.common.ui.history

class DeleteConfirmHandler(
    val fragment: HistoryFragment
) : HistoryDeleteDialog.DeleteConfirmListener {

    override fun onConfirm(removeAll: Boolean) {
        // With no book selected nothing happens; otherwise the selected ids are deleted with the
        // dialog's removeAll choice.
        if (fragment.selectAdapter.selectedBookIds.isNotEmpty()) {
            val model = fragment.viewModel
            val bookIds = fragment.selectAdapter.selectedBookIds
            val disposable = yc.a_2.h(DeleteHistoryAction(bookIds, model, removeAll))
                .l(id.a_2.c)
                .f(HistoryViewModelAction(model, 0))
                .j()
            model.disposables.b(disposable)
        }
    }

}
