/*
 * Loads what a reader's end page shows for one book and publishes each result through Rx subjects
 * that the view subscribes to. On construction, loadData fires the book, extra and release
 * requests, each pushing its value into a BehaviorSubject, and starts a paged fetch of user
 * activity. That fetch is driven by offsetSubject feeding itself one offset at a time; each page
 * result goes to endPageItemSubject, whose completion turns the gathered items into one Resource
 * list on endPageListSubject. All subscriptions share compositeDisposable, which onCleared
 * empties. Inner Function1 classes turn success or failure into Resource values on the vote,
 * coupon and share subjects.
 */
package app.framework.common.ui.reader.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.BehaviorSubject
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.ProfileDataRepository
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlin.math.min
import app.model.Book
import app.model.DedicatedData
import app.model.EndPageBook
import app.model.LastPageBookInfo
import app.model.Message
import app.model.ShareInfo2
import repository.BookRepository
import repository.UserRepository
import resource.Resource
import resource.ResourceState

class EndViewModel(
    val bookId: Int,
    val bookRepository: BookRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    val bookSubject = BehaviorSubject.create<Book>()
    /**
     * Receives either the whole activity list once paging completes or an Error resource when a
     * page request fails.
     */
    val endPageListSubject = BehaviorSubject.create<Resource<List<EndPageBook>>>()
    /**
     * Carries one item per fetched page and is a PublishSubject, so the collector in loadData must
     * subscribe before offset 0 is pushed or early items are lost.
     */
    val endPageItemSubject = PublishSubject.create<EndPageBook>()
    val offsetSubject = PublishSubject.create<Int>()
    val voteLikeSubject = PublishSubject.create<Resource<Boolean>>()
    val couponPrizeSubject = PublishSubject.create<Resource<Boolean>>()
    val shareInfoSubject = PublishSubject.create<Resource<ShareInfo2>>()
    val dedicatedDataSubject = BehaviorSubject.create<DedicatedData>()
    val lastPageBookInfoSubject = BehaviorSubject.create<LastPageBookInfo>()
    val compositeDisposable = CompositeDisposable()
    val profileRepository = RepositoryProvider.createProfileRepository() as ProfileDataRepository

    init {
        // Loading starts as soon as the view model is built, so the first values may arrive before
        // the view subscribes.
        // So the subjects the view reads from loadData keep their latest value until then.
        loadData()
    }

    fun loadData() {
        // The cast requires bookRepository to be a BookDataRepository at run time; otherwise it
        // throws ClassCastException.
        compositeDisposable.add(
            (bookRepository as BookDataRepository).getBookList(bookId, false)
                .subscribe(
                    { bookSubject.onNext(it) },
                    { it.printStackTrace() }
                )
        )
        compositeDisposable.add(
            bookRepository.getBookExtra(bookId)
                .doOnSuccess {
                    lastPageBookInfoSubject.onNext(it)
                }
                .subscribe()
        )
        compositeDisposable.add(
            bookRepository.getBookRelease(bookId)
                .doOnSuccess {
                    dedicatedDataSubject.onNext(it)
                }
                .subscribe()
        )
        // Each offset triggers one request with the fixed arguments 5 and 1, and a success may
        // push the next offset back into offsetSubject, so pages are fetched one after another
        // rather than in parallel.
        compositeDisposable.add(
            offsetSubject
                .flatMapSingle { offset ->
                    userRepository.getUserActivity(bookId, offset, 5, 1)
                        .doOnError {
                            // A failed page posts an Error resource built from the resolved code
                            // and description, and no further offset is pushed, so paging stops
                            // there.
                            endPageListSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
                        }
                        .doOnSuccess { endPage ->
                            endPageItemSubject.onNext(endPage)
                            // Request the next offset until the limit is reached, then end the item stream
                            if (offset < min(endPage.totalRows - 1, 4)) {
                                // The bound caps paging at offsets 0 to 4: with totalRows 3,
                                // min(2, 4) is 2, so offsets 0, 1 and 2 are fetched; with
                                // totalRows 10 the cap is 4, giving five items.
                                offsetSubject.onNext(offset + 1)
                            } else {
                                // With totalRows 0 or 1 the bound is -1 or 0, so completion
                                // follows the first item and the list holds one entry.
                                endPageItemSubject.onComplete()
                            }
                        }
                }
                .subscribe()
        )
        // Items from all pages are gathered here and emitted as a single Resource only when the
        // item stream completes.
        val list = ArrayList<EndPageBook>()
        compositeDisposable.add(
            endPageItemSubject
                .doOnNext { list.add(it) }
                .doOnComplete {
                    endPageListSubject.onNext(Resource(list))
                }
                .subscribe()
        )
        // Must come last: both PublishSubject chains above have to be subscribed before the first
        // offset is pushed, or it would be dropped.
        offsetSubject.onNext(0)
    }

    override fun onCleared() {
        // Disposes every subscription made in loadData, so pending requests no longer push into
        // the subjects after the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Builds the view model for one book id, passing the recommend repository as userRepository.
     */
    class Factory(private val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EndViewModel(
                bookId,
                RepositoryProvider.createBookRepository(),
                RepositoryProvider.createRecommendRepository()
            ) as T
        }
    }

    private inner class VoteLikeSuccess : Function1<Message, Unit> {
        override fun invoke(it: Message) {
            voteLikeSubject.onNext(Resource(true))
            val bookIdText = bookId.toString()
            val analytics = SensorsAnalytics
        }
    }

    private inner class VoteLikeError : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            // Turns any failure into an Error resource carrying the code and description resolved
            // from the throwable.
            voteLikeSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
        }
    }

    private inner class CouponPrizeSuccess : Function1<Message, Unit> {
        override fun invoke(it: Message) {
            couponPrizeSubject.onNext(Resource(true))
        }
    }

    private inner class CouponPrizeError : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            couponPrizeSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
        }
    }

    private inner class ShareInfoSuccess : Function1<ShareInfo2, Unit> {
        override fun invoke(it: ShareInfo2) {
            shareInfoSubject.onNext(Resource(it))
        }
    }

    private inner class ShareInfoError : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            shareInfoSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
        }
    }
}
