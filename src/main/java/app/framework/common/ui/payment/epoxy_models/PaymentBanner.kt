/*
 * Epoxy view that shows one promotional image for an ActOperation inside a FrameLayout. Its layout
 * is inflated lazily on first use of binding. After Epoxy has set the props, loadBanner loads
 * act.image with Glide and sets the image's click handler. Separately, dispatchEvent receives
 * Epoxy visibility state changes and passes some of them on to visibleChangeListener.
 */
package app.framework.common.ui.payment.epoxy_models

import com.bumptech.glide.Glide

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnVisibilityStateChanged
import com.ficcaopop.com.R
import app.ui.binding.PaymentOperationBannerBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.ActOperation
import java.util.Objects

@ModelView
class PaymentBanner @JvmOverloads constructor(
    context: Context) :
    FrameLayout(context, null, 0) {
    /**
     * Inflated once, on first access, with attachToRoot false and then added by hand, so the
     * inflated row becomes a child of this FrameLayout.
     */
    private val binding: PaymentOperationBannerBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_header_new, this, false)
        addView(view)
        PaymentOperationBannerBinding.bind(view)
    }
    /**
     * Receives true or false from dispatchEvent; when it is null, visibility changes are dropped.
     */
    @ModelProp
    var visibleChangeListener: ((Boolean) -> Unit)? = null
    @ModelProp
    lateinit var act : ActOperation
    @ModelProp
    var listener: (() -> Unit)? = null

    // States 5 and 6 report the banner becoming visible or hidden.
    @OnVisibilityStateChanged
    fun dispatchEvent(eventType: Int) {
        // Every branch except 0 reads binding, so any of those states forces the lazy inflation if
        // it has not yet happened. Values outside 0 to 6 match no branch and do nothing.
        when (eventType) {
            0 -> {
                Objects.toString(rootView)
            }
            1 -> {
                Objects.toString(binding.rootView)
            }
            2 -> {
                Objects.toString(binding.rootView)
            }
            3 -> {
                Objects.toString(binding.rootView)
            }
            4 -> {
                Objects.toString(binding.rootView)
            }
            5 -> {
                Objects.toString(binding.rootView)
                visibleChangeListener?.invoke(true)
            }
            6 -> {
                Objects.toString(binding.rootView)
                visibleChangeListener?.invoke(false)
            }
        }
    }

    /**
     * Runs after Epoxy has applied every prop, so act must be set by then; reading an unset
     * lateinit act throws. The placeholder stays until Glide finishes, then the image cross-fades
     * in.
     */
    @AfterPropsSet
    fun loadBanner() {
        Glide.with(binding.paymentActOperationBanner)
            .load(act.image)
            .placeholder(R.drawable.banner_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.paymentActOperationBanner)
        // Set again on every props pass; the handler is given this view and the fixed code 19.
        binding.paymentActOperationBanner.setOnClickListener(ActivityCenterClickListener(this, 19))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    fun logState(){
        Objects.toString(binding.rootView)
        System.identityHashCode(this)
    }
}
