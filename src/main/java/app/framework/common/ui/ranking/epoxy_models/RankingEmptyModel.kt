package app.framework.common.ui.ranking.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.ficcaopop.com.R

/**
 * The row shown under the ranking title when a ranking has no books: the empty state picture and
 * text, with a fixed id (setEmptyId).
 */
class RankingEmptyModel : EpoxyModel<View>() {

    fun setEmptyId(): RankingEmptyModel {
        super.id("RankingEmptyId")
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.status_layout_empty

    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<android.widget.ImageView>(R.id.state_empty_image)!!.setImageResource(R.drawable.img_list_empty_state)
        view.findViewById<android.widget.TextView>(R.id.state_empty_desc)!!.setText(R.string.there_is_nothing)
    }
}
