/*
 * Runs the exclusive channel's data requests. Construction starts a home-data fetch with isOnline
 * false. Results go into a BehaviorSubject, so late subscribers still get the latest one, while
 * page loads go to a PublishSubject that only current subscribers see. Errors turn into resources
 * instead of ending the streams. Every subscription joins one CompositeDisposable, which is
 * cleared on reset and when the ViewModel is cleared.
 */
package app.framework.common.ui.exclusive

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper
import io.reactivex.subjects.PublishSubject
import app.model.StoreRecommend
import app.model.UpdateBookList
import repository.TagRepository
import resource.Resource
import resource.ResourceState

/**
 * 精品书城数据请求ViewModel
 */
class ExclusiveViewModel(
        private val repository: TagRepository,
        private val channelId: String) : ViewModel() {
  private val disposables = io.reactivex.disposables.CompositeDisposable()
  val homeDataSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<StoreRecommend>>>()
  val moreRecommendsSubject = PublishSubject.create<Resource<UpdateBookList>>()

  init {
    requestHomeData(false)
  }

  fun requestHomeData(isOnline: Boolean) {
    val disposable = repository
            .getTagList(channelId, null, isOnline)
            .map { Resource(it) }
            .onErrorReturn {
              // The throwable is resolved twice, once for its code and once for its description.
              Resource(state = ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
            }
            .doOnNext { homeDataSubject.onNext(it) }
            .doOnComplete {
            }
            .subscribe()
    disposables.add(disposable)
  }

  /**
   * Loads the next page of the channel's "more" books, starting after the offset books already
   * shown; an empty page is Empty, so the list shows its end.
   */
  fun requestMoreRecommends(offset: Int) {
    val disposable = repository.getTagBooks(offset, channelId, null, null)
            .map { if (it.list.isEmpty()) Resource(ResourceState.Empty) else Resource(it) }
            .onErrorReturn(IdentityMapper.instance)
            .subscribe(RecommendRequestObserver(this))
    disposables.add(disposable)
  }

  override fun onCleared() {
    disposables.clear()
  }

  // Drops the requests still running, so a reload starts from a cleared state.
  fun reset() {
    // clear disposes the running subscriptions but keeps the composite usable, so later requests
    // can still be added.
    disposables.clear()
  }

  class Factory(private val channelId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Only ExclusiveViewModel or one of its supertypes can be built. Any other class throws.
      if (modelClass.isAssignableFrom(ExclusiveViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return ExclusiveViewModel(RepositoryProvider.provideTagRepository(), channelId) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }

}
