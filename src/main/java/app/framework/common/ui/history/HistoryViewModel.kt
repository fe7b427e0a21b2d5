package app.framework.common.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.BookAndExtension
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import repository.BookRepository

class HistoryViewModel constructor(@JvmField val repository: BookRepository) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val historyListSubject = io.reactivex.subjects.BehaviorSubject.create<List<BookAndExtension>>()
    @JvmField val deleteResultSubject = PublishSubject.create<Boolean>()

    /**
     * History is requested as soon as the model is built, so the screen need not trigger the first
     * load.
     */
    init {
        requestHistory()
    }

    // 获取观看历史
    fun requestHistory() {
        // Only entries whose store status equals the current one from RepositoryProvider reach
        // historyListSubject.
        val disposable = repository.getBookHistory().map { list ->
            list.filter { it.extension.userId == RepositoryProvider.getStoreStatus() }
        }.subscribe {
            historyListSubject.onNext(it)
        }
        disposables.add(disposable)
    }

    /**
     * 拉取云端阅读记录: the pulled rows land in the local history table, whose stream above then
     * emits again. Only the first page is asked for; a failed pull leaves the local list shown.
     */
    fun loadReadListPage(page: Int) {
        val disposable = repository.pullCloudHistory()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
        disposables.add(disposable)
    }

    /** The error state's retry: the local stream is subscribed again and the cloud pulled. */
    fun refresh() {
        disposables.clear()
        requestHistory()
        loadReadListPage(1)
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Builds the model with a book repository; any other class is rejected.
     */
    class HistoryViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return HistoryViewModel(RepositoryProvider.createBookRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
