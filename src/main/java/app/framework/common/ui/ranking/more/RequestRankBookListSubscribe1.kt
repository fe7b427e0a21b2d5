/*
 * Function object mapping a RankingBookList to a Resource<List<RankBook>>, bound to a
 * RankingMoreViewModel; invoke first requires that reference to be non-null.
 */
package app.framework.common.ui.ranking.more

import app.model.RankBook
import app.model.RankingBookList
import resource.Resource
import java.util.Objects

class RequestRankBookListSubscribe1(private val viewModel: RankingMoreViewModel) : (RankingBookList) -> Resource<List<RankBook>> {
    override fun invoke(it: RankingBookList): Resource<List<RankBook>> {
        Objects.requireNonNull(viewModel)
        throw NullPointerException()
    }
}
