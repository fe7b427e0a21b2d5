/*
 * Converts JSON chapter objects to EndPageChapterContentModel and back with Moshi, using the keys
 * chapter_id, chapter_title and content. fromJson records in mask0 which keys appeared and rejects
 * explicit nulls. When all three keys are present it calls the constructor directly; otherwise it
 * uses a cached reflected constructor that applies the model's defaults to the absent ones. toJson
 * always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Objects

class EndPageChapterContentModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndPageChapterContentModel>() {

    /**
     * For each key, its index here is the selectName result, the when branch and the mask bit.
     */
    private val options = JsonReader.Options.of(
        "chapter_id",
        "chapter_title",
        "content"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<EndPageChapterContentModel>? = null

    override fun fromJson(reader: JsonReader): EndPageChapterContentModel {
        var id: Int? = 0
        var title: String? = null
        var content: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw unexpectedNull("id", "chapter_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw unexpectedNull("title", "chapter_title", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) throw unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared. For example, {"chapter_id":5} leaves mask0 at
        // 0xfffffffe, so the reflective path builds id 5 with title and content defaulted.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EndPageChapterContentModel(id as Int, title as String, content as String)
        } else {
            // The lookup signature is the three properties, one Int mask and the marker type, and
            // the result is cached in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EndPageChapterContentModel> =
                constructorRef ?: EndPageChapterContentModel::class.java.getDeclaredConstructor(
                    Int::class.java, String::class.java, String::class.java, Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells this constructor which positions take their defaults, and null fills the
            // marker slot.
            return localConstructor.newInstance(
                id,
                title,
                content,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws NullPointerException. Nullable chapters need the nullSafe wrapper named
     * in the message.
     */
    override fun toJson(writer: JsonWriter, value_: EndPageChapterContentModel?) {
        val value = Objects.requireNonNull<EndPageChapterContentModel>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.id)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * 53 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("EndPageChapterContentModel").append(')')
    }
}
