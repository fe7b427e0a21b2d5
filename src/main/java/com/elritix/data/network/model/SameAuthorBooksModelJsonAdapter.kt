/*
 * Maps the same-author JSON object to SameAuthorBooksModel and back. fromJson reads author, books,
 * books_total and app_link in any order through per-type adapters, and marks each optional key it
 * reads in a bit mask. It requires author to appear because the model gives author no default.
 * When all the optional keys are present it uses the primary constructor; otherwise it looks up
 * the reflective default-arguments constructor once and caches it.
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

class SameAuthorBooksModelJsonAdapter(moshi: Moshi) : JsonAdapter<SameAuthorBooksModel>() {
    @Volatile
    private var constructorRef: Constructor<SameAuthorBooksModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("author", "books", "books_total", "app_link")

    private val authorModelAdapter: JsonAdapter<AuthorModel> = moshi.adapter(AuthorModel::class.java, emptySet(), "author")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

    /**
     * A single Int adapter is enough because total is the only int field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): SameAuthorBooksModel {
        var mask = 0xFFFFFFFF.toInt()
        var author: AuthorModel? = null
        var books: List<BookModel>? = null
        var total: Int? = 0
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // author clears no mask bit. It has no default, so its presence is checked
                // separately after the loop.
                0 -> {
                    author = authorModelAdapter.fromJson(reader)
                    if (author == null) {
                        throw JsonFieldErrors.unexpectedNull("author", "author", reader)
                    }
                }
                1 -> {
                    books = listOfBookModelAdapter.fromJson(reader)
                    if (books == null) {
                        throw JsonFieldErrors.unexpectedNull("books", "books", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw JsonFieldErrors.unexpectedNull("total", "books_total", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw JsonFieldErrors.unexpectedNull("link", "app_link", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // With bits 1 to 3 cleared and bit 0 still set, the mask is 0xFFFFFFF1, which means books,
        // books_total and app_link were all read. author is checked next because its bit never
        // changes.
        if (mask == 0xFFFFFFF1.toInt()) {
            if (author == null) {
                // An absent author fails with missingProperty in both branches. An explicit null
                // author fails earlier, inside the loop, with unexpectedNull.
                throw JsonFieldErrors.missingProperty("author", "author", reader)
            }
            return SameAuthorBooksModel(
                author, books as List<BookModel>, total!!, link as String
            )
        } else {
            // Missing optional fields fall back to the model's default values via the synthetic constructor
            val localConstructor: Constructor<SameAuthorBooksModel> = this.constructorRef
                ?: SameAuthorBooksModel::class.java.getDeclaredConstructor(
                    AuthorModel::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON with only author and books gives mask 0xFFFFFFFD. Bits 2 and 3 are
            // set, so total becomes 0 and link becomes the empty string. Bit 0 is also set, but
            // author has no default, so the author value passed here is used.
            return localConstructor.newInstance(
                author ?: throw JsonFieldErrors.missingProperty("author", "author", reader),
                books,
                total,
                link,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SameAuthorBooksModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("author")
        authorModelAdapter.toJson(writer, value_.author)

        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value_.books)

        writer.name("books_total")
        // As in the other adapters, the next key app_link is passed to the helper instead of being
        // written with writer.name here.
        JsonValueWriter.writeIntThenName(value_.total, intAdapter, writer, "app_link")
        stringAdapter.toJson(writer, value_.link)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "SameAuthorBooksModel" + ")"
}
