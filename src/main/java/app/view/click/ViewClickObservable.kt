/*
 * Turns clicks on one View into an Observable that emits Unit once per click. The ClickListener is
 * also the subscriber's Disposable, and disposing it removes the listener from the view.
 */
package app.view.click

import android.view.View
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewClickObservable(val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // If checkMainThread returns false, no listener is attached and onSubscribe is never sent.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = ClickListener(view, observer)
        observer.onSubscribe(listener)
        // This replaces any earlier click listener, so only the latest subscriber gets clicks.
        view.setOnClickListener(listener)
    }

    class ClickListener(val view: View, val observer: Observer<in Unit>) :
        MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
