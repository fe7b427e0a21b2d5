package app.framework.common.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import android.content.Context
import app.framework.common.ui.download.DownloadTaskRunnable
import app.util.DateUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.ActOperationList
import app.model.ExtendBookShelf
import app.model.Recommend
import repository.BookInfoRepository
import repository.BookRepository
import repository.SessionStore
import repository.UserRepository
import java.util.concurrent.TimeUnit

/**
 * Holds bookshelf, recommendation and menu state as subjects. The shelf first loads only after the
 * operation request ends, whether it succeeds or fails.
 */
class LibraryViewModel(
    @JvmField val recommendRepository: BookRepository,
    val userRepository: UserRepository,
    val shelfRepository: SessionStore,
    val listRepository: BookInfoRepository
) : ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * 书架书籍
     */
    val bookshelfSubject = BehaviorSubject.create<List<ExtendBookShelf>>()

    val selectedTagsSubject = BehaviorSubject.create<Set<String>>()

    @JvmField val refreshSubject = PublishSubject.create<Boolean>()

    @JvmField val editSubject = PublishSubject.create<Boolean>()

    /** A delete from the shelf is done (updateShelf): the screen clears its selection and the shelf is pushed. */
    val deleteResultSubject = PublishSubject.create<Boolean>()

    /** The name the shared click dispatcher uses for editSubject. */
    val editModeSubject get() = editSubject

    /**
     *推荐弹窗
     */
    val recommendDialogSubject = BehaviorSubject.create<Recommend>()

    /**
     * 推荐界面
     */
    val recommendListSubject = BehaviorSubject.create<Recommend>()

    val operationSubject = BehaviorSubject.create<ActOperationList>()

    /**
     * 书架数据
     */
    @JvmField val bookShelfRepository: BookShelfDataRepository =
        RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository

    val shelfNames = hashSetOf<String>()

    @JvmField val bookShelfGroups = hashMapOf<String, List<ExtendBookShelf>>()

    val menuItemClickSubject = PublishSubject.create<Boolean>()
    /**
     * Action events are forwarded to menuItemClickSubject, and only the first one in each 500 ms
     * window gets through. For example, events at 0, 200 and 600 ms forward those at 0 and 600.
     */
    val menuItemActionSubject = PublishSubject.create<Boolean>()
    /**
     * 超过最大数量
     */
    val overLimitSubject = PublishSubject.create<Boolean>()

    /**
     * 缓存id数据
     */
    val downloadedIdsSubject = BehaviorSubject.create<List<Int>>()

    /**
     * 排序类型：11 按阅读时间，12 按更新时间，其他不排序
     */
    var sortType = 10

    init {
        // This must run before anything else because its callbacks start the first shelf load.
        requestOperation()
        observeMenuClick()
        // Only books with at least one downloaded chapter count as downloaded. Their ids are
        // published as a list.
        disposables.add(
            (recommendRepository as BookDataRepository).rxDownloadList()
                .map { s -> s.filter { it.downloadedChapterNum > 0 } }
                .map { s -> s.map { it.bookId } }
                .subscribe { downloadedIdsSubject.onNext(it) }
        )
    }


    /**
     * 菜单点击事件
     */
    private fun observeMenuClick() {
        //防抖动
        disposables.add(
            menuItemActionSubject
                .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe { menuItemClickSubject.onNext(it) }
        )
    }

    private fun requestOperation() {
        disposables.add(
            listRepository.getBookChapters(18)
                .subscribe({
                    operationSubject.onNext(it)
                    // The shelf is requested on both outcomes, so a failed operation request still
                    // shows the shelf.
                    requestBookshelf()
                }, {
                    requestBookshelf()
                    it.printStackTrace()
                })
        )
    }

    /**
     * 为 1 时只保留满足更新时间条件的书籍
     */
    var filterType = 0
    fun requestBookshelf() {
        disposables.add(bookShelfRepository.getBookShelfAll()
            // Each call adds a subscription; their lists are built one at a time, on the main
            // thread, so that two never fill shelfItems at once (a drag reads its orders there).
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                bookShelfGroups.clear()
                shelfItems.clear()
                shelfNames.clear()
                val bookShelfList = list.filter { it.bookShelf.bookId > 0 }
                //超过最大数量
                val isLimitReached = bookShelfList.count() > 100
                overLimitSubject.onNext(isLimitReached)

                var bookshelf = list
                    .filter { it.bookShelf.bookId > 0 && it.bookShelf.folderName.isEmpty() }
                if (filterType == 1) {
                    // Converting to Long before multiplying by 1000 avoids Int overflow. For
                    // example, 1_700_000_000 becomes 1_700_000_000_000.
                    bookshelf =
                        bookshelf.filter { DateUtils.isToday(it.bookShelf.bookUpdate.toLong() * 1000) }
                }
                // Any other value, including the default 10, keeps the repository order.
                when (sortType) {
                    12 -> {
                        bookshelf = bookshelf.sortedByDescending { it.bookShelf.bookUpdate }
                    }
                    11 -> {
                        bookshelf = bookshelf.sortedByDescending { it.readTime }
                    }
                }
                // Books in a folder show as one entry of that folder (bookId 0) ahead of the
                // books, holding them in its list; the screen keeps the names (folderNames).
                list.filter { it.bookShelf.bookId > 0 && it.bookShelf.folderName.isNotEmpty() }
                    .groupBy { it.bookShelf.folderName }
                    .forEach { (name, books) -> bookShelfGroups[name] = books; shelfNames.add(name) }
                selectedTagsSubject.onNext(shelfNames.toSet())
                bookshelf = shelfNames.map { name ->
                    val first = bookShelfGroups.getValue(name).first()
                    // The entry holds a copy: a drag's swaps on screen leave the group, where the drag's positions are looked up.
                    ExtendBookShelf(first.bookShelf.copy(bookId = 0, tId = name), 0, 0, 0, null, 0L, false, false, 0L)
                        .apply { this.list = bookShelfGroups.getValue(name).toMutableList() }
                } + bookshelf
                // shelfItems mirrors exactly the list that is emitted, after filtering and
                // sorting.
                shelfItems.addAll(bookshelf)
                bookshelfSubject.onNext(bookshelf)
            })
    }

    /**
     * The change runs on the io scheduler. The shelf reloads only after it completes, so the
     * current filter and sort apply again.
     */
    fun updateShelf(selectBookSet: Set<Int>, isAdd: Boolean) {
        Completable.fromAction(BookRemoveTask(this, selectBookSet, isAdd))
            .subscribeOn(Schedulers.io())
            .doOnComplete { requestBookshelf() }
            .doOnComplete { deleteResultSubject.onNext(true) }
            .subscribe()
            .let { disposables.add(it) }
    }

    /** The one-time flags of the shelf's guides and recommend dialog. */
    val settings get() = shelfRepository

    fun requestActOperation() = requestOperation()

    /**
     * 空状态推荐: the books offered under an empty shelf. Only recommendations holding books are
     * published.
     */
    fun requestRecommendList() {
        disposables.add(
            userRepository.getUserBooks("bookshelf")
                .filter { RecommendListFilter(it) }
                .subscribe({ RecommendListNotifier(this)(it) }, Throwable::printStackTrace)
        )
    }

    fun requestRecommendListBooks() = requestRecommendList()

    /**
     * 推荐弹窗, offered once (until EnsureSubscribeRecommendDialog marks it shown): the
     * recommendation is kept, its books are loaded, and then it is published.
     */
    fun requestRecommendDialogBooks(context: Context) {
        if (!shelfRepository.shouldShowRecommendDialog()) return
        disposables.add(
            userRepository.getUserBooks("init_bookshelf")
                .filter { RecommendDialogFilter(it) }
                .doOnSuccess { RecommendDialogBooksSetter(this)(it) }
                .map { RecommendDialogBookIds(it) }
                .flatMapSingle { RecommendDialogBooksLoader(this)(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ RecommendDialogNotifier(this)(it) }, Throwable::printStackTrace)
        )
    }

    /** A drag moved a row of the shelf, or of the open folder, from one position to another. */
    fun bookShelveChanged(folderName: String, fromPosition: Int, toPosition: Int) =
        DownloadTaskRunnable(this, folderName, fromPosition, toPosition, 1).run()

    override fun onCleared() {
        disposables.clear()
    }


    /**
     * 数据队列
     */
    var shelfItems = ArrayList<ExtendBookShelf>()

    /**
     * This is null until RecommendDialogBooksSetter stores a value, and RecommendDialogNotifier
     * reads it.
     */
    var recommendBooks: Recommend? = null

    class LibraryViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This matches LibraryViewModel or any of its supertypes. Any other class throws.
            if (modelClass.isAssignableFrom(LibraryViewModel::class.java)) {
                return LibraryViewModel(
                    recommendRepository = RepositoryProvider.createBookRepository(),
                    userRepository = RepositoryProvider.createRecommendRepository(),
                    shelfRepository = RepositoryProvider.createSystemRepository(),
                    listRepository = RepositoryProvider.createBenefitsRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
