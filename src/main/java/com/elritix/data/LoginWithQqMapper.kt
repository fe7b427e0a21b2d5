/*
 * Reads the user's firstLogin flag, giving verifyCode's Boolean result for LINE sign-in.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

object LoginWithQqMapper : Function1<AuthModel, Boolean> {
    override fun invoke(model: AuthModel): Boolean {
        return model.user.firstLogin
    }

}
