/*
 * Reads and writes BookDetailTodayBookModel as a JSON object with a "list" array of BookListModel
 * and an integer "pos_id". The list adapter is built from a parameterized type so that every
 * element goes through the BookListModel adapter. Bit 0 of a mask records that "list" was read and
 * bit 1 that "pos_id" was. With both seen the model is built directly; otherwise the defaults
 * constructor fills the gaps. Writing emits both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BookDetailTodayBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookDetailTodayBookModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list", "pos_id")

    private val listOfBookListModelAdapter: JsonAdapter<List<BookListModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        BookListModel::class.java), emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "posId")

    @Volatile private var constructorRef: Constructor<BookDetailTodayBookModel>? = null

    override fun fromJson(reader: JsonReader): BookDetailTodayBookModel {
        // If "pos_id" never appears, this 0 is passed with bit 1 still set, so the constructor
        // takes the parameter's declared default rather than this value.
        var posId: Int? = 0
        var mask0 = -1
        var list: List<BookListModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfBookListModelAdapter.fromJson(reader)
                    if (list == null) {
                        // An explicit JSON null for "list" fails immediately instead of counting
                        // as absent.
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    posId = intAdapter.fromJson(reader)
                    if (posId == null) {
                        throw Util.unexpectedNull("posId", "pos_id", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pos_id":3} clears only bit 1, leaving 0xfffffffe rather than 0xfffffffc. The
        // else branch therefore runs with a null list and bit 0 set, and the declared empty list
        // is used.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            BookDetailTodayBookModel(
                list = list as List<BookListModel>,
                posId = posId!!
            )
        } else {
            // Matches the constructor taking (List, int, int mask, Util.DEFAULT_CONSTRUCTOR_MARKER). The result is cached in
            // constructorRef so later partial objects skip reflection.
            val localConstructor: Constructor<BookDetailTodayBookModel> = this.constructorRef
                ?: BookDetailTodayBookModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, whose only role is to give this
            // constructor its distinct signature.
            localConstructor.newInstance(
                list,
                posId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookDetailTodayBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookListModelAdapter.toJson(writer, value.list)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("BookDetailTodayBookModel").append(')') }
}
