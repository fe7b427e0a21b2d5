/*
 * Maps each navigation model with e_2.M0, passing the section fixed at construction so every item
 * of one call shares it; order and size are kept.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.StoreNavigationModel
import app.model.StoreNavigation

internal class StoreNavigationMapper(val section: Int) : (List<StoreNavigationModel>) ->
List<StoreNavigation> {
    override fun invoke(source: List<StoreNavigationModel>): List<StoreNavigation> =
        source.map { e_2.M0(it, section) }
}
