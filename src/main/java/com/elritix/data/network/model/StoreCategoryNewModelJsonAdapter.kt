/*
 * Converts between StoreCategoryNewModel and a JSON object keyed name, group_id, image_url and
 * app_link. fromJson reads the keys in any order into locals and clears one mask bit for each key
 * it reads. When all four keys are present it calls the primary constructor; otherwise it calls
 * the Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * all four keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class StoreCategoryNewModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreCategoryNewModel>() {

    /**
     * The index selectName returns for each key also picks the mask bit that key clears, from 1
     * for name through 8 for app_link.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "group_id", "image_url", "app_link")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "groupId")

    @Volatile
    private var constructorRef: Constructor<StoreCategoryNewModel>? = null

    override fun fromJson(reader: JsonReader): StoreCategoryNewModel {
        var name: String? = null
        // Starts at 0 rather than null because newInstance unboxes this argument into an int
        // parameter even when group_id is absent, and a null would fail there.
        var groupId: Int? = 0
        var cover: String? = null
        var appLink: String? = null

        // Each property read clears its bit; -16 means all four were present.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    // A repeated key overwrites the earlier value and leaves the mask unchanged.
                    mask = mask and 1.inv()
                }

                1 -> {
                    groupId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("groupId", "group_id", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    cover =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("cover", "image_url", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    appLink = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("appLink", "app_link", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // The -16 branch returns at once, so ctor is set only for partial objects. Example: a body
        // with only name and group_id gives -1 with bits 1 and 2 cleared = -4, leaving bits 4 and
        // 8 set for cover and appLink.
        val ctor = when (mask) {
            -16 -> {
                return StoreCategoryNewModel(
                    name as String,
                    groupId!!,
                    cover as String,
                    appLink as String
                )
            }

            else -> constructorRef ?: StoreCategoryNewModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
        }

        // Set mask bits make this constructor ignore the matching arguments, so the nulls for
        // missing strings are only placeholders; the last null fills the marker parameter.
        return ctor.newInstance(
            name,
            groupId,
            cover,
            appLink,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreCategoryNewModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.cover)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreCategoryNewModel)"
}
