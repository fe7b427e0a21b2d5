package app.framework.common.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Holder for ViewBindingEpoxyModelWithHolder: binds the item view with the static
 * `bind(View)` of the binding class that the model names as its type argument.
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {

    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = getBindMethodFrom(epoxyModelClass).invoke(null, itemView) as ViewBinding
    }
}

// One bind method per model class, looked up once.
private val bindingMethodByClass = ConcurrentHashMap<Class<*>, Method>()

/**
 * Walks up from the model class (a generated `*_` class extends the written one) to the
 * ViewBindingEpoxyModelWithHolder<T> supertype and takes T's `bind(View)`.
 */
@Suppress("UNCHECKED_CAST")
private fun getBindMethodFrom(javaClass: Class<*>): Method =
    bindingMethodByClass.getOrPut(javaClass) {
        var type: Class<*>? = javaClass
        var bindingClass: Class<*>? = null
        while (type != null && bindingClass == null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                bindingClass = superType.actualTypeArguments.firstOrNull {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                } as Class<*>?
            }
            type = type.superclass
        }
        (bindingClass ?: error("No ViewBinding type argument on $javaClass"))
            .getDeclaredMethod("bind", View::class.java)
    }
