/*
 * Shows the chosen feedback images as thumbnails, plus an "add" tile, in one list. View type 0 is
 * a picked image and type 1 is the add entry. The adapter appends the add entry when it is built,
 * so a fresh adapter holds only that tile. Only type 0 rows get bound, with the image URI loaded
 * by Glide.
 */
package app.framework.common.ui.feedback.submit

import com.bumptech.glide.Glide

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ficcaopop.com.R

class SubmitFeedBackImgAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {

  class ItemImg(var uri: Uri) : MultiItemEntity {
    override fun getItemType() = 0
  }

  class AddItem : MultiItemEntity {
    override fun getItemType() = 1
  }

  /**
   * This is one shared instance, so SubmitFeedBackCallbacks can check whether the add tile is in
   * the list with data.contains(addItem) and re-append it after a removal.
   */
  val addItem = AddItem()

  init {
    addItemType(0, R.layout.item_feed_back_img)
    addItemType(1, R.layout.item_feed_back_add)
    addData(addItem)
  }

  override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
    when (helper.itemViewType) {
      0 -> {
        val url: Uri = (item as ItemImg).uri
        // Routes taps on the remove button to the fragment's onItemChildClick, which drops the row
        // and restores the add tile when there are fewer than 4 rows.
        helper.addOnClickListener(R.id.item_feed_back_img_remove)

        val img = helper.getView<ImageView>(R.id.item_feed_back_img)

        // Shows a placeholder, then a 150x150 center-cropped bitmap with a 300 ms crossfade.
        Glide.with(mContext).asBitmap()
            .load(url)
            .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.bg_boxing_default_image).centerCrop().override(150, 150))
            .transition(BitmapTransitionOptions.withCrossFade(300))
            .into(img)

      }
    }
  }
}
