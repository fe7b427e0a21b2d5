/*
 * Drives a StatusLayout between loading, content, empty, empty-with-recommendations and error
 * states, and fills those state views with text, images and listeners. Each call is null-safe on
 * statusLayout, so every method does nothing once the layout is gone. The set and with methods
 * return this for chaining. bindLifecycle registers the helper as a lifecycle observer, and
 * ON_DESTROY then unregisters it and drops the layout.
 */
package app.framework.common.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R

class DefaultStateHelper(var statusLayout: StatusLayout? = null) :
    LifecycleEventObserver {

    /**
     * Only the most recent owner passed to bindLifecycle is kept. That owner is the one
     * unregistered on destroy.
     */
    private var owner: LifecycleOwner? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner?.lifecycle?.removeObserver(this)
            statusLayout = null
        }
    }

    fun showLoading() {
        statusLayout?.showLoading()
    }

    fun showContent() {
        statusLayout?.switchState(StatusLayout.State.CONTENT, false)
    }

    fun showEmpty() {
        statusLayout?.switchState(StatusLayout.State.EMPTY, false)
    }

    fun showEmptyRecommend() {
        statusLayout?.switchState(StatusLayout.State.EMPTY_RECOMMEND, false)
    }

    fun showError() {
        statusLayout?.switchState(StatusLayout.State.ERROR, false)
    }

    /**
     * Returns this, so it can be chained after the constructor.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner): DefaultStateHelper {
        owner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    fun setEmptyContent(emptyImageRes: Int, emptyTextString: String?): DefaultStateHelper {
        // The ids must resolve to a TextView and an ImageView inside the EMPTY state view.
        // Otherwise the casts throw.
        statusLayout?.apply {
            (getStateView(StatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView).setText(
                emptyTextString
            )
            (getStateView(
                StatusLayout.State.EMPTY,
                R.id.state_empty_image
            ) as ImageView).setImageResource(emptyImageRes)
        }
        return this
    }

    fun setEmptyRecommendContent(
        emptyDesc: String?,
        recommendTitle: String,
        layoutManager: RecyclerView.LayoutManager?,
        adapter: RecyclerView.Adapter<*>,
        onItemClickListener: OnItemClickListener?,
        itemDecoration: RecyclerView.ItemDecoration?
    ): DefaultStateHelper {
        // Fills the EMPTY_RECOMMEND state: the description, a title, a recycler view with the
        // given manager and adapter, and a fixed empty image.
        statusLayout?.apply {
            (getStateView(StatusLayout.State.EMPTY_RECOMMEND, R.id.state_empty_desc) as TextView).setText(
                emptyDesc
            )
            (getStateView(
                StatusLayout.State.EMPTY_RECOMMEND,
                R.id.state_empty_recommend_title
            ) as TextView).setText(recommendTitle)

            val recommendRecyclerView = (getStateView(
                StatusLayout.State.EMPTY_RECOMMEND,
                R.id.state_empty_recommend
            ) as RecyclerView)
            recommendRecyclerView.setNestedScrollingEnabled(false)
            recommendRecyclerView.setLayoutManager(layoutManager)
            recommendRecyclerView.setAdapter(adapter)
            // addItemDecoration appends to the list, so calling this method twice adds the
            // decoration twice.
            itemDecoration?.let(recommendRecyclerView::addItemDecoration)

            (getStateView(
                StatusLayout.State.EMPTY_RECOMMEND,
                R.id.state_empty_image
            ) as ImageView).setImageResource(R.drawable.img_list_empty_state)
            // BRVAH 3 takes the item click listener on the adapter.
            (adapter as? BaseQuickAdapter<*, *>)?.setOnItemClickListener(onItemClickListener)
        }

        return this
    }

    /**
     * The retry view is cast to TextView and given the listener. A null listener clears it.
     */
    fun setErrorContent(errorTextString: String?, retryCLickListener: View.OnClickListener?): DefaultStateHelper {
        statusLayout?.apply {
            (getStateView(StatusLayout.State.ERROR, R.id.state_error_desc) as TextView).setText(
                errorTextString
            )
            (getStateView(
                StatusLayout.State.ERROR,
                R.id.state_error_image
            ) as ImageView).setImageResource(R.drawable.img_error_state)
            (getStateView(StatusLayout.State.ERROR, R.id.state_error_retry) as TextView).setOnClickListener(
                retryCLickListener
            )
        }
        return this
    }

    /**
     * Unlike setErrorContent, this changes only the description text and returns nothing.
     */
    fun setErrorDesc(errorTextString: String?) {
        statusLayout?.let {
            val tv = it.getStateView(StatusLayout.State.ERROR, R.id.state_error_desc) as TextView
            tv.text = errorTextString
        }
    }

    /**
     * Same effect as setErrorContent, under a chaining name.
     */
    fun withErrorContent(errorTextString: String?, retryCLickListener: View.OnClickListener?): DefaultStateHelper {
        setErrorContent(errorTextString, retryCLickListener)
        return this
    }

}
