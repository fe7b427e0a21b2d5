/*
 * Epoxy row for a coupon offer on the end page. bind loads the offered book's cover and name and
 * puts the event's prize value into the coupon text. It labels the button by whether the offer is
 * already selected, and hands taps to a listener the parent supplies.
 */
package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.model.DedicatedData
import app.ui.binding.EndCouponBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding3.view.clicks
import com.bumptech.glide.request.RequestOptions
import com.ficcaopop.com.R
import java.util.concurrent.TimeUnit

@EpoxyModelClass(layout = R.layout.lay_couple_coupon)
abstract class EndBookCouponItem : ViewBindingEpoxyModelWithHolder<EndCouponBinding>() {
    /**
     * The field target puts the annotation on the backing field, and DoNotHash keeps the lambda
     * out of model equality, so passing a new lambda alone does not mark the row as changed.
     */
    @field:EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    lateinit var dedicatedData: DedicatedData

    override fun EndCouponBinding.bind() {
        Glide.with(coverImage).load(dedicatedData.book.bookCover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .into(coverImage)

        bookName.text = dedicatedData.book.bookName

        gemsText.text =
            String.format(root.context.getString(R.string.end_book_coupon_content), dedicatedData.event.prizeValue)
        couponButton.text = if (dedicatedData.selected) {
            root.context.getString(R.string.detail_start_reading)
        } else {
            root.context.getString(R.string.claim)
        }
        // Only the first tap in each one-second window reaches the listener; further taps inside
        // that window are dropped.
        couponButton.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            listener.invoke()
        }
    }
}
