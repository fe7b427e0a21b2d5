/*
 * Gives sendSmsCode's Google sign-in result, which is the response user's firstLogin flag.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

object RegisterWithMobileMapper : Function1<AuthModel, Boolean> {
    override fun invoke(model: AuthModel): Boolean {
        return model.user.firstLogin
    }

}
