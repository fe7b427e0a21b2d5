/*
 * Converts TagsSearchModel to and from a JSON object with the keys book_tags, section, offset and
 * limit; book_tags maps to the tags property. Reading records in a bit mask which keys appeared.
 * If all four appeared, it calls the normal constructor. Otherwise it calls Kotlin's synthetic
 * default-argument constructor through reflection and passes the mask, so absent properties get
 * the class's own defaults. Writing always emits all four keys, with nulls where tags, section or
 * limit are null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class TagsSearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagsSearchModel>() {
    @Volatile
    private var constructorRef: Constructor<TagsSearchModel>? = null
    /**
     * The index of each name in this list is the case number returned by selectName below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_tags", "section", "offset", "limit")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tags")
    /**
     * Boxed adapter that accepts JSON null, used for section and limit; offset uses the primitive
     * adapter below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "section")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "offset")

    override fun fromJson(reader: JsonReader): TagsSearchModel {
        // Placeholder for the reflective call; when offset is absent its bit stays set and the
        // constructor's default replaces this 0.
        var offset: Int? = 0
        reader.beginObject()
        // Each bit still set marks a field that was absent and needs its default value.
        var mask = -1
        var tags: String? = null
        var section: Int? = null
        var limit: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = nullableStringAdapter.fromJson(reader)
                    // Bits 1, 2, 4 and 8 stand for tags, section, offset and limit, and each is
                    // cleared when its key appears, even with a null value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Only offset is non-nullable, so a JSON null here throws instead of being
                    // stored.
                    offset = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("offset", "offset", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the four low bits are all cleared. For example, with only offset and limit
        // present, mask is -1 & ~4 & ~8 = -13, so the reflective path runs.
        if (mask == -16) {
            return TagsSearchModel(tags, section, offset!!, limit)
        }
        val localConstructor: Constructor<TagsSearchModel> = this.constructorRef
            ?: TagsSearchModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, which the synthetic
        // constructor only uses to tell itself apart from the normal constructor.
        return localConstructor.newInstance(tags, section, offset, limit, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TagsSearchModel?) {
        val actualValue = requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("book_tags")
        nullableStringAdapter.toJson(writer, actualValue.tags)
        writer.name("section")
        nullableIntAdapter.toJson(writer, actualValue.section)
        writer.name("offset")
        intAdapter.toJson(writer, actualValue.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, actualValue.limit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TagsSearchModel)"
}
