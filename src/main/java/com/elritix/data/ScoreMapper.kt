/*
 * Copies a ScoreModel into a Score and rebuilds its nested scoreInfo as a new ScoreInfo holding
 * the translation quality, story development and story theme values.
 */
package com.elritix.data

import app.model.Score
import app.model.ScoreInfo
import com.elritix.data.network.model.ScoreModel

internal object ScoreMapper : Function1<ScoreModel, Score> {
    override fun invoke(it: ScoreModel): Score {
        return Score(
            it.isScore,
            it.target,
            it.time,
            ScoreInfo(
                it.scoreInfo.translationQuality,
                it.scoreInfo.storyDevelopment,
                it.scoreInfo.storyTheme
            )
        )
    }
}
