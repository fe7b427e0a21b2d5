package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.model.DedicatedData
import app.ui.binding.EndCouponBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.e_2
import com.bumptech.glide.request.RequestOptions
import com.facebook.appevents.j_2
import com.ficcaopop.com.R
import java.util.concurrent.TimeUnit
import loader.ThreadScheduler

/**
 * Model for the end-of-book coupon card. The listener is left out of the model hash, so a new
 * lambda on each build does not count as a change and cause a rebind.
 */
@EpoxyModelClass(layout = R.layout.lay_couple_coupon)
abstract class EndBookCouponItem : ViewBindingEpoxyModelWithHolder<EndCouponBinding>() {
    @field:EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    lateinit var dedicatedData: DedicatedData

    override fun EndCouponBinding.bind() {
        j_2.M(coverImage).load(dedicatedData.book.id)
            .transition(ThreadScheduler().apply { configure() })
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .into(coverImage)

        bookName.text = dedicatedData.book.userId

        // The coupon text comes from a format resource filled with the event's gem count.
        gemsText.text =
            String.format(root.context.getString(R.string.end_book_coupon_content), dedicatedData.event.gems)
        // Once the coupon is selected, the button offers to start reading instead of claiming.
        endCouponButton.text = if (dedicatedData.selected) {
            root.context.getString(R.string.detail_start_reading)
        } else {
            root.context.getString(R.string.claim)
        }
        e_2.j(endCouponButton).throttleFirst(1000, TimeUnit.MICROSECONDS).subscribe {
            listener.invoke()
        }
    }
}
