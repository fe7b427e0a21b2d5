/*
 * Loads the ranking tabs for a section, then pages of ranked books, and publishes each result as a
 * Resource state. requestRankingTabList sets sectionId, which every later requestRankingList
 * passes to the repository; until then it is null. Books from each page are added to rankings, and
 * page holds the last page requested. RankingScrollListener reads page to ask for the next one.
 * Errors in both requests are turned into a Resource through IdentityMapper, so the subscribers
 * always receive a value.
 */
package app.framework.common.ui.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper

import com.elritix.data.RankDataRepository
import com.elritix.domain.model.RankingTab

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.subjects.PublishSubject

import resource.Resource
import resource.ResourceState

import app.model.RankBook
import app.model.RankingTabList

import repository.RewardRepository

class RankingViewModel(val rankingRepository: RewardRepository) : ViewModel() {
    val rankings = ArrayList<RankBook>()
    @JvmField var page = 1
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var sectionId: Int? = null
    val tabsSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<RankingTab>>>()

    val rankingSubject = PublishSubject.create<Resource<List<RankBook>>>()


    fun requestRankingTabList(section: String) {
        // A non-blank section is parsed with toInt, which throws NumberFormatException for text
        // such as "abc". A blank section uses RepositoryProvider.store.cache.l() instead.
        val id = if (section.isNotBlank()) {
            section.toInt()
        } else {
            RepositoryProvider.store.cache.l()
        }
        sectionId = id
        // Loading is pushed before the request starts. Because tabsSubject is a BehaviorSubject, a
        // late observer still sees the current state.
        tabsSubject.onNext(Resource(ResourceState.Loading))
        val record = rankingRepository.getRewardRecords(sectionId)
            .map { tabList: RankingTabList ->
                if (tabList.list.isNullOrEmpty()) Resource<List<RankingTab>>(ResourceState.Empty)
                else Resource<List<RankingTab>>(data = tabList.list)
            }
            .onErrorReturn(IdentityMapper.instance)
            .subscribe { tabs: Resource<List<RankingTab>> ->
                tabsSubject.onNext(tabs)
            }
        disposables.add(record)
    }

    /**
     * Loads one page (20 books) of a ranking; page 1 starts the list again. The books arrive on
     * rankingSubject, followed by the no-more state once a page comes back short.
     */
    fun requestRankingList(rankTypeId: Int, rankId: Int, page: Int) {
        // page is set before the request, so a scroll during loading asks for page + 1 of the page
        // now loading.
        this.page = page
        // Only page 1 clears the list. Page 2 then adds its up to 20 books after the 20 already
        // held, giving 40.
        if (page == 1) rankings.clear()
        val limit = 20
        rankingRepository.listRankingBook(rankTypeId, rankId.toString(), sectionId, page, limit)
            .map(RankingViewModelRequestRankingListSubscribe1(this))
            .onErrorReturn(IdentityMapper.instance)
            .subscribe(RankingViewModelRequestRankingListSubscribe3(this, limit))
            .let(disposables::add)
    }



    override fun onCleared() {
        disposables.clear()
    }

    class Factory() : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(RankingViewModel::class.java))
                // Any class that RankingViewModel cannot be assigned to is rejected before the
                // repository is built.
                throw IllegalArgumentException("Unknown ViewModel class")
            @Suppress("UNCHECKED_CAST")
            return RankingViewModel(RankDataRepository(RepositoryProvider.store)) as T
        }

    }


}
