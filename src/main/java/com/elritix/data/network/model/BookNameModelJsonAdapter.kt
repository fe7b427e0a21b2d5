/*
 * Converts between BookNameModel and a JSON object whose one recognised key is "book_name", using
 * Moshi. fromJson reads that key through the string adapter and records in a bit mask whether it
 * appeared. The mask then picks either the plain constructor or a reflectively found defaults
 * constructor, which is cached in constructorRef. toJson always writes the key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookNameModel>() {
    /**
     * selectName returns 0 for "book_name" because of its position in this list, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")
    /**
     * Looked up by reflection only the first time book_name is missing, then reused; volatile
     * makes a stored constructor visible to other threads.
     */
    @Volatile private var constructorRef: Constructor<BookNameModel>? = null

    override fun fromJson(reader: JsonReader): BookNameModel {
        reader.beginObject()
        var bookName: String? = null
        // Starts with all bits set; reading book_name clears bit 0, so -1 and -2 gives -2, while
        // an object without the key leaves it at -1.
        var mask = -1
        while (reader.hasNext()) {
            val idx = reader.selectName(options)
            if (idx == -1) {
                // Unrecognised keys are skipped together with their values, so extra fields in the
                // object are ignored.
                reader.skipName()
                reader.skipValue()
                continue
            }
            if (idx == 0) {
                bookName = stringAdapter.fromJson(reader)
                // An explicit JSON null for book_name throws here instead of leaving null in a
                // non-null property.
                if (bookName == null) throw Util.unexpectedNull("bookName", "book_name", reader)
                mask = mask and (-1 - 1)
            }
        }
        reader.endObject()
        // A cleared bit marks a field read from JSON; set bits are filled with defaults by the synthetic constructor.
        return if (mask == -2) {
            @Suppress("UNCHECKED_CAST")
            BookNameModel(bookName as String)
        } else {
            // With the key absent, bookName is still null and mask is -1; both go to this
            // constructor, which fills in BookNameModel's default.
            constructorRef = constructorRef ?: BookNameModel::class.java
                .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            constructorRef!!.newInstance(bookName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookNameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookNameModel)"
}
