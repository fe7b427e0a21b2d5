/*
 * Reads and writes MessageListModel as a flat JSON object with keys id, title, content,
 * status_code and add_time. Int, String and Long adapters from Moshi convert the values, and the
 * three String properties share one adapter. fromJson starts its locals at the model's defaults
 * and marks each key it reads in a bit mask. It uses the plain constructor only when every key
 * appeared, and otherwise the Kotlin defaults constructor, which is found by reflection and cached
 * in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems", "DEPRECATION", "unused")
class MessageListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageListModel>() {

    @Volatile
    private var constructorRef: Constructor<MessageListModel>? = null

    /**
     * selectName indices 0 to 4 map to the when branches in fromJson and to mask bits 1, 2, 4, 8
     * and 0x10; reordering these names means reordering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "content",
            "status_code",
            "add_time"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "addTime"
    )

    override fun fromJson(reader: JsonReader): MessageListModel {
        var id = 0
        var title = ""
        var content = ""
        var statusCode = ""
        var addTime = 0L
        // Each property read from JSON clears its bit in the mask.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a known key is rejected rather than replaced by the default;
                    // the error names both the Kotlin property and the JSON key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode",
                        "status_code",
                        reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    addTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addTime",
                        "add_time",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All five bits cleared leaves ...11100000 = -32. A repeated key just overwrites the
        // earlier value, because its bit is already clear.
        if (mask == -32) {
            return MessageListModel(
                id = id,
                title = title,
                content = content,
                statusCode = statusCode,
                addTime = addTime,
            )
        }
        // Missing properties fall back to the constructor's default values.
        val localConstructor: Constructor<MessageListModel> = this.constructorRef
            ?: MessageListModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: input with only id and title gives mask = -4, leaving bits 4, 8 and 0x10 set.
        // The constructor then substitutes defaults for content, statusCode and addTime, ignoring
        // the locals passed in those positions.
        return localConstructor.newInstance(id, title, content, statusCode, addTime, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MessageListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, default values included, under the same keys fromJson reads.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("add_time")
        longAdapter.toJson(writer, value.addTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MessageListModel"})"
}
