/*
 * Maps a language code to a user key; codes outside the three listed give null.
 */
package app.framework.common

object LanguageUserMapping {
    @JvmField
    val languageUserMap = mapOf(
        "en" to "user_en",
        "es" to "user_es",
        "pt" to "user_pt",
    )
}
