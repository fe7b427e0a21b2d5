package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.EndBookBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ficcaopop.com.R

@EpoxyModelClass(layout = R.layout.end_book_item)
abstract class EndBookGiftShareItem : ViewBindingEpoxyModelWithHolder<EndBookBinding>() {
    /**
     * Left out of the hash, so passing a new lambda does not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: (id: Int) -> Unit

    override fun EndBookBinding.bind() {
        // The three buttons share one callback and are told apart by their click codes, which
        // EndFragment handles: 18 the gift pack, 19 the gift pack on its vote tab, 20 share.
        sendGiftButton.setOnClickListener {
            listener.invoke(18)
        }
        voteButton.setOnClickListener {
            listener.invoke(19)
        }
        shareButton.setOnClickListener {
            listener.invoke(20)
        }
    }
}
