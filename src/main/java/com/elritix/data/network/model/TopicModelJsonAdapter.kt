/*
 * Converts TopicModel to and from a JSON object with six string keys. fromJson accepts the keys in
 * any order and clears one mask bit per key it reads. If all six keys were read, it calls the
 * constructor directly. Otherwise it uses a cached reflective constructor that fills in the
 * missing fields' defaults. toJson always writes all six keys in a fixed order, and one String
 * adapter serves every field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.util.Objects

class TopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicModel>() {
    /**
     * selectName returns a key's position in this list, so cases 0 to 5 below must keep the same
     * order or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "desc", "link", "image", "pop_position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Kotlin's default-argument constructor is looked up once and reused. It is volatile so other
     * threads see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TopicModel>? = null

    override fun fromJson(reader: JsonReader): TopicModel? {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var desc: String? = null
        var link: String? = null
        var image: String? = null
        var popPosition: String? = null
        // A bit stays set for each property absent from the JSON, so its default is used.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key missing from options is dropped together with its whole value, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null throws instead of taking the default. A
                    // repeated key overwrites the earlier value, and its bit is already clear.
                    id = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("link", "link", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("image", "image", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    popPosition = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("popPosition", "pop_position", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, which means all six keys were read and every local
        // is non-null, so the casts below hold.
        return if (mask == -64) {
            TopicModel(
                id as String,
                name as String,
                desc as String,
                link as String,
                image as String,
                popPosition as String
            )
        } else {
            // Example: if id and name are missing, only bits 2 to 5 are cleared, so mask is -1 and
            // ~60, which is -61. The constructor then substitutes empty strings for the two fields
            // whose bits are still set.
            val localConstructor = constructorRef ?: TopicModel::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .apply { constructorRef = this }
            // The trailing null fills the marker parameter, which exists only to set this
            // constructor's signature apart.
            localConstructor.newInstance(
                id,
                name,
                desc,
                link,
                image,
                popPosition,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TopicModel?) {
        // Passing null throws NullPointerException with this message. Writing a JSON null needs a
        // nullSafe() wrapper.
        val topicModel = Objects.requireNonNull<TopicModel>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, topicModel.id)
        writer.name("name")
        stringAdapter.toJson(writer, topicModel.name)
        writer.name("desc")
        stringAdapter.toJson(writer, topicModel.desc)
        writer.name("link")
        stringAdapter.toJson(writer, topicModel.link)
        writer.name("image")
        stringAdapter.toJson(writer, topicModel.image)
        writer.name("pop_position")
        stringAdapter.toJson(writer, topicModel.popPosition)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopicModel)"
}
