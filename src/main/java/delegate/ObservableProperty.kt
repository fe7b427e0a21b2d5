/*
 * A property delegate that holds one value. Every set stores the new value first, then calls
 * afterChange with the old and new values, even when they are equal.
 */
package delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value: V = initialValue
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        this.value = value
        afterChange(property, oldValue, value)
    }

    protected abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)
}
