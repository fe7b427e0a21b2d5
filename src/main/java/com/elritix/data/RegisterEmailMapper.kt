/*
 * Ignores the model and always returns true, so resetPassword emits true on success.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

object RegisterEmailMapper : Function1<AuthModel, Boolean> {
    override fun invoke(model: AuthModel): Boolean {
        return true
    }

}
