/*
 * Plain class, not a data class, holding a prompt's code, time and text.
 */
package app.model

class PromptInfo(
    val promptCode: Int,
    val promptTime: Long,
    val prompt: String
)
