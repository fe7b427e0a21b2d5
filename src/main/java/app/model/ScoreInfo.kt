/*
 * Holds three Int ratings; only storyDevelopment is a var that can be changed.
 */
package app.model

data class ScoreInfo(
    val translationQuality: Int,
    var storyDevelopment: Int,
    val storyTheme: Int
)
