/*
 * Converts BookTopicListModel to and from JSON with Moshi, using the same seen-key mask scheme
 * over two keys. topic_info may be null or missing and then becomes null. book_list must not be
 * null, but falls back to an empty list when missing, through the cached reflective defaults
 * constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BookTopicListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookTopicListModel>() {
    @Volatile
    private var constructorRef: Constructor<BookTopicListModel>? = null

    /**
     * Index 0 is topic_info and index 1 is book_list, matching the when cases and mask bits 1 and
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topic_info", "book_list")

    /**
     * This adapter is nullable, so an explicit null for topic_info decodes without error.
     */
    private val nullableBookTopicModelAdapter: JsonAdapter<BookTopicModel?> =
        moshi.adapter(BookTopicModel::class.java, emptySet(), "bookSelection")

    /**
     * It is built for the parameterized List<TopicBookModel> type, so each element is decoded as a
     * TopicBookModel.
     */
    private val listOfTopicBookModelAdapter: JsonAdapter<List<TopicBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopicBookModel::class.java), emptySet(), "bookList")

    override fun fromJson(reader: JsonReader): BookTopicListModel {
        var result0: BookTopicModel? = null
        var result1: List<TopicBookModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check because null is a legal value and also the default,
                    // so a missing key and a null value give the same result.
                    result0 = nullableBookTopicModelAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    result1 = listOfTopicBookModelAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw JsonFieldErrors.unexpectedNull("bookList", "book_list", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every field present: call the primary constructor, otherwise the defaults constructor with the mask
        if (mask0 == -4) {
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read.
            return BookTopicListModel(
                bookSelection = result0,
                bookList = result1!!
            )
        } else {
            // Example: a body with only topic_info leaves mask0 at -2, so bit 1 stays set and
            // bookList takes its default empty list.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = BookTopicListModel::class.java.getDeclaredConstructor(
                    BookTopicModel::class.java,
                    List::class.java,
                    Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // result1 can be null here only when its mask bit is still set, which tells the
            // constructor to ignore it.
            return localConstructor!!.newInstance(result0, result1, mask0, null)
        }
    }

    /**
     * Writes topic_info and then book_list. A null model throws, while a null bookSelection is
     * handed to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: BookTopicListModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic_info")
        nullableBookTopicModelAdapter.toJson(writer, value_.bookSelection)
        writer.name("book_list")
        listOfTopicBookModelAdapter.toJson(writer, value_.bookList)
        writer.endObject()
    }

    /**
     * Capacity 46 only presizes the builder; the text is 40 characters long.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BookTopicListModel").append(')')
    }
}
