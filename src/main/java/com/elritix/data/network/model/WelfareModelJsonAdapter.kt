/*
 * Converts WelfareModel to and from JSON objects for Moshi. fromJson matches each key against
 * options by index and reads its value with the shared int, string or boolean adapter. It records
 * each key it reads by clearing one bit in a mask. After the object closes, the mask decides
 * between the plain constructor and Kotlin's default-argument constructor, which is found by
 * reflection and cached in constructorRef. toJson writes all nine keys in a fixed order, partly
 * through JsonValueWriter helpers that are handed the next key name.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class WelfareModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelfareModel>() {
    /**
     * Caches the default-argument constructor. Concurrent first calls may each look it up, and
     * whichever result is stored is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<WelfareModel>? = null

    /**
     * The key order here fixes the indices selectName returns, so it must stay in step with
     * branches 0 through 8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "icon", "url", "desc", "image", "start_time", "end_time", "fresh_man"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "freshMan"
    )

    override fun fromJson(reader: JsonReader): WelfareModel {
        reader.beginObject()
        // These starting values never reach the object. The plain constructor runs only when every
        // key was read, and the reflective one ignores any argument whose mask bit is still set.
        var id: Int? = 0
        var title: String? = null
        var icon: Int? = 0
        var url: String? = null
        var desc: String? = null
        var image: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var freshMan: Boolean? = false
        // A bit left set marks a property absent from the JSON, filled by its constructor default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra JSON fields do not fail
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws through unexpectedNull, naming both the
                    // property and the key. A repeated key just overwrites the earlier value.
                    id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    icon = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("icon", "icon", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("image", "image", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    startTime =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("startTime", "start_time", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    endTime = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("endTime", "end_time", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    freshMan =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("freshMan", "fresh_man", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with its low nine bits cleared, meaning every key was present. If only id and
        // title arrived, the mask is -1 & ~1 & ~2 = -4, so bits 2 to 8 stay set and the reflective
        // path fills icon through freshMan with their declared defaults.
        if (mask == -512) {
            return WelfareModel(
                id = id as Int,
                title = title as String,
                icon = icon as Int,
                url = url as String,
                desc = desc as String,
                image = image as String,
                startTime = startTime as String,
                endTime = endTime as String,
                freshMan = freshMan as Boolean
            )
        }
        val localConstructor = constructorRef ?: WelfareModel::class.java.getDeclaredConstructor(
            Int::class.java, String::class.java, Int::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.java, Int::class.java,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. The final null
        // fills the marker parameter in that constructor's signature.
        return localConstructor.newInstance(
            id, title, icon, url, desc, image, startTime, endTime, freshMan, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: WelfareModel?) {
        // Null is rejected rather than written as JSON null; callers who need that must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // No writer.name call comes before the title value below, because the "title" key is
        // passed into this helper instead. Moving or dropping this call would leave the title
        // value without its key.
        JsonValueWriter.writeIntAndName(value.id, intAdapter, writer, "title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        // The same pattern applies here: the "url" key goes into this call rather than being
        // written before url's value.
        JsonValueWriter.writeIntAndName(value.icon, intAdapter, writer, "url")
        stringAdapter.toJson(writer, value.url)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("fresh_man")
        booleanAdapter.toJson(writer, value.freshMan)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelfareModel)"
}
