/*
 * Describes a book with its metadata, optional cover, score and chapter list.
 */
package app.model

data class EndPageBook(
    val bookId: Int,
    val wordCount: Int,
    val label: String,
    val status: Int,
    val subclassId: Int,
    val authorName: String,
    val shortIntro: String,
    val sectionId: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val name: String,
    val bookAddonIcon: String,
    val intro: String,
    val subclassName: String,
    val readNumber: Int,
    val cover: ImageInfo?,
    val totalRows: Int,
    val posId: Int,
    val continueChapterId: Int,
    val badgeText: String,
    val recommendText: String,
    val chapters: List<EndPageChapterContent>,
    val score: Float,
    val totalPv: String
){
    /**
     * It is declared outside the constructor, so equals, hashCode, toString and copy ignore it,
     * and a copy starts as false again.
     */
    var enabled = false
}
