/*
 * Reads and writes AppVersionModel as a JSON object with keys content, version_code, version and
 * title. fromJson matches each key by index against options and decodes it with the shared string
 * or int adapter. It clears one bit of mask0 for each key seen and skips unknown keys. With all
 * four present it calls the primary constructor; otherwise it calls a default-filling constructor
 * found by reflection and cached in constructorRef. toJson always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AppVersionModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionModel>() {
    /**
     * List position is the branch index in fromJson, and index i owns mask bit 2^i, so reordering
     * means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "version_code",
        "version", "title")
    /**
     * One String adapter serves content, version and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "versionCode")
    @Volatile
    private var constructorRef: Constructor<AppVersionModel>? = null
    public override fun fromJson(reader: JsonReader): AppVersionModel {
        // Starts non-null so the reflective call can pass it to the primitive int parameter even
        // when version_code is absent; the constructor ignores it while its mask bit is set.
        var versionCode: Int? = 0
        reader.beginObject()
        // Bits 1, 2, 4 and 8 stand for content, versionCode, versionName and title; a bit still
        // set after the loop marks a missing key.
        var mask0 = -1
        var content: String? = null
        var versionName: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("content",
                "content", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // A JSON null throws rather than using the default of 1.
                    versionCode = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                "versionCode", "version_code", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    versionName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                "versionName", "version", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title",
                "title", reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // Properties missing from the JSON: the synthetic constructor fills in their defaults.
        return if (mask0 == -16) AppVersionModel(content!!, versionCode!!, versionName!!, title!!) else {
            // Parameter types follow the property order, with the primitive int, then the Int mask
            // and the marker; they must match the declared constructor exactly or the lookup
            // throws NoSuchMethodException.
            val localConstructor = constructorRef ?: AppVersionModel::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.java,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: only content and title present gives -1 and ~1 and ~8 = -10, so bits 2 and
            // 4 stay set and versionCode and versionName take their defaults.
            localConstructor.newInstance(content, versionCode, versionName, title, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: AppVersionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("version")
        stringAdapter.toJson(writer, value.versionName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AppVersionModel)"
}
