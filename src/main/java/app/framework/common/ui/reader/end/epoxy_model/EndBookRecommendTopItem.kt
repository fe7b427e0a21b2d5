/*
 * Epoxy card showing a recommended book's cover, highlighted when the book is enabled. A tap
 * anywhere on the card calls the listener the parent supplies.
 */
package app.framework.common.ui.reader.end.epoxy_model

import androidx.core.content.ContextCompat
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.model.EndPageBook
import app.ui.binding.CoverCardBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ficcaopop.com.R

@EpoxyModelClass(layout = R.layout.framgent_top_book_chapter)
abstract class EndBookRecommendTopItem : ViewBindingEpoxyModelWithHolder<CoverCardBinding>() {
    /**
     * DoNotHash keeps the lambda out of Epoxy's model equality, so a new lambda instance alone
     * does not trigger a rebind.
     */
    @field:EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    lateinit var endPageBook: EndPageBook

    override fun CoverCardBinding.bind() {
        Glide.with(cover).load(endPageBook.cover?.vert).transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .into(cover)

        // Both properties are assigned in each branch, so a recycled card keeps no earlier
        // highlight. An enabled book gets elevation 10 and the accent color; any other book gets a
        // flat white card.
        card.cardElevation = if (endPageBook.enabled) 10f else 0f
        card.setCardBackgroundColor(
            if (endPageBook.enabled) ContextCompat.getColor(
                card.context,
                R.color.colorAccent
            ) else ContextCompat.getColor(card.context, R.color.white)
        )
        root.setOnClickListener {
            listener.invoke()
        }
    }
}
