/*
 * Fills the shelf's empty view with a recommendation. Its name becomes the title text, and its
 * books go into a horizontal Epoxy list. That list is kept on the fragment, tracked for
 * impressions, snapped to the center, and given models from RecommendModelsLambda. When the
 * adapter has no empty view, nothing happens.
 */
package app.framework.common.ui.library

import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Recommend
import app.ui.GravitySnapHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ficcaopop.com.R

internal class EnsureSubscribeRecommendList(
    private val fragment: LibraryFragment,
) : Function1<Recommend, Unit> {
    override fun invoke(it: Recommend) {
        fragment.mAdapter.emptyView?.also { emptyView ->
            emptyView.findViewById<TextView>(R.id.state_empty_recommend_title)?.text = it.name
            emptyView.findViewById<EpoxyRecyclerView?>(R.id.state_empty_recommend).also { recyclerView ->
                fragment.epoxyRecyclerView = recyclerView
                if (recyclerView != null) {
                    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    // An item counts as partially seen once 75 percent of it is visible.
                    fragment.epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
                    fragment.epoxyVisibilityTracker.attach(recyclerView)
                    // The adapter is removed as soon as the list detaches from the window, with a
                    // delay of zero milliseconds.
                    recyclerView.setRemoveAdapterWhenDetachedFromWindow(true)
                    recyclerView.setDelayMsWhenRemovingAdapterOnDetach(0)
                    GravitySnapHelper(Gravity.CENTER).also { helper ->
                        helper.attachToRecyclerView(recyclerView)
                    }
                    // The list's models: one item per recommended book.
                    recyclerView.withModels(RecommendModelsLambda(it, fragment))
                }
            }
        }
    }
}
