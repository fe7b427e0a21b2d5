/*
 * Wraps a BookShelf with mutable reading progress, favorite and auto-subscribe flags and
 * timestamps. It writes toString, equals and hashCode by hand instead of being a data class, so
 * the body properties shelfIndex and list can be treated differently. list takes part in all three
 * methods, while shelfIndex takes part in none.
 */
package app.model

// 书架
class ExtendBookShelf(
        var bookShelf: BookShelf,
        var chapterId: Int,
        var chapterPosition: Int,
        var indexPosition: Int,
        var chapterTitle: String?,
        var readTime: Long,
        var favorite: Boolean,
        var autoSubscribe: Boolean,
        var favTime: Long
) {
        /**
         * Left out of equals, hashCode and toString, so two shelves that differ only here compare
         * equal.
         */
        var shelfIndex: Int = 0
        /**
         * equals and hashCode compare this list element by element, so two shelves are equal only
         * if their nested lists match too.
         */
        var list: List<ExtendBookShelf> = mutableListOf()

        override fun toString(): String {
                return "ExtendBookShelf(bookShelf=$bookShelf, chapterId=$chapterId, chapterPosition=$chapterPosition, indexPosition=$indexPosition, chapterTitle=$chapterTitle, readTime=$readTime, favorite=$favorite, autoSubscribe=$autoSubscribe, favTime=$favTime, list=$list)"
        }

        /**
         * Every field compared here is a var, so changing one after the object is used as a hash
         * key or set member makes it unfindable there.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ExtendBookShelf) return false

                if (bookShelf != other.bookShelf) return false
                if (chapterId != other.chapterId) return false
                if (chapterPosition != other.chapterPosition) return false
                if (indexPosition != other.indexPosition) return false
                if (chapterTitle != other.chapterTitle) return false
                if (readTime != other.readTime) return false
                if (favorite != other.favorite) return false
                if (autoSubscribe != other.autoSubscribe) return false
                if (favTime != other.favTime) return false
                if (list != other.list) return false

                return true
        }

        override fun hashCode(): Int {
                var result = bookShelf.hashCode()
                result = 31 * result + chapterId
                result = 31 * result + chapterPosition
                result = 31 * result + indexPosition
                result = 31 * result + (chapterTitle?.hashCode() ?: 0)
                result = 31 * result + readTime.hashCode()
                result = 31 * result + (if (favorite) 1 else 0)
                result = 31 * result + (if (autoSubscribe) 1 else 0)
                result = 31 * result + favTime.hashCode()
                result = 31 * result + list.hashCode()
                return result
        }
}
