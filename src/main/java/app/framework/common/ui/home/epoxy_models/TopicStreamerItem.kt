/*
 * FrameLayout that shows a topic banner, with a cover image loaded by Glide and a title. Taps are
 * reported to listener together with posId. Both recommendBanner and posId must be set before
 * bindBanner or a tap. dispatchVisibility turns numeric codes into visibleChangeListener calls.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.StoreTopicItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ficcaopop.com.R
import app.model.StoreRecommendBanner
import java.util.Objects

class TopicStreamerItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val VIEW_TYPE = 0
    }

    var listener: ((String, StoreRecommendBanner) -> Unit)? = null

    var visibleChangeListener: ((Boolean, StoreRecommendBanner) -> Unit)? = null

    private val binding: StoreTopicItemBinding by lazy {
        StoreTopicItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
    lateinit var recommendBanner: StoreRecommendBanner

    lateinit var  posId: String

    // Only evaluates the binding and the identity hash; nothing is printed.
    fun logState() {
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    /**
     * Only code 5 (true) and code 6 (false) notify visibleChangeListener, and both need
     * recommendBanner to be set. Codes 1 to 6 read binding.root, which inflates the lazy binding.
     * Code 0 reads rootView instead, and any other code does nothing.
     */
    fun dispatchVisibility(visibility: Int) {
        when (visibility) {
            0 -> {
                Objects.toString(rootView)
            }

            1 -> {
                Objects.toString(binding.root)
            }

            2 -> {
                Objects.toString(binding.root)
            }

            3 -> {
                Objects.toString(binding.root)
            }

            4 -> {
                Objects.toString(binding.root)
            }

            5 -> {
                visibleChangeListener?.invoke(true, recommendBanner)
                Objects.toString(binding.root)
            }

            6 -> {
                visibleChangeListener?.invoke(false, recommendBanner)
                Objects.toString(binding.root)
            }

            else -> {
            }
        }
    }

    fun bindBanner() {
        // One placeholder covers both loading and a failed load, and the cross-fade animates the
        // swap to the loaded image.
        Glide.with(binding.cover.context).load(recommendBanner.img)
            .placeholder(R.drawable.banner_placeholder).error(R.drawable.banner_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        binding.topicName.text = recommendBanner.title

        // The whole view is the click target. posId and recommendBanner are read at tap time, not
        // at bind time.
        setOnClickListener {
            listener?.invoke(posId, recommendBanner)
        }
    }
}
