/*
 * Runs the deletion a confirmed history dialog asks for: the selected book ids, the view model and
 * the box state go to RemoveHistoryAction on the IO scheduler, and CompletionAction follows once
 * it finishes.
 */
package app.framework.common.ui.history

class DeleteConfirmHandler(
    val fragment: HistoryFragment
) : HistoryDeleteDialog.DeleteConfirmListener {

    override fun onConfirm(removeAll: Boolean) {
        // With nothing selected, a confirm does nothing.
        if (fragment.selectAdapter.selectedBookIds.isNotEmpty()) {
            val model = fragment.viewModel
            val bookIds = fragment.selectAdapter.selectedBookIds
            val disposable = io.reactivex.Completable.fromAction(RemoveHistoryAction(bookIds, model, removeAll))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(CompletionAction(model, 0))
                .subscribe()
            // Held by the view model, so clearing its disposables stops the work.
            model.disposables.add(disposable)
        }
    }

}
