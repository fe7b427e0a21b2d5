/*
 * Forwards each ChapterDetailNewModel to the handleSuccess function given at construction and
 * discards its return value, so any handler fits a callback that returns Unit.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel

internal class ChapterDetailNewSuccessHandler(private val handleSuccess:(ChapterDetailNewModel)->Any?) :
    Function1<ChapterDetailNewModel, Unit> {

    override fun invoke(model: ChapterDetailNewModel) {
        handleSuccess(model)
    }
}
