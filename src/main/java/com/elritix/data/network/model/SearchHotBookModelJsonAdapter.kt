/*
 * Reads and writes SearchHotBookModel as a JSON object with pos_id, title and books, delegating
 * each value to an int, a String or a list adapter obtained from Moshi. fromJson tracks the keys
 * it has seen in a bit mask, so absent keys take the class defaults (0, an empty string, an empty
 * list) through a cached reflective constructor. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchHotBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotBookModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("pos_id", "title", "books")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
			"posId")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"title")

	private val listOfSearchBookModelAdapter: JsonAdapter<List<SearchBookModel>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, SearchBookModel::class.java), emptySet(), "books")

	@Volatile
	private var constructorRef: Constructor<SearchHotBookModel>? = null

	override fun fromJson(reader: JsonReader): SearchHotBookModel {
		// Starts at 0, not null, because reflection must unbox it into an int parameter; when
		// pos_id is absent, its bit stays set and the constructor ignores this 0.
		var posId: Int? = 0
		var title: String? = null
		var books: List<SearchBookModel>? = null
		// Bits left set mark properties missing from the JSON, which then take their defaults.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					posId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posId", "pos_id", reader)
					mask0 = mask0 and (1.inv())
				}
				1 -> {
					// A JSON null for any known key throws here rather than falling back to a
					// default.
					title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
					mask0 = mask0 and (2.inv())
				}
				2 -> {
					books = listOfSearchBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books", "books",
							reader)
					mask0 = mask0 and (4.inv())
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: a body holding only title leaves -1 and ~2 = 0xfffffffd, so the defaults
		// constructor fills posId with 0 and books with an empty list.
		return if (mask0 == 0xfffffff8.toInt()) {
			SearchHotBookModel(
					posId = posId!!,
					title = title!!,
					books = books!!
			)
		} else {
			val localConstructor: Constructor<SearchHotBookModel> = this.constructorRef ?:
					SearchHotBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorRef = it }
			localConstructor.newInstance(
					posId,
					title,
					books,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: SearchHotBookModel?) {
		// A null value is rejected; nullable fields must use a nullSafe wrapper.
		requireNotNull(value) {
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		}
		writer.beginObject()
		writer.name("pos_id")
		intAdapter.toJson(writer, value.posId)
		writer.name("title")
		stringAdapter.toJson(writer, value.title)
		writer.name("books")
		listOfSearchBookModelAdapter.toJson(writer, value.books)
		writer.endObject()
	}

	override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("SearchHotBookModel").append(')')
		}
}
