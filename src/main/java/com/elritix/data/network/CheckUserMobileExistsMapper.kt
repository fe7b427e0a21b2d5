/*
 * Reduces a checker response to its exists flag and drops every other field.
 */
package com.elritix.data.network

import com.elritix.data.network.model.CheckerModel

internal object CheckUserMobileExistsMapper : (CheckerModel) -> Boolean {
    override fun invoke(it: CheckerModel): Boolean {
        return it.exists
    }
}
