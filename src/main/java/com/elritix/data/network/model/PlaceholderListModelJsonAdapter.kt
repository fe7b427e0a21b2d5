/*
 * Reads and writes PlaceholderListModel as a JSON object with a single "list" key. fromJson skips
 * any other key and clears bit 0 of a mask when "list" is read. With the key present, the plain
 * constructor builds the model. Otherwise the reflective defaults constructor, looked up once and
 * kept in constructorRef, supplies the empty-list default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PlaceholderListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceholderListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BookNameModel::class.java
        ),
        emptySet(),
        "list"
    )

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; a lost race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlaceholderListModel>? = null

    override fun fromJson(reader: JsonReader): PlaceholderListModel {
        var list: List<BookNameModel>? = null
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for "list" throws instead of producing an empty list.
                    list = listOfBookNameModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("list", "list", reader)
                    mask_ = mask_ and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning "list" was read.
        return if (mask_ == -2) {
            PlaceholderListModel(
                list = list!!
            )
        } else {
            // Not every property was read; let the defaults constructor fill in the rest.
            val localConstructor: Constructor<PlaceholderListModel> =
                this.constructorRef ?: PlaceholderListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {} leaves the mask at -1 with bit 0 set, so the null list passed here is
            // ignored and emptyList() is used. The final null is the marker argument.
            localConstructor.newInstance(
                list,
                mask_,
                null
            )
        }
    }

    /**
     * Throws on a null value. The list is always written, even when empty.
     */
    override fun toJson(writer: JsonWriter, value_: PlaceholderListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookNameModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceholderListModel)"
}
