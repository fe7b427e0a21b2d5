/*
 * Maps each SelectedModel to a Selected, keeping list order; an empty input gives an empty list.
 */
package com.elritix.data

import app.model.Selected
import com.elritix.data.network.model.SelectedModel

internal object GetBoutiqueListMapper : (List<SelectedModel>) -> List<Selected> {
    override fun invoke(it: List<SelectedModel>): List<Selected> {
        return it.map { model -> com.bumptech.glide.e_2.K0(model) }
    }
}
