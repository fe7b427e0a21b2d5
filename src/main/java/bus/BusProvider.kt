package bus

import eventbus.EventBus

/** Hands out the app's one event bus (the same as EventBus.getDefault()). */
object BusProvider {
    @JvmStatic
    fun getBus(): EventBus = EventBus.getDefault()
}
