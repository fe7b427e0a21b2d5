/*
 * Builds the app UserProofread model from the network model's access field alone.
 */
package com.elritix.data

import com.elritix.data.network.model.UserProofreadModel
import app.model.UserProofread

internal object CheckProofreadAccessMapper : (UserProofreadModel) -> UserProofread {
    override fun invoke(it: UserProofreadModel): UserProofread = UserProofread(it.access)
}
