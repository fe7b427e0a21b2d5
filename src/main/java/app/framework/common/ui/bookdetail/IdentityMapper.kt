package app.framework.common.ui.bookdetail

import com.elritix.common.transform.ExceptionTransform
import io.reactivex.functions.Function
import resource.Resource
import resource.ResourceState

/**
 * The onErrorReturn mapper of the list screens: a failed request becomes an error Resource that
 * carries the resolved error code and message, so the screen shows it instead of the stream
 * failing. Resource is covariant, so the one instance serves every Resource type.
 */
class IdentityMapper : Function<Throwable, Resource<Nothing>> {

    override fun apply(throwable: Throwable): Resource<Nothing> = errorResourceOf(throwable)

    companion object : Function<Throwable, Resource<Nothing>> {
        @JvmField
        val instance = IdentityMapper()

        @JvmField
        val INSTANCE = instance

        @JvmField
        val toErrorResource = instance

        override fun apply(throwable: Throwable): Resource<Nothing> = errorResourceOf(throwable)
    }
}

private fun errorResourceOf(throwable: Throwable): Resource<Nothing> {
    val error = ExceptionTransform.resolve(throwable)
    return Resource(ResourceState.Error(error.code, error.desc))
}
