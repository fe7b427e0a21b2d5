/*
 * Holds one recommended book with its prize, free-time and receive fields, and overrides the
 * data-class members so the string form, equality and hash cover both constructor and body
 * properties. Several properties are var, so an item's hash changes when any of them is set; an
 * item must not be mutated while it is a key in a hash-based set or map.
 */
package app.model

data class BookRecommendItem(
    val type: Int,
    val id: Int,
    val eventId: Int,
    val prizeId: Int,
    val prizeValue: Int,
    var freeEndTime: Long,
    val freeTimeLimit: Int,
    val name: String,
    val cover: ImageInfo?,
    val score: Float,
    val status: Int,
    val bookStatusName: String,
    val className: String,
    var receiveMethod: Int,
    var receiveStatus: Int,
) {
    /**
     * These body properties start as an empty string, false or 0 and sit outside the constructor,
     * so copy() and destructuring ignore them. A copy starts with these defaults and compares
     * unequal to a source whose body fields were changed.
     */
    var typeTitle = ""
    var added = false
    var clamed = false
    var bindChapter = 0
    var domainType = 0

    // The body properties take part in the string form, equality and hash as well.
    override fun toString(): String =
        "BookRecommendItem(type=$type, id=$id, eventId=$eventId, prizeId=$prizeId, prizeValue=$prizeValue, " +
            "freeEndTime=$freeEndTime, freeTimeLimit=$freeTimeLimit, name=$name, cover=$cover, score=$score, " +
            "status=$status, bookStatusName=$bookStatusName, className=$className, " +
            "receiveMethod=$receiveMethod, receiveStatus=$receiveStatus, typeTitle=$typeTitle, added=$added, " +
            "clamed=$clamed, bindChapter=$bindChapter, domainType=$domainType)"

    /**
     * Compares every constructor and body property. A property added later must go into this
     * method, hashCode and toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookRecommendItem) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (eventId != other.eventId) return false
        if (prizeId != other.prizeId) return false
        if (prizeValue != other.prizeValue) return false
        if (freeEndTime != other.freeEndTime) return false
        if (freeTimeLimit != other.freeTimeLimit) return false
        if (name != other.name) return false
        if (cover != other.cover) return false
        // compareTo gives a total order that matches Float.hashCode. NaN equals NaN here, and 0.0f
        // differs from -0.0f, which plain != would treat the other way.
        if (score.compareTo(other.score) != 0) return false
        if (status != other.status) return false
        if (bookStatusName != other.bookStatusName) return false
        if (className != other.className) return false
        if (receiveMethod != other.receiveMethod) return false
        if (receiveStatus != other.receiveStatus) return false
        if (typeTitle != other.typeTitle) return false
        if (added != other.added) return false
        if (clamed != other.clamed) return false
        if (bindChapter != other.bindChapter) return false
        return domainType == other.domainType
    }

    /**
     * Uses the usual multiply-by-31 chain, wrapping on Int overflow. For example, type 1 and id 2
     * give 31*1+2 = 33 after two steps. A null cover adds 0, and booleans add 1 or 0.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + id
        result = 31 * result + eventId
        result = 31 * result + prizeId
        result = 31 * result + prizeValue
        result = 31 * result + freeEndTime.hashCode()
        result = 31 * result + freeTimeLimit
        result = 31 * result + name.hashCode()
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + score.hashCode()
        result = 31 * result + status
        result = 31 * result + bookStatusName.hashCode()
        result = 31 * result + className.hashCode()
        result = 31 * result + receiveMethod
        result = 31 * result + receiveStatus
        result = 31 * result + typeTitle.hashCode()
        result = 31 * result + (if (added) 1 else 0)
        result = 31 * result + (if (clamed) 1 else 0)
        result = 31 * result + bindChapter
        result = 31 * result + domainType
        return result
    }
}
