/*
 * Adapts a mutable chapter list into catalog rows for an AdapterView, recycling each row through a
 * Holder stored in the view's tag. For each row, getView colours the title by whether the chapter
 * counts as read and shows a lock or unlock icon from the chapter's vip flag, the purchased set
 * and allUnlocked. The caller fills readChapterIds, purchasedIds and allUnlocked and must refresh
 * the list itself, because no notify method is called here.
 */
package app.framework.common.ui.bookdetail.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import app.model.Chapter

import com.ficcaopop.com.R

class CatalogAdapter(
    val context: Context,
    val chapters: MutableList<Chapter>
) : BaseAdapter() {
    /**
     * The read check looks up the chapter id's string form, so entries here should be strings.
     */
    val readChapterIds: MutableSet<Any> = LinkedHashSet()
    /**
     * The purchase check looks up the chapter id as it is, not its string form.
     */
    val purchasedIds: MutableSet<Any> = LinkedHashSet()
    /**
     * When true, every row shows the unlock icon, even rows whose vip flag is not 1.
     */
    var allUnlocked: Boolean = false
    override fun getItemId(position: Int): Long {
        return chapters[position].id.toLong()
    }

    override fun getView(position: Int, itemView: View?, viewGroup: ViewGroup): View {
        // A recycled view already carries its Holder, so the tag is set only when a row is newly
        // inflated.
        val view =
            itemView ?: LayoutInflater.from(context).inflate(R.layout.item_book_index, viewGroup, false)
                .also { it.tag = Holder(it) }
        val chapter = chapters[position]
        (view.tag as Holder).let { holder ->

            holder.title.text = chapter.title
            // Read chapters get the 333333 colour and all others get A3A1A6.
            holder.title.setTextColor(
                if (readChapterIds.contains(chapter.id.toString())) ContextCompat.getColor(context, R.color.color_333333) else ContextCompat.getColor(
                    context, R.color.color_A3A1A6
                )
            )
            // For a vip chapter in a locked book, a purchased chapter shows only the unlock icon
            // and an unpurchased one shows only the lock icon.
            if(chapter.vip==1&&!allUnlocked){
                if(purchasedIds.contains(chapter.id)){
                    holder.unlockIcon.visibility= View.VISIBLE
                    holder.lockIcon.visibility= View.GONE
                }else{
                    holder.unlockIcon.visibility= View.GONE
                    holder.lockIcon.visibility= View.VISIBLE
                }
            }else if(allUnlocked){
                holder.unlockIcon.visibility= View.VISIBLE
                holder.lockIcon.visibility= View.GONE
            }else{
                // For a non-vip chapter in a locked book, both icons are hidden.
                holder.unlockIcon.visibility= View.GONE
                holder.lockIcon.visibility= View.GONE
            }
        }
        return view
    }

    override fun getItem(position: Int): Any {
        return chapters[position]
    }

    override fun getCount(): Int {
        return chapters.size
    }

    /**
     * Each lookup uses !!, so a layout missing any of these ids throws when the row is first
     * inflated.
     */
    class Holder(itemView: View) {
        val title:TextView=itemView.findViewById(R.id.item_index_name)!!
        val lockIcon: AppCompatImageView = itemView.findViewById(R.id.item_vip_lock)!!
        val unlockIcon: AppCompatImageView = itemView.findViewById(R.id.item_vip_unlock)!!
    }
}
