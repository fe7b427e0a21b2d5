/*
 * Converts between SimpleChapterModel and a JSON object with id, title, vip, price and utime keys.
 * One int adapter serves all four numeric keys and one string adapter serves title. fromJson
 * clears one mask bit per key read, from bit 0 for id up to bit 4 for utime. If every key came,
 * the plain constructor runs; otherwise a reflective constructor, looked up once and cached,
 * receives the mask so absent fields take the class defaults. toJson writes all five keys in that
 * same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SimpleChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleChapterModel>() {
    private val options = JsonReader.Options.of("id", "title", "vip", "price", "utime")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SimpleChapterModel>? = null

    override fun fromJson(reader: JsonReader): SimpleChapterModel {
        // These zeros and the null title reach the constructor only with their mask bits still
        // set, so the class defaults replace them.
        var id: Int? = 0
        var title: String? = null
        var vip: Int? = 0
        var price: Int? = 0
        var utime: Int? = 0
        var mask = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value and clears the same mask bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id =
                        intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    vip = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("vip", "vip", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    price = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "price",
                        "price",
                        reader
                    )
                    mask = mask and 8.inv()
                }

                4 -> {
                    utime = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "hash",
                        "utime",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared; {"id":7,"title":"A"} leaves the mask at -4, so the
        // reflective path runs and vip, price and utime get their defaults.
        return if (mask == -32) {
            SimpleChapterModel(id!!, title as String, vip!!, price!!, utime!!)
        } else {
            val localConstructor = constructorRef
                ?: SimpleChapterModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the marker parameter, which only sets this constructor's
            // signature apart.
            localConstructor.newInstance(id, title, vip, price, utime, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SimpleChapterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("utime")
        intAdapter.toJson(writer, value.utime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SimpleChapterModel)"
    }
}
