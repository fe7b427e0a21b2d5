package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.ref.WeakReference

/**
 * Handlers by view tag name, and the views they have taken, so that their texts can be read
 * again from the resources of a new configuration (MainActivity while the privacy agreement shows).
 */
class ViewInflaterRegistry {
    interface Handler {
        /** Notes what the view needs for a later refresh, read from its inflation attributes. */
        fun onViewCreated(view: View, attrs: AttributeSet)

        /** Reads the noted resources again from [context]. */
        fun refresh(view: View, context: Context)
    }

    private val handlers = mutableMapOf<String, Handler>()
    private val views = mutableListOf<Pair<WeakReference<View>, Handler>>()

    fun register(name: String, handler: Handler) {
        handlers[name] = handler
    }

    fun handlerFor(name: String): Handler? = handlers[name]

    fun track(view: View, handler: Handler) {
        views.add(WeakReference(view) to handler)
    }

    /** Refreshes the tracked views that still live under [root]. */
    fun refreshViews(context: Context, root: View?) {
        views.removeAll { it.first.get() == null }
        for ((ref, handler) in views) {
            val view = ref.get() ?: continue
            if (root == null || isDescendant(view, root)) {
                handler.refresh(view, context)
            }
        }
    }

    private fun isDescendant(view: View, root: View): Boolean {
        var v: Any? = view
        while (v is View) {
            if (v === root) return true
            v = v.parent
        }
        return false
    }
}
