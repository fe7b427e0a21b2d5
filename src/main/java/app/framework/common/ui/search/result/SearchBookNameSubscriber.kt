package app.framework.common.ui.search.result


/** Cancels the previous name search and starts a new one for [invoke]'s name. */
internal class SearchBookNameSubscriber(private val viewModel: SearchViewModel) :
    (String) -> Unit {
    override fun invoke(name: String) {
        // The previous search leaves the composite before it is replaced, so only the latest name
        // search stays tracked.
        viewModel.searchObserver?.let(viewModel.disposables::remove)
        viewModel.searchObserver = viewModel.repository.searchBooks(name)
            .map(PaginationToBookList)
            .onErrorReturn { emptyList() }
            .doOnSuccess(SearchBookNameResultHandler(name, viewModel))
            .subscribe()
        // The new observer is added after it is assigned, so disposing the composite cancels it.
        viewModel.searchObserver?.let(viewModel.disposables::add)
    }
}
