/*
 * Converts SearchModel, a search request with fourteen mostly optional filter fields, to and from
 * JSON using snake_case keys. fromJson walks the object once and stores each recognised value in a
 * local variable. It also clears one bit per key in a mask, and only the bits 0 to 13 matter. When
 * every key was seen, it builds the model with the plain constructor. When any key is missing, it
 * uses the reflective default-arguments constructor, letting the data class supply defaults for
 * the missing ones. toJson emits the same fourteen keys in the same order as the options list.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchModel>() {

    /**
     * Each key's position here is its selectName index and its mask bit: offset is bit 0 (value 1)
     * and update is bit 13 (value 8192). Adding, removing or reordering keys means changing the
     * when branches, the bit values, the completion check and the constructor arrays together.
     */
    private val options = JsonReader.Options.of(
            "offset",
            "limit",
            "keyword",
            "section",
            "is_vip_book",
            "status",
            "order",
            "book_tag",
            "group_id",
            "class_id",
            "subclass_id",
            "free",
            "words",
            "update"
    )

    /**
     * Only offset uses the non-null Int adapter. Every other Int field goes through
     * nullableIntAdapter, and every String field, including section, goes through
     * nullableStringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "offset")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "keyword")

    @Volatile
    private var constructorRef: Constructor<SearchModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchModel)"
    }

    override fun fromJson(reader: JsonReader): SearchModel {
        // Starting at 0 keeps offset's type non-null in practice. When the key is absent, this 0
        // is passed only as a placeholder, because offset's mask bit stays set and the constructor
        // substitutes its own default.
        var offset: Int? = 0
        var limit: Int? = null
        var keyword: String? = null
        var section: String? = null
        var isVipBook: Int? = null
        var status: Int? = null
        var order: Int? = null
        var bookTag: String? = null
        var groupId: String? = null
        var classId: String? = null
        var subclassId: String? = null
        var free: Int? = null
        var words: Int? = null
        var update: Int? = null
        // -1 has all 32 bits set. Each recognised key clears exactly one bit, so the final mask
        // records which of the fourteen fields were absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are skipped together with their full value, so
                    // extra fields sent by the other side do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for offset throws, naming both the property and the JSON key,
                    // instead of falling back to a default value.
                    offset = intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("offset", "offset", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // For every nullable field, an explicit null clears the bit just like a real
                    // value does, so a JSON null overrides the data class default with null. A
                    // duplicate key keeps the last value read.
                    limit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    // In this model section is read as a String, not an Int, so a JSON number here
                    // fails in the string adapter.
                    section = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    isVipBook = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    bookTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    classId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    subclassId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    free = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    words = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    update = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
            }
        }
        reader.endObject()

        // -16384 is -1 with bits 0 to 13 cleared (16384 = 2^14), meaning all fourteen keys were
        // read. For example, an object with only offset, keyword and order gives -1 & ~1 & ~4 &
        // ~64 = -70, so the reflective branch runs with eleven default bits still set.
        return if (mask == -16384) {
            // offset!! cannot fail here, because offset starts at 0 and only non-null values are
            // ever assigned to it.
            SearchModel(
                    offset = offset!!,
                    limit = limit,
                    keyword = keyword,
                    section = section,
                    isVipBook = isVipBook,
                    status = status,
                    order = order,
                    bookTag = bookTag,
                    groupId = groupId,
                    classId = classId,
                    subclassId = subclassId,
                    free = free,
                    words = words,
                    update = update
            )
        } else {
            // The fourteen parameter types must match the primary constructor's declared types and
            // order exactly. They are followed by the Int default mask and the marker parameter
            // that Kotlin appends, otherwise getDeclaredConstructor throws NoSuchMethodException.
            val constructorRef = this.constructorRef
                    ?: SearchModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The arguments must follow the same order as the types above. The constructor reads
            // each set bit in mask and uses the declared default for that position, ignoring the
            // placeholder passed in.
            constructorRef.newInstance(
                    offset,
                    limit,
                    keyword,
                    section,
                    isVipBook,
                    status,
                    order,
                    bookTag,
                    groupId,
                    classId,
                    subclassId,
                    free,
                    words,
                    update,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchModel?) {
        if (value == null) {
            // A null top-level value is rejected, so callers that may pass null need a
            // nullSafe-wrapped adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always lists all fourteen keys in the options order. Whether keys with null
        // values appear is decided by the writer's null-serialization setting.
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value.keyword)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value.section)
        writer.name("is_vip_book")
        nullableIntAdapter.toJson(writer, value.isVipBook)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("book_tag")
        nullableStringAdapter.toJson(writer, value.bookTag)
        writer.name("group_id")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("class_id")
        nullableStringAdapter.toJson(writer, value.classId)
        writer.name("subclass_id")
        nullableStringAdapter.toJson(writer, value.subclassId)
        writer.name("free")
        nullableIntAdapter.toJson(writer, value.free)
        writer.name("words")
        nullableIntAdapter.toJson(writer, value.words)
        writer.name("update")
        nullableIntAdapter.toJson(writer, value.update)
        writer.endObject()
    }
}
