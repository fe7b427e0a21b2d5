/*
 * Describes one book inside a topic by its ids, names, intros, class data, status and counts;
 * cover is a nullable ImageInfo, so code reading it must handle a missing cover.
 */
package app.model

data class TopicBook(
    val id: Int,
    val topicId: Int,
    val bookId: Int,
    val topicBookName: String,
    val classId: Int,
    val intro: String,
    val shortIntro: String,
    val sequence: Int,
    val label: String,
    val name: String,
    val className: String,
    val bookSubclass: String,
    val status: Int,
    val wordCount: Int,
    val cover: ImageInfo?,
    val voteNumber: Int,
    val readNumber: Int,
    val userNum: Int
)
