package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View

/**
 * Layout inflater factory that creates the views whose tag names have a handler in [registry]
 * (android.widget classes) and hands each to its handler; every other tag is left to the inflater.
 */
class ViewInflaterFactory(private val registry: ViewInflaterRegistry) : LayoutInflater.Factory2 {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(name, context, attrs)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val handler = registry.handlerFor(name) ?: return null
        val view = try {
            // createView does not go through the factory again.
            LayoutInflater.from(context).createView(name, if (name.contains('.')) null else "android.widget.", attrs)
        } catch (e: InflateException) {
            return null
        } catch (e: ClassNotFoundException) {
            return null
        } ?: return null
        handler.onViewCreated(view, attrs)
        registry.track(view, handler)
        return view
    }
}
