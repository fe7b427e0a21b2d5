/*
 * Lets the user drag shelf cards in four directions and reports where a finished drag landed.
 * onSelectedChanged stores the action state and animates the lifted card. The first onMove of a
 * drag records the start position, and every onMove shifts the adapter's mData and records the
 * latest target. When the state returns to idle, the card is reset, and if start and target
 * differ, listener.onChapterChanged receives both positions and folderName. Only
 * LibrarySelectAdapter and LibraryFolderBookAdapter have their data reordered; for any other
 * adapter, only the positions are tracked.
 */
package app.framework.common.ui.library

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Collections
import app.model.ExtendBookShelf

class CardItemTouchHelperCallback(
    private val adapter: BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>,
    val listener: LibraryUpdateListener,
) : ItemTouchHelper.Callback() {
    private var selectedView: View? = null
    private var dragStartPosition: Int = 0
    private var targetPosition: Int = 0
    private var actionState: Int = 0
    /**
     * The caller sets this to the open folder's name, and it is passed unchanged to
     * onChapterChanged.
     */
    var folderName: String = ""

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The swipe flags are zero, so swiping is disabled and onSwiped has nothing to do.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        if (adapter is LibrarySelectAdapter) {
            val mData = adapter.mData

            // Adjacent swaps move the dragged item one slot at a time and keep the rest in order.
            // Moving 2 to 5 swaps (2,3), (3,4) and (4,5), so the item lands at 5 and the items
            // formerly at 3–5 each move up one.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mData, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mData, i, i - 1)
                }
            }

            adapter.notifyItemMoved(fromPosition, toPosition)
        } else if (adapter is LibraryFolderBookAdapter) {
            val mData = adapter.mData

            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mData, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mData, i, i - 1)
                }
            }

            adapter.notifyItemMoved(fromPosition, toPosition)
        }

        // actionState is DRAG only until the first move of a drag, because it is reset here. That
        // lets dragStartPosition keep the original slot while targetPosition follows every later
        // move.
        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
            dragStartPosition = fromPosition
            this.actionState = 0
        }
        // targetPosition is overwritten on each move, so after the drop it holds the final slot.
        targetPosition = toPosition
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No action when swiped
    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(holder, actionState)
        // This is stored before the branches so the next onMove can tell that a drag has just
        // begun.
        this.actionState = actionState
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
            // Start dragging: enlarge and lift the item
            selectedView = holder.itemView
            // Scales the card to 105% on both axes and shifts it down 10 px, each over 200 ms.
            ObjectAnimator.ofFloat(selectedView, View.SCALE_X, 1.0f, 1.05f).apply {
                duration = 200
                start()
            }
            ObjectAnimator.ofFloat(selectedView, View.SCALE_Y, 1.0f, 1.05f).apply {
                duration = 200
                start()
            }
            ObjectAnimator.ofFloat(selectedView, View.TRANSLATION_Y, 0f, 10f).apply {
                duration = 200
                start()
            }
            // The listener is refreshed both when a drag starts and when it ends.
            listener.onRefresh()
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Stop dragging: reset appearance
            selectedView?.let {
                ObjectAnimator.ofFloat(it, View.SCALE_X, 1.0f, 1.0f).apply {
                    duration = 200
                    start()
                }
                ObjectAnimator.ofFloat(selectedView, View.SCALE_Y, 1.0f, 1.0f).apply {
                    duration = 200
                    start()
                }
                ObjectAnimator.ofFloat(selectedView, View.TRANSLATION_Y, 0f, 0f).apply {
                    duration = 200
                    start()
                }

                listener.onRefresh()

                // A card dropped back on its starting slot reports nothing.
                if(dragStartPosition != targetPosition) {
                    listener.onChapterChanged(dragStartPosition,targetPosition, folderName)
                }
                // The positions and state are cleared so the next drag starts fresh.
                dragStartPosition = 0
                targetPosition = 0
                this.actionState = 0
            }
        }
    }
}
