/*
 * Converts SearchHotBookModel to and from a JSON object with the keys pos_id, title and books,
 * handing each value to a nested adapter that it gets from Moshi when the adapter is built.
 * fromJson records in a bit mask which keys it has read. When all three keys arrive it calls the
 * plain constructor; otherwise it calls a reflective constructor and passes it that mask. toJson
 * always writes all three keys in that fixed order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SearchHotBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotBookModel>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for pos_id, 1 for title, 2
     * for books, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pos_id", "title", "books")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "posId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfSearchBookModelAdapter:
            JsonAdapter<List<SearchBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchBookModel::class.java),
            emptySet(), "books")

    override fun toString(): String = "GeneratedJsonAdapter(SearchHotBookModel)"

    /**
     * Holds the reflective constructor once it has been looked up. Because the field is volatile,
     * a write by one thread is seen by other threads, and a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchHotBookModel>? =
        null

    override fun fromJson(reader: JsonReader): SearchHotBookModel {
        var posId = 0
        var title: String? = null
        var books: List<SearchBookModel>? = null
        // Starts with every bit set, and each key that is read clears its own bit: 1 for pos_id, 2
        // for title, 4 for books. A bit that is still set marks a parameter that the constructor
        // must default. If a key appears twice, the later value overwrites the earlier one.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    posId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("posId",
                        "pos_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title",
                        reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    books = listOfSearchBookModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("books",
                        "books", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Only when all three bits are cleared does the mask equal 0xfffffff8. If pos_id and books
        // are present but title is absent, mask0 is -1 and ~1 and ~4, which is 0xfffffffa. The
        // else branch then runs and passes that mask along with a null title.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchHotBookModel(
                posId = posId,
                title = title as String,
                books = books as List<SearchBookModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SearchHotBookModel> =
                this.constructorRef ?:
                    SearchHotBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                posId,
                title,
                books,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHotBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("books")
        listOfSearchBookModelAdapter.toJson(writer, value.books)
        writer.endObject()
    }
}
