/*
 * Keeps a flat list of subscriber-method pairs. register scans the subscriber's class and its
 * superclasses for @Subscribe methods with one parameter. post reflectively calls each method
 * whose parameter type accepts the event, and unregister drops every pair for the subscriber by
 * identity. The list is copy-on-write, so registering or unregistering during a post leaves that
 * iteration untouched.
 */
package eventbus

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's in-process event bus: register() finds the object's @Subscribe methods, post() calls,
 * on the posting thread, every registered method whose parameter type accepts the event.
 */
class EventBus {

    private class Subscription(val subscriber: Any, val method: Method)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    fun register(subscriber: Any) {
        /**
         * Registering the same object again, compared by identity, adds nothing.
         */
        if (isRegistered(subscriber)) return
        var type: Class<*>? = subscriber.javaClass
        while (type != null && type != Any::class.java) {
            for (method in type.declaredMethods) {
                if (method.isAnnotationPresent(Subscribe::class.java) && method.parameterTypes.size == 1) {
                    method.isAccessible = true
                    subscriptions.add(Subscription(subscriber, method))
                }
            }
            type = type.superclass
        }
    }

    fun unregister(subscriber: Any) {
        subscriptions.removeAll { it.subscriber === subscriber }
    }

    fun isRegistered(subscriber: Any): Boolean = subscriptions.any { it.subscriber === subscriber }

    fun post(event: Any) {
        for (subscription in subscriptions) {
            if (subscription.method.parameterTypes[0].isInstance(event)) {
                try {
                    subscription.method.invoke(subscription.subscriber, event)
                } catch (e: InvocationTargetException) {
                    // The subscriber's own exception is rethrown unwrapped, and it stops delivery
                    // to the remaining subscriptions for this event.
                    throw e.targetException
                }
            }
        }
    }

    companion object {
        private val default = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = default
    }
}
