/*
 * Groups chapter download items with list-level flags; only defaultSelected is reassignable.
 */
package app.model

data class ChapterDownloadList(
    val data: List<ChapterDownloadItem>,
    val wholeSubscribe: Int,
    val dedicatedPremium: Int,
    var defaultSelected: Int
)
