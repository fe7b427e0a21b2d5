package group.deny.ad.admob

import admodel.RewardEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import group.deny.ad.manager.AdmobManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * AdDelegateFragment's state: the rewards granted for watched ads, and the count of ads shown
 * per page (each show is recorded against the page's configuration).
 */
class AdsDelegateViewModel(val pages: List<String>) : ViewModel() {
    private val disposables = CompositeDisposable()

    /** Each reward the backend granted for a watched ad. */
    val rewardSubject: PublishSubject<RewardEvent> = PublishSubject.create()

    /** Records one more ad shown on [configName], which uses up one of its shows. */
    fun decrementAdConfigShowNum(configName: String) {
        AdmobManager.adsRepository.recordAdPage(configName)
    }

    /** Asks the backend for the reward of a watched ad; failures grant nothing. */
    fun getRewardByAd(adType: Int, rewardType: Int) {
        disposables.add(
            AdmobManager.adsRepository.getRewardByAd(adType, rewardType)
                .subscribe({ rewardSubject.onNext(it) }, Throwable::printStackTrace)
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class ViewModelFactory(private val pages: List<String>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
                return AdsDelegateViewModel(pages) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
