package resource

/**
 * A state plus optional data; the one-argument constructor is for the success case.
 */
data class Resource<out T> @JvmOverloads constructor(
    val state: ResourceState,
    val data: T? = null
) {
    /**
     * Supplying only a value means the data arrived: Idle, as the screens read it (Success is a
     * request that finished with nothing more to show).
     */
    constructor(data: T) : this(ResourceState.Idle, data)

    override fun toString(): String {
        // The log text is labelled ComponentResource, not Resource.
        return "ComponentResource(state=$state, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        if (state != other.state) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        // Null data hashes as 0, which matches equals treating two null data values as equal.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}
