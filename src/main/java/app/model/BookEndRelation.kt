/*
 * Describes one related book: id, deep link, name, status, view totals and display text.
 */
package app.model

data class BookEndRelation(
        val relationBookId: String,
        val deepLink: String,
        val bookName: String,
        val bookStatus: Int,
        val totalPv: String,
        val sourceTotalPv: Int,
        val title: String,
        val copyWriting: String
)
