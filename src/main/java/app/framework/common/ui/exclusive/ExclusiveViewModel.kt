package app.framework.common.ui.exclusive

import androidx.appcompat.widget.n_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.subjects.PublishSubject
import model.StoreRecommend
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
  private val disposables = io.reactivex.disposables.a_2()
  val homeDataSubject = io.reactivex.subjects.a_2<Resource<List<StoreRecommend>>>()
  val moreRecommendsSubject = PublishSubject.create<Resource<UpdateBookList>>()

  /**
   * Home data is requested once on creation, with isOnline false.
   */
  init {
    requestHomeData(false)
  }

  fun requestHomeData(isOnline: Boolean) {
    val disposable = repository
            .getTagList(channelId, null, isOnline)
            .map { Resource(it) }
            .onErrorReturn {
              // A failed request becomes an Error resource, so subscribers get the failure as a
              // normal item and the stream does not end in an error.
              Resource(state = ResourceState.Error(n_2.b(it, "it", it), n_2.f(it, "desc")))
            }
            .doOnNext { homeDataSubject.onNext(it) }
            .doOnComplete {
            }
            .subscribe()
    // Kept so onCleared can dispose any request still running when the ViewModel is cleared.
    disposables.b(disposable)
  }

  override fun onCleared() {
    disposables.e()
  }

  class Factory(private val channelId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Only ExclusiveViewModel or one of its supertypes is accepted; any other class throws.
      if (modelClass.isAssignableFrom(ExclusiveViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return ExclusiveViewModel(RepositoryProvider.provideTagRepository(), channelId) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }

}
