/*
 * Handles taps on the feedback image list. The add tile opens picture selection. On API 23 and up
 * it first requests permissions with request code 1 if checkeAndGetPermissionAble returns false.
 * An image row opens a preview of every picked image.
 */
package app.framework.common.ui.feedback.submit

import android.os.Build
import android.view.View
import app.framework.common.ui.feedback.preview.PreviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener

class SubmitFeedBackItemClickListener(val fragment: SubmitFeedBackFragment) : OnItemClickListener() {
	override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
		when (val item = (adapter.data[i] as MultiItemEntity)) {
			is SubmitFeedBackImgAdapter.AddItem -> {
				when {
					// Below API 23 the picker opens without any runtime permission request.
					Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
						fragment.openPictureSelectionPage()
					}
					else -> {
						if (fragment.checkeAndGetPermissionAble()) {
							fragment.openPictureSelectionPage()
						} else {
							// Copies permissionList into fragment.array because requestPermissions
							// takes an array.
							fragment.array = arrayOfNulls(fragment.permissionList.size)
							fragment.permissionList.forEachIndexed { index, permission ->
								fragment.array[index] = permission
							}
							fragment.requestPermissions(fragment.array, 1)
						}
					}
				}
			}
			is SubmitFeedBackImgAdapter.ItemImg -> {
				val imgs = (fragment.mViewImgAdapter.data.filterIsInstance<SubmitFeedBackImgAdapter.ItemImg>()
					.map { it.uri.toString() })
				// i is a position among all adapter rows, but imgs holds only image rows. The two
				// line up only while the add tile comes after every image.
				PreviewActivity.launch(
					fragment.requireContext(),
					imgs.toTypedArray(),
					i
				)
			}
		}
	}
}
