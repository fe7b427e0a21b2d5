/*
 * Converts between ThemeConfigModel and its JSON object, applying the data class defaults for any
 * key the payload omits. Reading records which of the five keys appeared by clearing bits in a
 * mask. When every key was seen, it calls the ordinary constructor; otherwise it calls the Kotlin
 * synthetic defaults constructor through reflection, which is looked up once and cached in a
 * volatile field. Writing always emits all five keys, partly through JsonValueWriter helpers that
 * receive each value together with the next key name.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ThemeConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeConfigModel>() {
    /**
     * Positions 0 to 4 must line up both with the when branches and with the mask bit assigned to
     * each property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "background_type",
        "start_time",
        "end_time",
        "image_url"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<ThemeConfigModel>? = null

    override fun fromJson(reader: JsonReader): ThemeConfigModel {
        // Primitives start at 0 rather than null because the defaults constructor needs a value in
        // every slot. When a key is absent, its bit stays set and the constructor substitutes the
        // declared default.
        var type: Int = 0
        var startTime: Long = 0
        reader.beginObject()
        // All bits start set, meaning "use default". Reading title clears bit 0, type clears bit
        // 1, startTime bit 2, endTime bit 3, and image bit 4.
        var mask0 = -1
        var title: String? = null
        var image: String? = null
        var endTime: Long = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("type", "background_type", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    startTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "startTime",
                            "start_time",
                            reader
                        )
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("image", "image_url", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which means every key was read. For
        // example, a payload with only "title" and "image_url" leaves mask0 at 0xffffffee, so bits
        // 1 to 3 make type, startTime and endTime fall back to 0.
        return if (mask0 == 0xffffffe0.toInt()) {
            ThemeConfigModel(
                title = title as String,
                type = type,
                startTime = startTime,
                endTime = endTime,
                image = image as String
            )
        } else {
            val localConstructor = constructorRef ?: run {
                // The parameters are the five properties in declaration order, then the Int mask,
                // then the marker type that separates this synthetic constructor from the public
                // one.
                constructorRef = ThemeConfigModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef!!
            }
            // Null fills the marker slot. Title and image can be null here only when their mask
            // bits are set, and in that case the constructor substitutes "".
            localConstructor.newInstance(
                title,
                type,
                startTime,
                endTime,
                image,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ThemeConfigModel?) {
        // Null input throws instead of producing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // Only the "background_type" name is written here. Each following helper call receives a
        // value plus the next key name, and the image value is written right after the last call,
        // so the order of these lines fixes the key order in the output.
        writer.name("background_type")
        JsonValueWriter.writeNamedInt(value.type, intAdapter, writer, "start_time")
        JsonValueWriter.writeNamedLong(value.startTime, longAdapter, writer, "end_time")
        JsonValueWriter.writeNamedLong(value.endTime, longAdapter, writer, "image_url")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = """GeneratedJsonAdapter(ThemeConfigModel)"""

}
