/*
 * Topic record that keeps its add time both as a String and as Int seconds, alongside cover, intro
 * and book, read and user counts.
 */
package app.model

data class BookTopic(
    val id: Int,
    val topicName: String,
    val shortName: String,
    val intro: String,
    val addTime: String,
    val addTimeSeconds: Int,
    val topicCover: String,
    val bookNum: Int,
    val readNum: Int,
    val userNum: Int
)
