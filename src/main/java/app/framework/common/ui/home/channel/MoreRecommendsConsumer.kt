/*
 * Forwards each result it is invoked with to the view model's moreRecommendsSubject; it serves as
 * the doOnSuccess callback in requestMoreRecommends.
 */
package app.framework.common.ui.home.channel

import app.model.Book
import resource.Resource

internal class MoreRecommendsConsumer(private val viewModel: ChannelRecommendViewModel) : (Resource<List<Book>>) -> Unit {
    override fun invoke(recommends: Resource<List<Book>>) {
        viewModel.moreRecommendsSubject.onNext(recommends)
    }
}
