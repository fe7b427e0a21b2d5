/*
 * Maps TortBookInfoModel to and from a JSON object with the string keys title, intro, type and
 * url. fromJson skips unknown keys and clears one mask bit per known key it reads. It then calls
 * the constructor directly or, when any key was missing, uses a cached reflective constructor that
 * applies the empty-string defaults. toJson writes the four keys in a fixed order, and one String
 * adapter handles every field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.util.Objects

class TortBookInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<TortBookInfoModel>() {
    /**
     * These positions are the indices that cases 0 to 3 match, so reordering one list without the
     * other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "intro", "type", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This constructor is looked up on the first object that has missing keys and is then reused.
     * It is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<TortBookInfoModel>? = null

    override fun fromJson(reader: JsonReader): TortBookInfoModel? {
        reader.beginObject()
        var title: String? = null
        var intro: String? = null
        var type: String? = null
        var url: String? = null
        // A bit stays set for each property absent from the JSON, so its default is used.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null throws instead of using the default.
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("intro", "intro", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so all four keys were read and the non-null casts
        // are valid.
        return if (mask == -16) {
            TortBookInfoModel(
                title as String,
                intro as String,
                type as String,
                url as String
            )
        } else {
            // Example: if only url is missing, bits 0 to 2 are cleared, so mask is -1 and ~7,
            // which is -8. Bit 3 stays set and url becomes an empty string.
            val localConstructor = constructorRef ?: TortBookInfoModel::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .apply { constructorRef = this }
            // mask goes into the int parameter and null into the marker parameter, following the
            // four String parameters declared above.
            localConstructor.newInstance(
                title,
                intro,
                type,
                url,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TortBookInfoModel?) {
        // Writing null needs a nullSafe() wrapper, because otherwise this line throws
        // NullPointerException.
        val tortBookInfoModel = Objects.requireNonNull<TortBookInfoModel>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, tortBookInfoModel.title)
        writer.name("intro")
        stringAdapter.toJson(writer, tortBookInfoModel.intro)
        writer.name("type")
        stringAdapter.toJson(writer, tortBookInfoModel.type)
        writer.name("url")
        stringAdapter.toJson(writer, tortBookInfoModel.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TortBookInfoModel)"
}
