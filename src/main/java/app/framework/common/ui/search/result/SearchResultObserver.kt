package app.framework.common.ui.search.result

import app.framework.common.ui.bookdetail.IdentityMapper
import app.book.model.SearchBook
import app.model.Pagination

/** Loads the search filter once per new keyword. */
class SearchResultObserver(
    private val viewModel: SearchViewModel, private val keyword: String,
) : (Pagination<SearchBook>) -> Unit {
    override fun invoke(result: Pagination<SearchBook>) {
        // The keyword goes into the search history on every result, a repeated one too.
        viewModel.saveKeyword(keyword)
        // The check runs before keyword is assigned below. Assigning earlier would stop filters
        // from ever loading. The current page is sent along.
        if (viewModel.keyword != keyword) {
            val disposable =
                viewModel.repository.getSearchFilter(keyword, viewModel.page)
                    .map(FilterResourceMapper)
                    .onErrorReturn(IdentityMapper)
                    .doOnSuccess(FilterResultObserver(viewModel))
                    .subscribe()
            viewModel.disposables.add(disposable)
        }
        viewModel.keyword = keyword
    }
}
