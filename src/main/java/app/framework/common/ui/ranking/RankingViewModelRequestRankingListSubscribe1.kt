/*
 * Maps one page response to a Resource. An empty page gives Success after page 1 and Empty on page
 * 1. Otherwise the books are added to viewModel.rankings and the whole accumulated list is
 * returned.
 */
package app.framework.common.ui.ranking

import resource.Resource
import resource.ResourceState

import app.model.RankBook
import app.model.RankingBookList

internal class RankingViewModelRequestRankingListSubscribe1(private val viewModel: RankingViewModel) :
        (RankingBookList) -> Resource<List<RankBook>> {
        override fun invoke(it: RankingBookList): Resource<List<RankBook>> {
            return if (it.list.size == 0) {
                if (viewModel.page > 1)
                    Resource(ResourceState.Success)
                else
                    Resource(ResourceState.Empty)
            } else {
                viewModel.rankings.addAll(it.list)
                Resource(data = viewModel.rankings)
            }
        }
    }
