package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ficcaopop.com.R
import java.util.EnumMap

/**
 * Frame that shows its own children as the content, or one of the state views (loading, empty,
 * empty with recommends, error) laid over them. Each state view is inflated the first time it is
 * asked for, so getStateView can be used to fill it before it shows.
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { CONTENT, LOADING, EMPTY, EMPTY_RECOMMEND, ERROR }

    var state: State = State.CONTENT
        private set

    private val stateViews = EnumMap<State, View>(State::class.java)

    fun showLoading() {
        switchState(State.LOADING, false)
    }

    /**
     * Shows the given state. CONTENT shows the children the layout was given; every other state
     * hides them behind its own view. With animate the new view fades in.
     */
    fun switchState(newState: State, animate: Boolean) {
        state = newState
        val stateView = if (newState == State.CONTENT) null else obtainStateView(newState)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStateView = stateViews.containsValue(child)
            child.visibility = when {
                newState == State.CONTENT -> if (isStateView) View.GONE else View.VISIBLE
                child === stateView -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (animate && stateView != null) {
            stateView.alpha = 0f
            stateView.animate().alpha(1f).setDuration(200).start()
        }
    }

    /** The view with [id] inside the view of [state] (the state view itself for its own id). */
    fun getStateView(state: State, id: Int): View {
        val stateView = obtainStateView(state)
        return stateView.findViewById(id) ?: stateView
    }

    /** The view of the empty-with-recommendations state (inflated on first use). */
    val emptyRecommendView: View? get() = obtainStateView(State.EMPTY_RECOMMEND)

    private fun obtainStateView(state: State): View =
        stateViews.getOrPut(state) {
            val layout = when (state) {
                State.LOADING -> R.layout.status_layout_loading
                State.EMPTY -> R.layout.status_layout_empty
                State.EMPTY_RECOMMEND -> R.layout.status_layout_empty_recommend
                else -> R.layout.status_layout_error
            }
            LayoutInflater.from(context).inflate(layout, this, false).also {
                it.visibility = View.GONE
                addView(it)
            }
        }
}
