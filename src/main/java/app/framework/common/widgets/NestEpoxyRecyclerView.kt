/*
 * Keeps a parent scroll container from taking gestures that begin on a carousel row, while letting
 * clearly horizontal swipes elsewhere pass up to the parent. dispatchTouchEvent makes the decision
 * on each down and move event. The disallowIntercept field records what nested children asked for
 * through requestDisallowInterceptTouchEvent, so a child's request during one event shapes the
 * decision on the next move.
 */
package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import app.framework.common.ui.home.epoxy_models.CarouselNoSnapModel_
import app.framework.common.ui.home.epoxy_models.CarouselPagerSnapModel_
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder

class NestEpoxyRecyclerView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context, attrs) {

    private var downX = 0
    private var downY = 0
    private var disallowIntercept = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                disallowIntercept = false
                // requestParentIntercept passes its flag straight on as the parent's disallow
                // flag. So true here stops the parent from intercepting at the start of every
                // gesture, and the recorded child flag is cleared for the new gesture.
                requestParentIntercept(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val gapX = Math.abs(moveX - downX)
                val gapY = Math.abs(moveY - downY)
                // The row is looked up at the down point, not the current point, so a gesture
                // keeps its carousel rule even after the finger leaves that row.
                val view = findChildViewUnder(downX.toFloat(), downY.toFloat())
                if (view != null && getChildViewHolder(view) is EpoxyViewHolder) {
                    val holder = getChildViewHolder(view) as EpoxyViewHolder

                    if (holder.model is CarouselNoSnapModel_) {
                        requestParentIntercept(true)
                        return super.dispatchTouchEvent(ev)
                    }
                }

                if (view != null && getChildViewHolder(view) is EpoxyViewHolder) {
                    val holder = getChildViewHolder(view) as EpoxyViewHolder

                    if (holder.model is CarouselPagerSnapModel_) {
                        requestParentIntercept(true)
                        return super.dispatchTouchEvent(ev)
                    }
                }
                //let parent intercept
                if (gapX > 2 * gapY && !disallowIntercept) {
                    requestParentIntercept(false)
                } else {
                    requestParentIntercept(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                requestParentIntercept(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        this.disallowIntercept = disallowIntercept
    }

    private fun requestParentIntercept(intercept: Boolean) {
        parent.requestDisallowInterceptTouchEvent(intercept)
    }
}
