/*
 * Reads and writes BookNameModel as a JSON object with a single book_name key. fromJson skips
 * every other key and records in bit 0 of a mask whether book_name appeared. If it did, the plain
 * constructor is called; otherwise a cached reflective constructor receives the mask and fills in
 * the empty-string default. toJson always writes the key.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class BookNameModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookNameModel>() {
    @Volatile
    private var constructorRef: Constructor<BookNameModel>? = null

    /**
     * The single key sits at position 0, which is the branch number and mask bit 0x1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_name")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookName")
    
    override fun fromJson(reader: JsonReader): BookNameModel {
        var bookName: String? = null
        // Bit 0 clears once book_name is read; otherwise the default constructor supplies the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for book_name throws, naming both bookName and book_name. A
                    // repeated key overwrites the earlier value.
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName",
                        "book_name", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning book_name was read. Since the class has one
        // property, that is the complete case, so no reflection is needed.
        if (mask0 == -2) {
            return BookNameModel(
                bookName = bookName as String
            )
        }
        // The parameters are the String property, the Int mask and the marker. The lookup happens
        // only when book_name is missing, and the result is cached afterwards.
        val localConstructor: Constructor<BookNameModel> = this.constructorRef
            ?: BookNameModel::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 is still -1 here, so the constructor ignores the null bookName and uses its
        // default, giving bookName equal to the empty string.
        return localConstructor.newInstance(bookName, mask0, null)
    }
    
    /**
     * Always writes the book_name key, even when it holds the empty default, so the output reads
     * back through the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: BookNameModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookNameModel)"
    }
}
