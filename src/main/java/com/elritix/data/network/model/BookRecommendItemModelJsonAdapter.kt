/*
 * Reads and writes BookRecommendItemModel as a JSON object with fifteen snake_case keys. fromJson
 * walks the object once and stores each recognised key in a local, using the matching Int, Long,
 * Float, String or ImageModel adapter. It also clears that key's bit in mask. Afterwards the mask
 * chooses between the plain constructor and a cached reflective constructor that applies defaults
 * for keys never seen. Each name's position in options, the when branch that handles it and its
 * mask bit must stay in step, and toJson writes the keys in that same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class BookRecommendItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookRecommendItemModel>() {
    /**
     * selectName returns the index in this list, so key i is handled by branch i and clears bit 1
     * shl i; adding or reordering names means updating all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "book_id", "event_id", "prize_id", "prize_value",
        "free_end_time", "free_time_limit", "book_name", "book_cover",
        "book_score", "book_status", "book_status_name", "receive_method",
        "subclass_name", "receive_status"
    )
    /**
     * Shared by all nine Int properties, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "freeEndTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Its result is the only one stored without a null check, since cover is the one nullable
     * property.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")
    /**
     * Looked up by reflection only the first time a key is missing, then reused for later calls.
     */
    @Volatile private var constructorRef: Constructor<BookRecommendItemModel>? = null

    override fun fromJson(reader: JsonReader): BookRecommendItemModel {
        // These starting values are only placeholders; when a key is missing, the mask, not these
        // values, decides which properties receive defaults.
        var type = 0
        var bookId = 0
        var eventId = 0
        var prizeId = 0
        var prizeValue = 0
        var freeEndTime = 0L
        var freeTimeLimit = 0
        var bookName: String? = null
        var cover: ImageModel? = null
        var score = 0f
        var status = 0
        var bookStatusName: String? = null
        var receiveMethod = 0
        var className: String? = null
        var receiveStatus = 0
        // Bit i stays set until options key i is read; an object with only type and book_id ends
        // with -1 and 1.inv() and 2.inv() = -4.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and clearing its bit again
            // changes nothing.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // A JSON null for any non-null property throws, naming both the Kotlin
                    // property and the JSON key.
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "book_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    eventId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    prizeId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeId", "prize_id", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    prizeValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeValue", "prize_value", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    freeEndTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeEndTime", "free_end_time", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    freeTimeLimit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeTimeLimit", "free_time_limit", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "book_name", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    // Null is accepted here and still clears bit 8, so an explicit null cover
                    // counts as present and no default is applied.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    score = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "book_score", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "book_status", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    bookStatusName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookStatusName", "book_status_name", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    receiveMethod = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receiveMethod", "receive_method", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("className", "subclass_name", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    receiveStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receiveStatus", "receive_status", reader)
                    mask = mask and 16384.inv()
                }
            }
        }
        reader.endObject()

        // All 15 field bits cleared means every field was read; otherwise the synthetic constructor fills defaults.
        return if (mask == 0xffff8000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            BookRecommendItemModel(
                type, bookId, eventId, prizeId, prizeValue, freeEndTime, freeTimeLimit,
                bookName as String, cover, score, status,
                bookStatusName as String, receiveMethod, className as String, receiveStatus
            )
        } else {
            // The parameters are the fifteen properties in order, then an Int for the mask and the
            // marker type; if the data class's properties change and this list does not,
            // getDeclaredConstructor throws NoSuchMethodException.
            constructorRef = constructorRef ?: BookRecommendItemModel::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ImageModel::class.java,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // mask is passed so the constructor substitutes a default for every low bit still set,
            // and null fills the marker parameter.
            constructorRef!!.newInstance(
                type, bookId, eventId, prizeId, prizeValue, freeEndTime, freeTimeLimit,
                bookName, cover, score, status, bookStatusName, receiveMethod,
                className, receiveStatus, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookRecommendItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the fifteen keys is named in options order whatever its value, so default values
        // are written too.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("book_id")
        // Properties whose names differ from their keys (id, name, className) are mapped back to
        // book_id, book_name and subclass_name.
        intAdapter.toJson(writer, value.id)
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_value")
        intAdapter.toJson(writer, value.prizeValue)
        writer.name("free_end_time")
        longAdapter.toJson(writer, value.freeEndTime)
        writer.name("free_time_limit")
        intAdapter.toJson(writer, value.freeTimeLimit)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("book_status_name")
        stringAdapter.toJson(writer, value.bookStatusName)
        writer.name("receive_method")
        intAdapter.toJson(writer, value.receiveMethod)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("receive_status")
        intAdapter.toJson(writer, value.receiveStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookRecommendItemModel)"
}
