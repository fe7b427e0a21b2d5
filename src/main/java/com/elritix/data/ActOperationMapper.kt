/*
 * Maps an ActOperationModel to an ActOperation by handing the model straight to e_2.f0 and
 * returning its result.
 */
package com.elritix.data

import app.model.ActOperation
import com.bumptech.glide.e_2
import com.elritix.data.network.model.ActOperationModel

internal object ActOperationMapper : Function1<ActOperationModel, ActOperation> {
    override fun invoke(model: ActOperationModel): ActOperation {
        return e_2.f0(model)
    }
}
