package observable

import io.reactivex.Observer
import io.reactivex.Observable

/*
 * Implementation of an [Observable] that provides a current value to the observer upon
 * subscription.
 */
abstract class ValueObservable<T> : Observable<T>() {
    /**
     * This is final, so subclasses cannot change the order of delivery.
     */
    final override fun subscribeActual(observer: Observer<in T>) {
        // Anything emitValue sends reaches the observer before the current value from value().
        emitValue(observer)
        observer.onNext(value())
    }

    abstract fun value(): T

    abstract fun emitValue(observer: Observer<in T>)
}
