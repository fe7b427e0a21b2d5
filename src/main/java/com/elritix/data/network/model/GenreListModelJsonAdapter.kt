/*
 * Converts GenreListModel to and from a JSON object with the keys name, target_class_id,
 * class_type and image_url, reading and writing strings and ints through adapters taken from the
 * supplied Moshi. fromJson records in a bit mask which of the four keys appeared. When all four
 * appeared it calls the model's constructor directly. Otherwise it passes the mask to Kotlin's
 * defaults constructor, which it finds by reflection and caches in constructorRef. toJson writes
 * all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class GenreListModelJsonAdapter(moshi: Moshi) : JsonAdapter<GenreListModel>() {

    @Volatile
    private var constructorRef: Constructor<GenreListModel>? = null

    /**
     * Each name's index here is the branch number that selectName returns in fromJson, so this
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "target_class_id", "class_type", "image_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "targetClassId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): GenreListModel {
        var name: String? = null
        // Starts at 0 rather than null because it goes to the defaults constructor as a primitive
        // int even when its key is absent, and the mask then makes the model ignore the
        // placeholder.
        var targetClassId: Int? = 0
        var classType: Int? = 0
        var imageUrl: String? = null
        // Each set bit marks a field that was not read and takes the model's default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("name", "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    targetClassId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("targetClassId", "target_class_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    classType = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("classType", "class_type", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("imageUrl", "image_url", reader)
                    mask = mask and 8.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits 0 to 3 stand for the four keys, and -1 with all four cleared is -16. For example,
        // reading only name and class_type gives -1 & ~1 & ~4 = -6, so bits 1 and 3 stay set and
        // the reflective path below runs.
        if (mask == -16) {
            return GenreListModel(
                name = name as String,
                targetClassId = targetClassId!!,
                classType = classType!!,
                imageUrl = imageUrl as String
            )
        }

        // Some fields were absent, so the synthetic defaults constructor fills them in
        val localConstructor: Constructor<GenreListModel> = this.constructorRef
            ?: GenreListModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, and each set bit in mask
        // makes the constructor use the model's declared default for that field instead of the
        // placeholder.
        return localConstructor.newInstance(name, targetClassId, classType, imageUrl, mask, null)
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: GenreListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        
        writer.name("target_class_id")
        intAdapter.toJson(writer, value_.targetClassId)
        
        writer.name("class_type")
        intAdapter.toJson(writer, value_.classType)
        
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenreListModel)"
}
