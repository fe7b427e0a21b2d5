/*
 * Maps an AuthModel to its user's firstLogin flag and nothing else.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

object LoginWithWechatMapper : Function1<AuthModel, Boolean> {
    override fun invoke(model: AuthModel): Boolean {
        return model.user.firstLogin
    }

}
