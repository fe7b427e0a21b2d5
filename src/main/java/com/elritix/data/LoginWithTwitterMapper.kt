/*
 * Reduces the Facebook sign-in response from isPhoneBound to the user's firstLogin flag.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

object LoginWithTwitterMapper : Function1<AuthModel, Boolean> {
    override fun invoke(model: AuthModel): Boolean {
        return model.user.firstLogin
    }

}
