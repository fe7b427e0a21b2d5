/*
 * Pairs a list of TopicBook with a nullable BookTopic, so the list can exist without topic
 * details.
 */
package app.model

data class BookTopicList(
    val bookTopic: BookTopic?,
    val bookList: List<TopicBook>
)
