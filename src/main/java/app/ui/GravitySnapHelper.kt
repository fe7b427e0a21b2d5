package app.ui

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.core.text.TextUtilsCompat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

/**
 * SnapHelper implementation that allow snapping child views to a specific position of a
 * [LinearLayoutManager] based on arbitrary gravity start, end, top, bottom and center
 * respectively.
 */
class GravitySnapHelper : LinearSnapHelper {

  /**
   * Defines a particular anchor point and direction for the snap position.
   */
  private var gravity: Int
  /**
   * When false, findCenterView returns null once the edge item is visible, so no snap view is
   * chosen there.
   */
  private var includeLastItem: Boolean

  private var verticalHelper: OrientationHelper? = null
  private var horizontalHelper: OrientationHelper? = null
  private var recyclerView: RecyclerView? = null
  private var isRtl = false
  var isScrolling = false
  var snapPosition = 0

  private var millisecondsPerInch = 100f
  /**
   * -1 means unset. c limits a fling only when fixedFlingPosition or maxFlingFraction is set.
   */
  private var fixedFlingPosition = -1
  private var maxFlingFraction = -1f

  // Listener to determine if SnapHelper has reached target snap position or not,
  // so that we can trigger listener accurately
  private val scrollListener = SnapScrollListener(this)

  var snapListener: OnSnapListener? = null

  constructor(gravity: Int) {
    // Validation runs before the field is assigned, so an instance never holds an unsupported
    // gravity.
    validate(gravity)
    this@GravitySnapHelper.gravity = gravity

    includeLastItem = false
  }

  constructor(gravity: Int, includeLastItem: Boolean) {
    validate(gravity)
    this@GravitySnapHelper.gravity = gravity
    this@GravitySnapHelper.includeLastItem = includeLastItem
  }

  /**
   * Only START, END, TOP, BOTTOM and CENTER pass. Combined or absolute values such as LEFT or
   * CENTER_VERTICAL throw.
   */
  @Throws(IllegalArgumentException::class)
  private fun validate(gravity: Int) {
    if (gravity != Gravity.START && gravity != Gravity.END
        && gravity != Gravity.BOTTOM && gravity != Gravity.TOP
        && gravity != Gravity.CENTER) {
      throw IllegalArgumentException("Invalid gravity value. Use START " + "| END | BOTTOM | TOP | CENTER constants")
    }
  }

  @Throws(IllegalStateException::class)
  override fun attachToRecyclerView(recyclerView: RecyclerView?) {
    this.recyclerView?.removeOnScrollListener(scrollListener)
    if (recyclerView != null) {
      // Any existing fling listener is dropped before super.a runs.
      recyclerView.onFlingListener = null
      // isRtl is resolved only for START and END, and only here at attach. For other gravities it
      // stays false.
      if (gravity == Gravity.START || gravity == Gravity.END) {
        // 1 is the right-to-left layout direction
        isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1

      }
      // Global listener for snap position
      recyclerView.addOnScrollListener(
          scrollListener)
      this.recyclerView = recyclerView
    } else {
      this.recyclerView = null
    }
    super.attachToRecyclerView(recyclerView)
  }

