/*
 * Holds recommended book items with four title strings; list is a var and can be reassigned.
 */
package app.model

data class BookRecommend(
        var list: List<BookRecommendItem>,
        val dedicatedBookTitle: String,
        val freelimitBookTitle: String,
        val adsFreelimitBookTitle: String,
        val ordinaryBookTitle: String
)
