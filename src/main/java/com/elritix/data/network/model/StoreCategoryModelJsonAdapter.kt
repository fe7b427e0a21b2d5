/*
 * Reads and writes StoreCategoryModel with Moshi, mapping name, target_class_id, image_url and
 * class_type to its four properties. fromJson clears one mask bit for each key it reads. With all
 * four keys present, it calls the constructor directly. Otherwise it hands the partial values and
 * the mask to the cached defaults constructor, so missing values become empty strings or 0. toJson
 * always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class StoreCategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCategoryModel>() {
    /**
     * The constructor is looked up once, the first time it is needed, and then reused; it is
     * volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCategoryModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "target_class_id", "image_url", "class_type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")


    override fun fromJson(reader: JsonReader): StoreCategoryModel {
        var name: String? = null
        var id: String? = null
        var cover: String? = null
        // type starts at 0 rather than null because the reflective call unboxes it into a
        // primitive int parameter.
        var type: Int? = 0

        // Each field read clears its bit; any bit left set means a default value is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonFieldErrors.unexpectedNull("id", "target_class_id", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    cover = stringAdapter.fromJson(reader)
                    if (cover == null) {
                        throw JsonFieldErrors.unexpectedNull("cover", "image_url", reader)

                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // A class_type that is present but JSON null throws instead of defaulting to
                    // 0.
                    type = intAdapter.fromJson(reader)
                    if (type == null) {

                        throw JsonFieldErrors.unexpectedNull("type", "class_type", reader)
                    }

                    mask = mask and 0x8.inv()
                }

            }
        }
        reader.endObject()

        // Clearing all four bits from -1 gives 0xfffffff0, which is -16. With only name present,
        // mask is -2: id, cover and type keep bits 1 to 3 set, so the constructor fills them with
        // empty strings and 0.
        return when (mask) {
            0xfffffff0.toInt() -> StoreCategoryModel(name!!, id!!, cover!!, type!!)
            else -> {
                // Int::class.java and Int::class.javaPrimitiveType both name the primitive int
                // here. The list mirrors the four properties, then the mask, then the marker
                // class.
                val constructorRef = this.constructorRef ?: StoreCategoryModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
                // The array has six slots: four values, the mask, and slot 5, which stays null for
                // the marker argument.
                val arrayOfAnyClass = arrayOfNulls<Any>(6)
                arrayOfAnyClass[0] = name
                arrayOfAnyClass[1] = id
                arrayOfAnyClass[2] = cover
                arrayOfAnyClass[3] = type
                arrayOfAnyClass[4] = mask
                val result = constructorRef.newInstance(*arrayOfAnyClass) as StoreCategoryModel
                result
            }
        }
    }


    /**
     * A null model throws; the keys are written in options order.
     */
    override fun toJson(writer: JsonWriter, _value: StoreCategoryModel?) {
        val value = _value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("target_class_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.cover)
        writer.name("class_type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreCategoryModel)"
}
