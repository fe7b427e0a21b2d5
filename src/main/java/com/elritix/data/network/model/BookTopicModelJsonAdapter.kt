/*
 * Converts BookTopicModel to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed option list and reads the values through one shared int adapter
 * and one shared string adapter. It also clears one bit of a mask for each of the ten properties
 * it sees. When all ten arrive it calls the primary constructor. Otherwise it calls Kotlin's
 * default-arguments constructor, found by reflection and cached in constructorRef, so the declared
 * defaults fill the gaps. toJson writes the values back under their JSON names, handing several
 * key names to JsonValueWriter.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

import java.lang.reflect.Constructor

class BookTopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookTopicModel>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches below: 0 is id and 9 is user_num.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "topic_name", "short_name", "intro", "add_time",
            "add_timeseconds", "topic_cover", "book_num", "read_num", "user_num"
        )

    /**
     * One int adapter serves all five Int properties; the last argument is the property name Moshi
     * can use in its error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by all five String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topicName")

    @Volatile
    private var constructorRef: Constructor<BookTopicModel>? = null

    override fun fromJson(reader: JsonReader): BookTopicModel {
        // Ints start at 0 and Strings at null. On the default-constructor path these placeholders
        // are passed for absent properties, and their set mask bits make the constructor ignore
        // them.
        var _id: Int? = 0
        var _topic_name: String? = null
        var _short_name: String? = null
        var _intro: String? = null
        var _add_time: String? = null
        var _add_timeseconds: Int? = 0
        var _topic_cover: String? = null
        var _book_num: Int? = 0
        var _read_num: Int? = 0
        var _user_num: Int? = 0

        // Each bit still set marks a property absent from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    _id = intAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of being treated as absent, so a null
                    // never reaches a non-null property.
                    if (_id == null) {
                        throw JsonFieldErrors.missingProperty("id", "id", reader)
                    } else mask = mask and 1.inv()
                }
                1 -> {
                    _topic_name = stringAdapter.fromJson(reader)
                    if (_topic_name == null) {
                        throw JsonFieldErrors.missingProperty("topicName", "topic_name", reader)
                    } else mask = mask and 2.inv()
                }
                2 -> {
                    _short_name = stringAdapter.fromJson(reader)
                    if (_short_name == null) {
                        throw JsonFieldErrors.missingProperty("shortName", "short_name", reader)
                    } else mask = mask and 4.inv()
                }
                3 -> {
                    _intro = stringAdapter.fromJson(reader)
                    if (_intro == null) {
                        throw JsonFieldErrors.missingProperty("intro", "intro", reader)
                    } else mask = mask and 8.inv()
                }
                4 -> {
                    _add_time = stringAdapter.fromJson(reader)
                    if (_add_time == null) {
                        throw JsonFieldErrors.missingProperty("addTime", "add_time", reader)
                    } else mask = mask and 16.inv()
                }
                5 -> {
                    _add_timeseconds = intAdapter.fromJson(reader)
                    if (_add_timeseconds == null) {
                        throw JsonFieldErrors.missingProperty(
                            "addTimeSeconds",
                            "add_timeseconds",
                            reader
                        )
                    } else mask = mask and 32.inv()
                }
                6 -> {
                    _topic_cover = stringAdapter.fromJson(reader)
                    if (_topic_cover == null) {
                        throw JsonFieldErrors.missingProperty(
                            "topicCover",
                            "topic_cover",
                            reader
                        )
                    } else mask = mask and 64.inv()
                }
                7 -> {
                    _book_num = intAdapter.fromJson(reader)
                    if (_book_num == null) {
                        throw JsonFieldErrors.missingProperty("bookNum", "book_num", reader)
                    } else mask = mask and 128.inv()
                }
                8 -> {
                    _read_num = intAdapter.fromJson(reader)
                    if (_read_num == null) {
                        throw JsonFieldErrors.missingProperty("readNum", "read_num", reader)
                    } else mask = mask and 256.inv()
                }
                9 -> {
                    _user_num = intAdapter.fromJson(reader)
                    if (_user_num == null) {
                        throw JsonFieldErrors.missingProperty("userNum", "user_num", reader)
                    } else mask = mask and 512.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is the mask with only bits 0 to 9 cleared, meaning all ten properties were read,
        // so the casts and !! below cannot fail. For example, JSON with only id and topic_name
        // leaves the mask at -4 and takes the else branch.
        return if (mask == -1024) {
            BookTopicModel(
                _id!!,
                _topic_name as String,
                _short_name as String,
                _intro as String,
                _add_time as String,
                _add_timeseconds!!,
                _topic_cover as String,
                _book_num!!,
                _read_num!!,
                _user_num!!
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the ten
            // property types, then an Int bitmask, then the marker type.
            @Suppress("RemoveExplicitTypeArguments")
            val constructor = constructorRef ?: BookTopicModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // With mask -4, bits 2 to 9 are set, so short_name through user_num take their
            // declared defaults while the read id and topic_name are kept. The trailing null fills
            // the marker slot.
            constructor.newInstance(
                _id,
                _topic_name,
                _short_name,
                _intro,
                _add_time,
                _add_timeseconds,
                _topic_cover,
                _book_num,
                _read_num,
                _user_num,
                mask,
                null
            )
        }
    }

    /**
     * A null model is refused with an exception instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BookTopicModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // No writer.name call for topic_name follows, so that next key is passed into this call
        // together with the id value. The same pairing links add_timeseconds with topic_cover and
        // book_num with read_num.
        JsonValueWriter.writeNamedInt(value.id, intAdapter, writer, "topic_name")
        stringAdapter.toJson(writer, value.topicName)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("add_time")
        stringAdapter.toJson(writer, value.addTime)
        writer.name("add_timeseconds")
        JsonValueWriter.writeNamedInt(value.addTimeSeconds, intAdapter, writer, "topic_cover")
        stringAdapter.toJson(writer, value.topicCover)
        writer.name("book_num")
        JsonValueWriter.writeNamedInt(value.bookNum, intAdapter, writer, "read_num")
        // read_num's call carries the user_num key, so the last value goes through writeValue with
        // no name of its own.
        JsonValueWriter.writeNamedInt(value.readNum, intAdapter, writer, "user_num")
        JsonValueWriter.writeValue(value.userNum, intAdapter, writer)
    }

    /**
     * Fixed label for debugging output; it does not depend on the adapter's state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookTopicModel)"
}
