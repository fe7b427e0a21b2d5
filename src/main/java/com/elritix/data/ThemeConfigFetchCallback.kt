/*
 * A one-argument function taking a list of ThemeConfigModel, which holds a cacheKey string and a
 * nullable, mutable ThemeDataRepository reference in outer.
 */
package com.elritix.data

import com.elritix.data.network.model.ThemeConfigModel

internal class ThemeConfigFetchCallback(
    dataPlaceholder: ThemeDataRepository,
    val cacheKey: String
) : Function1<List<ThemeConfigModel>, Unit> {
    var outer: ThemeDataRepository? = null

    override fun invoke(models: List<ThemeConfigModel>) {
        throw NullPointerException()
    }
}
