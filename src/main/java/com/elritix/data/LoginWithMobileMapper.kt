/*
 * Returns the response user's firstLogin flag as changePassword's Boolean result.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

object LoginWithMobileMapper : Function1<AuthModel, Boolean> {
    override fun invoke(model: AuthModel): Boolean {
        return model.user.firstLogin
    }

}
