package com.elritix.data

import com.elritix.data.network.model.AuthModel

/**
 * The result is the server's first-login flag, not whether the call succeeded.
 */
object EmailLoginMapper : Function1<AuthModel, Boolean> {
    override fun invoke(model: AuthModel): Boolean {
        return model.user.firstLogin
    }

}
