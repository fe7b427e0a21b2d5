/*
 * Maps SameAuthorBooksModel to a JSON object with keys author, books, books_total and app_link,
 * handing each value to an adapter obtained from Moshi. fromJson tracks the three defaulted fields
 * in a bit mask. It calls the constructor directly when all three arrived, and otherwise goes
 * through a cached reflective constructor that fills in the missing defaults. author has no
 * default and no mask bit, so its absence throws in either branch.
 */
package com.elritix.data.search.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SameAuthorBooksModelJsonAdapter(moshi: Moshi) : JsonAdapter<SameAuthorBooksModel>() {
    /**
     * The index in this list is what selectName returns, and bits 1 to 3 of the mask line up with
     * indices 1 to 3; author at index 0 gets no bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "author",
            "books",
            "books_total",
            "app_link"
    )
    private val authorModelAdapter: JsonAdapter<AuthorModel> =
        moshi.adapter(AuthorModel::class.java, emptySet(), "author")
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(
                Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(),
                "books"
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<SameAuthorBooksModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SameAuthorBooksModel"})"

    override fun fromJson(reader: JsonReader): SameAuthorBooksModel {
        reader.beginObject()

        var author: AuthorModel? = null
        var books: List<BookModel>? = null
        // Starts at 0 rather than null. When books_total is absent, the else branch still passes
        // this 0, but its mask bit stays set, so the constructor uses the declared default.
        var total: Int? = 0
        var link: String? = null
        // A cleared bit marks a defaulted field that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    author = authorModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("author", "author", reader)
                }
                1 -> {
                    books = listOfBookModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("books", "books", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    total = intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("total", "books_total", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("link", "app_link", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 has bits 1, 2 and 3 cleared, meaning books, books_total and app_link were all
        // read, so the casts and !! below cannot fail.
        return if (mask0 == 0xfffffff1.toInt()) {
            SameAuthorBooksModel(
                    author = author ?: throw JsonFieldErrors.missingProperty("author", "author",
                            reader),
                    books = books as List<BookModel>,
                    total = total!!,
                    link = link as String
            )
        } else {
            // The parameters mirror the four properties, followed by one int mask and the marker;
            // set bits in the mask pick which arguments are replaced by defaults. Example: with
            // only author and books present, mask0 is 0xfffffffd, so total and link take 0 and the
            // empty string.
            val localConstructor: Constructor<SameAuthorBooksModel> = this.constructorRef
                    ?: SameAuthorBooksModel::class.java.getDeclaredConstructor(
                     AuthorModel::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                     author ?: throw JsonFieldErrors.missingProperty("author",
                            "author", reader),
                    books,
                    total,
                    link,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SameAuthorBooksModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorModelAdapter.toJson(writer, value_.author)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value_.books)
        writer.name("books_total")
        // As in the vip writer, no name call comes before the link value below; in this method
        // app_link appears only as this call's last argument.
        JsonValueWriter.writeNamedInt(value_.total,intAdapter,writer,"app_link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
