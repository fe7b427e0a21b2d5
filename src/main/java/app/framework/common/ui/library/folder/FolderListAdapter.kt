/*
 * Binds each folder row to its name and to a book-count line formatted from the book_total string.
 */
package app.framework.common.ui.library.folder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

class FolderListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_collection) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items must be FolderInfo; any other type in the data fails here with a
        // ClassCastException.
        val folderInfo = item as FolderInfo
        helper.setText(R.id.collection_name, folderInfo.folderName)
            .setText(
                R.id.collection_book_num,
                String.format(mContext.getString(R.string.book_total), folderInfo.folderSize)
            )
    }
}
