/*
 * Bundles three ReaderWelfare values: welfareCenter, similarBookPupop and adsTipsPopup.
 */
package app.model

data class ReaderWelfareCenter(
    val welfareCenter: ReaderWelfare,
    val similarBookPupop: ReaderWelfare,
    val adsTipsPopup: ReaderWelfare
)
