/*
 * Supplies chapter rows to a list and recycles each row's views through a holder kept in the
 * view's tag. The caller fills items, the id sets and the flags, and every row is styled from
 * them. The title color depends on whether the chapter is the current one, has been read, or
 * neither, shaded by darkTheme, while the divider color follows nightMode. Rows whose vip is
 * nonzero also show a lock or unlock icon.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ficcaopop.com.R
import group.deny.reader.config.OptionConfig
import app.model.Chapter

class ChapterIndexAdapter(
        val context: Context,
        mSetting: OptionConfig
) : BaseAdapter() {
    var nightMode = false
    val items = ArrayList<Chapter>()
    /**
     * Ids are kept as strings, so each lookup converts the Int chapter id with toString, and only
     * entries in that exact decimal form match.
     */
    val readChapterIds = LinkedHashSet<String>()
    /**
     * Compared directly with Chapter.id, and not consulted at all while allUnlocked is true.
     */
    val unlockedChapterIds = HashSet<Int>()
    var currentChapterId = 0
    var allUnlocked = false
    var darkTheme = false

    override fun getItem(position: Int): Chapter {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // The row id is the chapter id, so two chapters with the same id give the same item id.
        return getItem(position).id.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val holder: Holder
        // Only a fresh row is inflated and given a holder; a recycled row reuses the holder from
        // its tag, so every property set below must be set again on each call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_reader_index, parent, false)
            holder = Holder(view)
            view.tag = holder
        } else {
            holder = view.tag as Holder
        }
        val item = getItem(position)
        val id = item.id
        val name = item.title
        val vip = item.vip

        holder.nameView.text = name
        if (nightMode) {
            holder.divider.setBackgroundResource(R.color.color_EDEDED)
        } else {
            holder.divider.setBackgroundResource(R.color.color_1Afff)
        }
        when {
            id == currentChapterId -> // current
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            readChapterIds.contains(id.toString()) -> // read
                if (darkTheme) {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_99fff))
                } else {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                }
            darkTheme -> {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_4dfff))
            }
            else -> {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_4d000))
            }
        }
        // The icon image is only set for nonzero vip; for vip 0 a recycled image is left in place
        // but hidden by the visibility line below.
        if (vip != 0) {
            if (allUnlocked || unlockedChapterIds.contains(id)) {
                if (darkTheme) {
                    holder.vipIcon.setImageResource(R.drawable.ic_unlock_vip_darktheme)
                } else {
                    holder.vipIcon.setImageResource(R.drawable.ic_unlock_vip)
                }
            } else {
                if (darkTheme) {
                    holder.vipIcon.setImageResource(R.drawable.ic_lock_vip_darktheme)
                } else {
                    holder.vipIcon.setImageResource(R.drawable.ic_lock_vip)
                }
            }
        }
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
        holder.vipIcon.visibility = if (vip == 0) View.INVISIBLE else View.VISIBLE
        return view
    }

    class Holder(view: View) {
        /**
         * requireViewById throws if the inflated layout lacks this id.
         */
        val nameView: CheckedTextView = view.requireViewById(R.id.reader_index_name)
        val vipIcon: ImageView = view.requireViewById(R.id.reader_index_vip)
        val divider: View = view.requireViewById(R.id.reader_index_line)
    }
}
