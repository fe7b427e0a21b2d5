/*
 * Fetches a payment retention offer at most once per user per day and hands it out once.
 * clickCloseBtn requests it only when the cached per-user timestamp is not from today, and stores
 * the answer in retainInfo and canRetain; takeRetainInfo then consumes it. The request is
 * asynchronous, so takeRetainInfo returns null until it has finished.
 */
package app.framework.common.ui.payment.retain

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.PurchaseDataRepository
import io.reactivex.disposables.CompositeDisposable
import app.model.RetainPayment

class RetainViewModel : ViewModel() {

    val repository = RepositoryProvider.createPurchaseRepository() as PurchaseDataRepository

    val disposables = CompositeDisposable()

    var retainInfo: RetainPayment? = null
    var canRetain: Boolean = true

    // 今天已取过挽留信息则不再请求
    private fun canRequest(): Boolean {
        val time = repository.coreStore.cache.i(
            "last_retain_time_" + repository.coreStore.getUserId()
        )
        return !DateUtils.isToday(time)
    }

    fun clickCloseBtn() {
        if (canRequest()) {
            // Drops any earlier pending request so only the latest answer is stored.
            disposables.clear()
            // Both subscribe handlers are empty, so a failed request leaves retainInfo and
            // canRetain unchanged.
            disposables.add(repository.getPaymentRetain().doOnSuccess {
                retainInfo = it
                canRetain = it.isShow
            }.subscribe({}, {}))
        }
    }

    fun takeRetainInfo(): RetainPayment? {
        retainInfo?.also {
            // The timestamp is written whenever an answer is held, even one with isShow false, so
            // canRequest blocks further requests for the rest of the day.
            repository.coreStore.cache.p(
                "last_retain_time_" + repository.coreStore.getUserId(),
                System.currentTimeMillis()
            )
            if (canRetain) {
                retainInfo = null
                canRetain = false
                return it
            } else {
                retainInfo = null
            }
        }

        return null
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(RetainViewModel::class.java)) {
                RetainViewModel() as T
            } else {
                throw ClassCastException("not a valid class")
            }
        }
    }
}
