/*
 * Converts SearchByBookNameModel to and from a JSON object with the keys offset, limit, book_name
 * and section. fromJson reads the keys in any order and records in a bitmask which ones appeared.
 * If all four appeared, it calls the constructor directly. Otherwise it calls Kotlin's
 * default-arguments constructor through reflection, so the class's own defaults fill the absent
 * fields. toJson writes all four keys in a fixed order, and both directions share the three value
 * adapters.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SearchByBookNameModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<SearchByBookNameModel>() {

    /**
     * The key order here fixes the index that selectName returns and therefore each field's bit in
     * the mask below, so reordering the keys means changing the bit constants to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("offset", "limit", "book_name", "section")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "offset")

    /**
     * One adapter serves both limit and section. The name argument only labels the first field
     * that uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "bookName")

    @Volatile
    private var constructorRef: Constructor<SearchByBookNameModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchByBookNameModel)"
    }

    override fun fromJson(reader: JsonReader): SearchByBookNameModel {
        var offset: Int? = 0
        var limit: Int? = null
        var bookName: String? = null
        var section: Int? = null
        // Every bit starts set and each key read clears its own bit, so a bit still set at the end
        // means the key was absent and the declared default should be used.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // offset may be missing, but an explicit JSON null is an error: it throws
                    // instead of falling back to the default.
                    offset = intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("offset", "offset", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // An explicit null still clears the bit, so limit becomes null rather than its
                    // declared default. If a key repeats, the last value overwrites the earlier
                    // ones.
                    limit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    bookName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning every key was present. For example,
        // sending only offset and book_name gives -1 & ~1 & ~4 = -6, which leaves the bits for
        // limit and section set, so the else branch runs.
        return if (mask == -16) {
            // offset!! cannot fail here, because offset starts at 0 and is only ever assigned
            // non-null values.
            SearchByBookNameModel(
                    offset = offset!!,
                    limit = limit,
                    bookName = bookName,
                    section = section
            )
        } else {
            // The parameter types follow the primary constructor's order, then the Int mask and
            // the marker that Kotlin appends to a constructor with default arguments. Any change
            // to the data class's parameters must be mirrored here.
            val constructorRef = this.constructorRef
                    ?: SearchByBookNameModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Absent fields are passed as their placeholder values (0 or null). The constructor
            // ignores them because their bits are set in mask, and it applies the declared
            // defaults instead.
            constructorRef.newInstance(
                    offset,
                    limit,
                    bookName,
                    section,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchByBookNameModel?) {
        if (value == null) {
            // A null top-level value is rejected here, so a caller that may pass null has to wrap
            // the adapter with nullSafe first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        // Every key is written, including null ones. Whether a null value is emitted or its key is
        // dropped depends on the writer's null-serialization setting.
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("book_name")
        nullableStringAdapter.toJson(writer, value.bookName)
        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)
        writer.endObject()
    }
}
