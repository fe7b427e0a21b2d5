/*
 * Turns pull-to-refresh gestures on a SwipeRefreshLayout into an RxJava Observable that emits Unit
 * once per refresh. Each subscription creates a RefreshListener that acts as both the layout's
 * listener and the observer's Disposable, so disposing it detaches it from the layout.
 */
package app.ui.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class SwipeRefreshObservable(private val refreshLayout: SwipeRefreshLayout) :
    Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        // checkMainThread rejects subscriptions made off the main thread, and no listener is
        // installed.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = RefreshListener(refreshLayout, observer)
        observer.onSubscribe(listener)
        // Setting the listener replaces any earlier one, so only the latest subscriber receives
        // refreshes.
        refreshLayout.setOnRefreshListener(listener)
    }

    private class RefreshListener(
        private val view: SwipeRefreshLayout,
        private val observer: Observer<in Unit>
    ) :
        MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {

        override fun onRefresh() {
            // Stops delivery of refreshes that arrive after disposal.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where the layout can be
            // safely touched.
            view.setOnRefreshListener(null)
        }

    }
}
