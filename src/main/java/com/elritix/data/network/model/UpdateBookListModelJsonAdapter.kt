/*
 * Converts UpdateBookListModel to and from a JSON object with the keys "title" and "list", using a
 * String adapter and a List<BookModel> adapter taken from the given Moshi instance. fromJson
 * accepts the keys in any order and clears one mask bit for each key it reads. It then builds the
 * model with the primary constructor when both keys were seen. Otherwise it uses Kotlin's
 * synthetic defaults constructor, which is found by reflection and cached in constructorRef.
 * toJson writes both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UpdateBookListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateBookListModel>() {

    /**
     * The position of each name here is the value selectName returns, so the when branches depend
     * on this order: 0 is title and 1 is list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "list")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookModel::class.java),
            emptySet(),
            "list"
        )

    @Volatile
    private var constructorRef: Constructor<UpdateBookListModel>? = null

    override fun fromJson(reader: JsonReader): UpdateBookListModel {
        reader.beginObject()
        var title: String? = null
        var list: List<BookModel>? = null
        // Starts with every bit set; bit 0 is cleared when title is read and bit 1 when list is
        // read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped to ignore an unknown key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for title fails here with a JsonDataException and
                    // never reaches the non-null property.
                    title = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util
                        .unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    list = listOfBookModelAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util
                        .unexpectedNull("list", "list", reader)
                    mask = mask and 2.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read; for example, JSON with only
        // "title" leaves the mask at -2 and takes the else branch with list still null.
        return if (mask == -4) {
            UpdateBookListModel(
                title!!,
                list!!
            )
        } else {
            val localConstructor = constructorRef
                ?: UpdateBookListModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // In the trailing mask, each set bit tells the synthetic constructor to use that
            // parameter's declared default, and the final null fills the DefaultConstructorMarker
            // slot.
            localConstructor.newInstance(
                title,
                list,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateBookListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("list")
        listOfBookModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UpdateBookListModel").append(')')
    }
}
