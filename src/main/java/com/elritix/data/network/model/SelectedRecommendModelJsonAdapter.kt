/*
 * Reads and writes SelectedRecommendModel as a JSON object with keys type, name, books and recs,
 * using list adapters from the same Moshi instance for the nested SelectedModel and BookModel
 * elements. fromJson records in a four-bit mask which keys appeared. When all four did, it builds
 * the model directly. Otherwise it uses the reflected defaults constructor cached in
 * constructorRef, so absent keys become 0, an empty string or empty lists.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [SelectedRecommendModel]
 */
class SelectedRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedRecommendModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "books", "recs")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Parameterized List<SelectedModel> type; Moshi converts each element with the adapter it
     * resolves for SelectedModel, so one bad element fails the whole read.
     */
    private val listOfSelectedModelAdapter: JsonAdapter<List<SelectedModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SelectedModel::class.java), emptySet(), "books")
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "recommends")

    @Volatile
    private var constructorRef: Constructor<SelectedRecommendModel>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SelectedRecommendModel {
        var type: Int? = 0
        var name: String? = null
        var books: List<SelectedModel>? = null
        var recommends: List<BookModel>? = null

        // Bits 0 to 3 track type, name, books and recs; a key never read keeps its bit set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    books = listOfSelectedModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("books", "books", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    recommends = listOfBookModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("recommends", "recs", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits were cleared; {"type":2,"name":"x"} leaves bits 2 and 3
        // set (mask 0xfffffffc), so the branch below gives books and recommends their emptyList()
        // defaults.
        if (mask == 0xfffffff0.toInt()) {
            return SelectedRecommendModel(
                type = type!!,
                name = name as String,
                books = books as List<SelectedModel>,
                recommends = recommends as List<BookModel>
            )
        } else {
            // Mirrors the four parameters plus the Int mask and marker of the Kotlin defaults
            // constructor; both lists appear as the raw List class because of type erasure.
            val localConstructor: Constructor<SelectedRecommendModel>? = this.constructorRef
                ?: SelectedRecommendModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The still-null lists passed here are ignored because their mask bits remain set.
            return localConstructor!!.newInstance(
                type,
                name,
                books,
                recommends,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SelectedRecommendModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        // No writer.name call comes before the name string; the key "name" is passed to
        // JsonValueWriter.writeNamedInt together with the type value.
        JsonValueWriter.writeNamedInt(value.type, intAdapter, writer, "name")
        stringAdapter.toJson(writer, value.name)
        writer.name("books")
        listOfSelectedModelAdapter.toJson(writer, value.books)
        writer.name("recs")
        listOfBookModelAdapter.toJson(writer, value.recommends)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectedRecommendModel)"
}
