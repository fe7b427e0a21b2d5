/*
 * Converts RecommendBookModel to and from a JSON object by stepping through Moshi's reader and
 * writer. fromJson matches each key against options by index, reads its value with a per-type
 * adapter, and clears one mask bit per key seen; toJson writes all six keys in a fixed order. When
 * every key was present the primary constructor is called directly. Otherwise the Kotlin defaults
 * constructor is looked up by reflection once, cached in constructorRef, and reused.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class RecommendBookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendBookModel>() {
    /**
     * Index order here must match the when branches in fromJson: index 0 is book_id, through 5 for
     * total_pv.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "book_id",
            "book_name",
            "book_intro",
            "read_book_text",
            "book_cover",
            "total_pv",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Typed as nullable so a JSON null for book_cover is stored rather than rejected, unlike every
     * other key.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, both
     * look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendBookModel>? = null

    override fun fromJson(reader: JsonReader): RecommendBookModel {
        // Each cleared bit marks a property read from JSON; set bits take the constructor defaults.
        var mask0 = -1
        var idValue: Int = 0
        var nameValue: String? = null
        var introValue: String? = null
        var readBookTextValue: String? = null
        var coverValue: ImageModel? = null
        var totalPvValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key other than book_cover throws through unexpectedNull,
                    // naming both the Kotlin property and the JSON key.
                    idValue =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("id", "book_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    nameValue =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    introValue =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    readBookTextValue =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("readBookText", "read_book_text", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    coverValue = nullableImageModelAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    totalPvValue =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // Keys outside options give -1; both name and value are skipped so unknown
                    // fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 5 of -1 yields 0xffffffc0, so equality means all six keys were read
        // and the non-null casts below hold.
        return if (mask0 == 0xffffffc0.toInt()) {
            RecommendBookModel(
                id = idValue,
                name = nameValue as String,
                intro = introValue as String,
                readBookText = readBookTextValue as String,
                cover = coverValue,
                totalPv = totalPvValue as String,
            )
        } else {
            // Example: a body with only book_id and book_name leaves mask 0xfffffffc, so this path
            // runs and the other four properties take their declared defaults.
            val localConstructor =
                this.constructorRef
                    ?: RecommendBookModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ImageModel::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The defaults constructor takes the six values, then the mask, where each set bit
            // makes Kotlin use that parameter's default, then a null marker argument.
            localConstructor.newInstance(
                idValue,
                nameValue,
                introValue,
                readBookTextValue,
                coverValue,
                totalPvValue,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecommendBookModel?,
    ) {
        // A null value throws instead of writing JSON null, so nullable writes need the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, every one, including those still at their
        // defaults.
        writer.beginObject()
        writer.name("book_id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("book_name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("book_intro")
        this.stringAdapter.toJson(writer, value.intro)
        writer.name("read_book_text")
        this.stringAdapter.toJson(writer, value.readBookText)
        writer.name("book_cover")
        this.nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("total_pv")
        this.stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecommendBookModel)"
}
