/*
 * Pairs an optional topic description with the topic's books, read from topic_info and book_list,
 * and both take defaults when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTopicListModel(
        @Json(name = "topic_info") val bookSelection: BookTopicModel? = null,
        @Json(name = "book_list") val bookList: List<TopicBookModel> = emptyList()
)
