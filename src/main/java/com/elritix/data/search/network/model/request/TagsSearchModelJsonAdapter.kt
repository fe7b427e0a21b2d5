/*
 * Converts TagsSearchModel to and from a JSON object with the keys book_tags, section, offset and
 * limit. fromJson marks each key it reads by clearing a bit in a mask, following the same key
 * order as the options list. It builds the model directly when all four keys were present.
 * Otherwise it uses the reflective default-arguments constructor so that missing fields take the
 * class defaults. toJson writes the four keys back in the options order.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class TagsSearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagsSearchModel>() {

    /**
     * The JSON key book_tags maps to the property tags. Here offset is the third key, so its mask
     * bit is 4, not 1 as in the other request adapters.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("book_tags", "section", "offset", "limit")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tags")

    /**
     * This adapter is shared by section and limit, and the name argument refers only to section.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "section")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "offset")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TagsSearchModel)"
    }

    @Volatile
    private var constructorRef: Constructor<TagsSearchModel>? = null

    override fun fromJson(reader: JsonReader): TagsSearchModel {
        var offset: Int? = 0
        var tags: String? = null
        var section: Int? = null
        var limit: Int? = null
        // Every bit starts set, and clearing a bit marks its key as read. Bits 0 to 3 correspond
        // to book_tags, section, offset and limit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for book_tags still counts as present, so tags stays null
                    // instead of taking the class default.
                    tags = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // offset is the only key that rejects JSON null: a null here throws rather
                    // than using the default.
                    offset = intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("offset", "offset", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -16 means the low four bits are all cleared. For example, an object holding only
        // book_tags and limit yields -1 & ~1 & ~8 = -10, which leaves the section and offset bits
        // set so their defaults apply.
        return if (mask == -16) {
            TagsSearchModel(
                    tags = tags,
                    section = section,
                    offset = offset!!,
                    limit = limit
            )
        } else {
            // The types follow the constructor order tags, section, offset, limit, not the JSON
            // key order, followed by the Int mask and the default-constructor marker.
            val constructorRef = this.constructorRef
                    ?: TagsSearchModel::class.java.getDeclaredConstructor(
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The placeholder offset 0 is passed even when offset is absent, and the constructor
            // replaces it with its default because bit 4 is still set in mask.
            constructorRef.newInstance(
                    tags,
                    section,
                    offset,
                    limit,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TagsSearchModel?) {
        if (value == null) {
            // Null values are refused here, so nullable callers need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written. Whether null values are emitted depends on the
        // writer's null-serialization setting.
        writer.beginObject()
        writer.name("book_tags")
        nullableStringAdapter.toJson(writer, value.tags)
        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.endObject()
    }
}
