/*
 * Binds each tag string in the list to the tag text view of one item_book_detail_tag row.
 */
package app.framework.common.ui.bookdetail.tag

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

class BookDetailTagAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_book_detail_tag) {
    override fun convert(holder: BaseViewHolder, s: String) {
        holder.setText(R.id.tag, s)
    }
}
