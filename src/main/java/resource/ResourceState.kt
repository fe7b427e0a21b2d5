/*
 * A closed set of load states: four stateless singletons, plus Error, which carries a code and a
 * message.
 */
package resource

sealed class ResourceState {
    object Idle : ResourceState()
    object Loading : ResourceState()
    object Empty : ResourceState()
    object Success : ResourceState()

    data class Error(
        val code: Int,
        val message: String
    ) : ResourceState()
}
