/*
 * Loads a channel's recommendations and further pages of books for its screen. Construction starts
 * the first request, whose result lands in stateSubject, a BehaviorSubject, so a view that
 * subscribes later still gets the latest state. requestMoreRecommends pushes each page into
 * moreRecommendsSubject. Every subscription is kept in disposables and cleared in onCleared.
 * Factory supplies channelId and a repository from RepositoryProvider.
 */
package app.framework.common.ui.home.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper
import app.framework.common.ui.home.RecommendRequestMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.model.Book
import app.model.SubRecommend
import repository.TagRepository
import resource.Resource

class ChannelRecommendViewModel(
    val channelId: String,
    val repository: TagRepository
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Receives the channel result, or the error mapped by IdentityMapper, since onErrorReturn
     * keeps the stream from ending in an error.
     */
    val stateSubject = BehaviorSubject.create<Resource<SubRecommend>>()
    /**
     * Unlike stateSubject, this replays nothing, so a page emitted while no one is subscribed is
     * lost.
     */
    val moreRecommendsSubject = PublishSubject.create<Resource<List<Book>>>()

    init {
        // Runs at construction, before any view can subscribe; stateSubject holds the result until
        // one does.
        requestChannelRecommend()
    }

    fun requestChannelRecommend() {
        repository.getTagCount(channelId, null)
            .map { Resource(it) }
            .onErrorReturn(IdentityMapper.instance)
            .doOnSuccess(stateSubject::onNext)
            .subscribe()
            .let(disposables::add)
    }

    /** Loads the channel's next page of "more" books, after the [offset] books already shown. */
    fun requestMoreRecommends(offset: Int) {
        // Errors become a value through IdentityMapper instead of ending the stream. Either way,
        // MoreRecommendsConsumer forwards the result.
        repository.getTagRanking(offset, null, null, channelId)
            .map(RecommendRequestMapper)
            .onErrorReturn(IdentityMapper.instance)
            .doOnSuccess(MoreRecommendsConsumer(this))
            .subscribe()
            .let(disposables::add)
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory(
        val channelId: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                // Any other ViewModel class is rejected. The unchecked cast holds because
                // modelClass was just checked to accept this type.
                modelClass.isAssignableFrom(ChannelRecommendViewModel::class.java) -> {
                    ChannelRecommendViewModel(channelId, RepositoryProvider.createStoreRepository()) as T
                }
                else -> {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }
    }

}
