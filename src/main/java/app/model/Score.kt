/*
 * Combines a score flag, a target, a mutable time and the ScoreInfo ratings.
 */
package app.model

data class Score(
    val isScore: Boolean,
    val target: Int,
    var time: Long,
    val scoreInfo: ScoreInfo
)
