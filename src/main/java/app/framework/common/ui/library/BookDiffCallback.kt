/*
 * Lets DiffUtil compare two snapshots of shelf entries. An entry with bookId 0 acts as a folder
 * whose list holds its books. Rows match by bookShelf.tId, and their contents are compared field
 * by field, with extra folder checks. getChangePayload gives RecyclerView a small code for the
 * folder-name and update-state cases so it can do a partial rebind.
 */
package app.framework.common.ui.library

import androidx.recyclerview.widget.DiffUtil
import app.model.ExtendBookShelf

class BookDiffCallback(
    private val oldList: List<ExtendBookShelf>,
    private val newList: List<ExtendBookShelf>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the tId alone, so an entry keeping its tId is rebound in place even if its
        // other fields change.
        return oldList[oldItemPosition].bookShelf.tId == newList[newItemPosition].bookShelf.tId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldBook = oldList[oldItemPosition]
        val newBook = newList[newItemPosition]
        var contentSame = oldBook.bookShelf.bookId == newBook.bookShelf.bookId
        contentSame = contentSame and (oldBook.list.size == newBook.list.size)
        contentSame = contentSame and (oldBook.bookShelf.bookUpdateState == newBook.bookShelf.bookUpdateState)
        // The folder name only counts when both sides are folders.
        if (oldBook.bookShelf.bookId == 0 && newBook.bookShelf.bookId == 0) {
            contentSame = contentSame and (oldBook.bookShelf.folderName == newBook.bookShelf.folderName)
        }
        contentSame = contentSame and (oldBook.indexPosition == newBook.indexPosition)
        contentSame = contentSame and (oldBook.bookShelf.badgeText == newBook.bookShelf.badgeText)
        contentSame = contentSame and (oldBook.bookShelf.badgeColor == newBook.bookShelf.badgeColor)
        // The equal-size check keeps newBook.list[index] in range. With unequal sizes, contentSame
        // is already false from the size comparison.
        if(oldBook.list.size == newBook.list.size && oldBook.bookShelf.bookId == 0 && newBook.bookShelf.bookId == 0){
            oldBook.list.forEachIndexed { index, extendBookShelf  ->
                val newBookOrder = newBook.list[index].bookShelf.order
                if(extendBookShelf.bookShelf.order != newBookOrder){
                    contentSame = false
                }
            }
        }

        return contentSame
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldBook = oldList[oldItemPosition].bookShelf
        val newBook = newList[newItemPosition].bookShelf
        // This check runs first, so a renamed folder yields 2 even if its update state also
        // changed. Otherwise the result is 3 for an update-state change, or null.
        if (oldBook.bookId == 0 && newBook.bookId == 0 && (oldBook.folderName != newBook.folderName)) {
            return 2
        }
        return if (oldBook.bookUpdateState != newBook.bookUpdateState) 3 else null
    }

}
