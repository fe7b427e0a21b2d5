/*
 * Function object consuming a Resource<List<RankBook>>, bound to a RankingMoreViewModel and an
 * integer limit; invoke first requires the view model to be non-null.
 */
package app.framework.common.ui.ranking.more

import app.model.RankBook
import resource.Resource
import java.util.Objects

class RequestRankBookListSubscribe3(private val viewModel: RankingMoreViewModel, private val limit: Int) : (Resource<List<RankBook>>) -> Unit {
    override fun invoke(list: Resource<List<RankBook>>) {
        Objects.requireNonNull(viewModel)
        throw NullPointerException()
    }
}
