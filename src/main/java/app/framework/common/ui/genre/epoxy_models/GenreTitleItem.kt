/*
 * Epoxy model for a group header row that shows the group's title. group must be set before
 * binding, or lateinit access throws.
 */
package app.framework.common.ui.genre.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.ItemTitleBinding
import app.model.NewGenreGroup

abstract class GenreTitleItem : ViewBindingEpoxyModelWithHolder<ItemTitleBinding>() {
    lateinit var group: NewGenreGroup
    override fun ItemTitleBinding.bind() {
        itemTitle.text = group.title
    }
}
