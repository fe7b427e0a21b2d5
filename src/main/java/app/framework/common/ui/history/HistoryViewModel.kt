package app.framework.common.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.BookAndExtension
import io.reactivex.subjects.PublishSubject
import repository.BookRepository

class HistoryViewModel constructor(val repository: BookRepository) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val historyListSubject = io.reactivex.subjects.BehaviorSubject.create<List<BookAndExtension>>()
    val deleteResultSubject = PublishSubject.create<Boolean>()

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
            list.filter { it.extension.storeStatus == RepositoryProvider.getStoreStatus() }
        }.subscribe {
            historyListSubject.onNext(it)
        }
        disposables.add(disposable)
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
