/*
 * Singleton callback that accepts a PreferenceModel and does nothing with it.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceModel

internal object GetPreferenceListLambda1 : (PreferenceModel) -> Unit {
    override fun invoke(p1: PreferenceModel) {
        // Does nothing.
    }
}