  /**
   * Returns [dx, dy]. CENTER delegates to super. Other gravities give [0, 0] unless the manager is
   * a LinearLayoutManager.
   */
  override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
    val out: IntArray
    if (gravity == Gravity.CENTER) {
      out = super.calculateDistanceToFinalSnap(layoutManager, targetView)!!
    } else {
      out = IntArray(2)
      if (layoutManager is LinearLayoutManager) {
        when {
          layoutManager.canScrollHorizontally() ->
            if (isRtl && gravity == Gravity.END || !isRtl && gravity == Gravity.START) {
              val helper = getHorizontalHelper(layoutManager)
              val start = helper.getDecoratedStart(targetView)
              // With k() = 1000, a start of 300 stays 300, but a start of 600 becomes -400.
              out[0] = if (start >= helper.startAfterPadding / 2) {
                start - helper.startAfterPadding
              } else {
                start
              }
            } else {
              val helper = getHorizontalHelper(layoutManager)
              out[0] = distanceFromEdge(
                  targetView, helper)
            }
          layoutManager.canScrollVertically() ->
            if (gravity == Gravity.TOP) {
              val helper = getVerticalHelper(layoutManager)
              val start = helper.getDecoratedStart(targetView)
              out[1] = if (start >= helper.startAfterPadding / 2) {
                start - helper.startAfterPadding
              } else {
                start
              }
            } else {
              val helper = getVerticalHelper(layoutManager)
              out[1] = distanceFromEdge(
                  targetView, helper)
            }
        }
      }
    }
    return out
  }

  /**
   * verticalHelper and horizontalHelper are created lazily. Until one exists, or while no fling
   * limit is set, super decides.
   */
  override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
    if (recyclerView != null && (verticalHelper != null || horizontalHelper != null)
        && (fixedFlingPosition != -1 || maxFlingFraction != -1f)) {
      val out = IntArray(2)
      val scroller = Scroller(recyclerView!!.context, DecelerateInterpolator())
      val maxPos = calculateFinalPositionToSnap(recyclerView!!.height, recyclerView!!.width)
      // The Scroller clamps finalX and finalY to the range -maxPos..maxPos.
      scroller.fling(0, 0, velocityX, velocityY, -maxPos, maxPos, -maxPos, maxPos)

      out[0] = scroller.finalX
      out[1] = scroller.finalY
      return out
    } else {
      return super.calculateScrollDistance(velocityX, velocityY)
    }
  }


  /**
   * Returns null when the manager is not a RecyclerView.SmoothScroller.ScrollVectorProvider or no view is attached.
   */
  override fun createScroller(manager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
    return if (manager is RecyclerView.SmoothScroller.ScrollVectorProvider && recyclerView != null) {
      object : LinearSmoothScroller(recyclerView!!.context) {
        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
          if (recyclerView != null && recyclerView!!.layoutManager != null) {
            val snapDistances = this@GravitySnapHelper.calculateDistanceToFinalSnap(recyclerView!!.layoutManager!!, targetView)
            val dx = snapDistances!![0]
            val dy = snapDistances[1]

            // Duration comes from the larger of the two axis distances. A time of 0 adds no
            // action.
            val time = calculateTimeForDeceleration(max(abs(dx), abs(dy)))
            if (time > 0) {
              action.update(dx, dy, time, this.mDecelerateInterpolator)
            }
          }
        }

        /**
         * 100 ms per inch at 420 dpi gives about 0.238 ms per pixel.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
          return millisecondsPerInch / displayMetrics.densityDpi
        }
      }
    } else null

  }

  /**
   * TOP and BOTTOM use the vertical helper with START and END alignment. snapPosition is set to -1
   * when no view is chosen.
   */
  override fun findSnapView(manager: RecyclerView.LayoutManager): View? {
    val snapView: View?
    if (gravity == Gravity.CENTER) {
      snapView = if (manager.canScrollHorizontally()) {
        findCenterView(manager,
            getHorizontalHelper(manager), Gravity.CENTER)
      } else {
        findCenterView(manager,
            getVerticalHelper(manager), Gravity.CENTER)
      }
    } else if (gravity == Gravity.TOP) {
      snapView = findCenterView(manager,
          getVerticalHelper(manager), Gravity.START)
    } else if (gravity == Gravity.BOTTOM) {
      snapView = findCenterView(manager,
          getVerticalHelper(manager), Gravity.END)
    } else if (gravity == Gravity.START) {
      snapView = findCenterView(manager,
          getHorizontalHelper(manager), Gravity.START)
    } else if (gravity == Gravity.END) {
      snapView = findCenterView(manager,
          getHorizontalHelper(manager), Gravity.END)
    } else {
      snapView = null
    }

    snapPosition = if (snapView != null) {
      recyclerView!!.getChildAdapterPosition(snapView)
    } else {
      -1
    }

    return snapView
  }

  /**
   * The cached helper is reused only while its layoutManager is this same manager instance.
   */
  private fun getVerticalHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
    if (verticalHelper == null || verticalHelper!!.layoutManager !== manager) {
      verticalHelper = OrientationHelper.createVerticalHelper(manager)
    }
    return verticalHelper!!
  }

  private fun getHorizontalHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
    if (horizontalHelper == null || horizontalHelper!!.layoutManager !== manager) {
      horizontalHelper = OrientationHelper.createHorizontalHelper(manager)
    }
    return horizontalHelper!!
  }

  /**
   * Returns null when there are no children, when the manager is not linear, or when the edge is
   * reached and includeLastItem is false.
   */
  private fun findCenterView(manager: RecyclerView.LayoutManager,
      helper: OrientationHelper, align: Int): View? {
    val childCount = manager.childCount
    if (childCount == 0) {
      return null
    }

    if (manager !is LinearLayoutManager) {
      return null

    }

    val layoutManager = manager as LinearLayoutManager?
    //if we are at the end and listener is added, no need to call listener
    val reverseLayout = layoutManager!!.reverseLayout

    var lastItemVisible = false
    // For a start-like gravity in the layout's own direction, the edge is reached when findLastCompletelyVisibleItemPosition() is the
    // last index.
    if (!reverseLayout && gravity == Gravity.START
        || reverseLayout && gravity == Gravity.END
        || !reverseLayout && gravity == Gravity.TOP
        || reverseLayout && gravity == Gravity.BOTTOM) {
      if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
        lastItemVisible = true
      }
    } else if (gravity == Gravity.CENTER) {
      // call listener in center gravity only when both edges are visible
      if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ||
          layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
        lastItemVisible = true
      }
    } else {
      // end, bottom
      if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
        lastItemVisible = true
      }
    }
    if (lastItemVisible && !includeLastItem) {
      return null
    }

    var closestChild: View? = null
    var absClosest = Integer.MAX_VALUE
    val center: Int
    // The reference center depends on whether the manager clips to padding.
    if (manager.clipToPadding) {
      center = helper.startAfterPadding + helper.totalSpace / 2
    } else {
      center = helper.end / 2
    }
    for (i in 0 until childCount) {
      val child = manager.getChildAt(i)
      var absDistance = Integer.MAX_VALUE
      /**
       * When we don't align element to center we need to get how far are we from start
       * position of the target view. In RTL it should be other side. Relative position is
       * for making it more generic so it can be applied for both vertical and horizontal and
       * RTL support.
       */
      if (align == Gravity.START && !isRtl || align == Gravity.END && isRtl) {
        absDistance = Math.abs(helper.getDecoratedStart(child))
      } else if (align == Gravity.START && isRtl || align == Gravity.END && !isRtl) {
        absDistance = Math.abs(helper.getDecoratedEnd(child) - helper.end)
      } else {
        val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
        absDistance = Math.abs(childCenter - center)
      }

      // Strict less-than, so on a tie the earlier child is kept.
      if (absDistance < absClosest) {
        absClosest = absDistance
        closestChild = child
      }
    }
    return closestChild
  }

  /**
   * With f() = 1000 and g() = 100, the threshold is 550. A b() of 700 gives -300, and a b() of 400
   * gives 300.
   */
  private fun distanceFromEdge(targetView: View, helper: OrientationHelper): Int {
    val start = helper.getDecoratedEnd(targetView)
    return if (start >= helper.end - (helper.end - helper.endAfterPadding) / 2) {
      helper.getDecoratedEnd(targetView) - helper.end
    } else {
      start - helper.endAfterPadding
    }
  }

  /**
   * Calculates the desired final position to fit snap target correctly. It is used for limiting
   * fling distance.
   *
   * @param recyclerViewHeight height of the attached RecyclerView
   * @param recyclerViewWidth  width of the attached RecyclerView
   * @return the maximum fling distance
   */
  private fun calculateFinalPositionToSnap(recyclerViewHeight: Int,
      recyclerViewWidth: Int): Int {
    // Integer.MAX_VALUE means no limit. maxFlingFraction wins over fixedFlingPosition, and the
    // vertical helper is checked first. For example, a height of 2000 with a fraction of 0.5 gives
    // 1000.
    var distanceToTravel = Integer.MAX_VALUE
    if (maxFlingFraction != -1f) {
      if (verticalHelper != null) {
        distanceToTravel = (recyclerViewHeight * maxFlingFraction).toInt()
      } else if (horizontalHelper != null) {
        distanceToTravel = (recyclerViewWidth * maxFlingFraction).toInt()
      }
    } else {
      if (fixedFlingPosition != -1) {
        distanceToTravel = fixedFlingPosition
      }
    }

    return distanceToTravel
  }

  /**
   * Interface definition for a callback to be invoked when target snap position is reached
   */
  interface OnSnapListener {
    /**
     * Callback method to be invoked when target snap position is reached
     */
    fun onSnap()
  }

}
