package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import la.a_2
import java.lang.reflect.Constructor

public class SearchHotBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotBookModel>() {
	private val options: JsonReader.Options = JsonReader.Options.a("pos_id", "title", "books")

	private val intAdapter: JsonAdapter<Int> = moshi.c(Int::class.javaPrimitiveType, emptySet(),
			"posId")

	private val stringAdapter: JsonAdapter<String> = moshi.c(String::class.java, emptySet(),
			"title")

	private val listOfSearchBookModelAdapter: JsonAdapter<List<SearchBookModel>> =
			moshi.c(Types.e(List::class.java, SearchBookModel::class.java), emptySet(), "books")

	@Volatile
	private var constructorRef: Constructor<SearchHotBookModel>? = null

	override fun a(reader: JsonReader): SearchHotBookModel {
		// posId starts at 0, not null, because the reflective path passes it to an int parameter
		// and a null would fail unboxing when pos_id is absent.
		var posId: Int? = 0
		var title: String? = null
		var books: List<SearchBookModel>? = null
		// Bits left set mark properties missing from the JSON, which then take their defaults.
		var mask0 = -1
		reader.d()
		while (reader.r()) {
			when (reader.T(options)) {
				0 -> {
					posId = intAdapter.a(reader) ?: throw a_2.k("posId", "pos_id", reader)
					mask0 = mask0 and (1.inv())
				}
				1 -> {
					title = stringAdapter.a(reader) ?: throw a_2.k("title", "title", reader)
					mask0 = mask0 and (2.inv())
				}
				2 -> {
					books = listOfSearchBookModelAdapter.a(reader) ?: throw a_2.k("books", "books",
							reader)
					mask0 = mask0 and (4.inv())
				}
				-1 -> {
					reader.V()
					reader.Y()
				}
			}
		}
		reader.j()
		// Equal only when pos_id, title and books were all read. A missing key leaves its bit set
		// and routes to the constructor that fills defaults; for example, no title gives
		// 0xfffffffa.
		return if (mask0 == 0xfffffff8.toInt()) {
			SearchHotBookModel(
					posId = posId!!,
					title = title!!,
					books = books!!
			)
		} else {
			val localConstructor: Constructor<SearchHotBookModel> = this.constructorRef ?:
					SearchHotBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, a_2.c).also {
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

	override fun f(writer: JsonWriter, value: SearchHotBookModel?) {
		requireNotNull(value) {
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		}
		// All three keys are always written, defaults included, in this fixed order.
		writer.d()
		writer.t("pos_id")
		intAdapter.f(writer, value.posId)
		writer.t("title")
		stringAdapter.f(writer, value.title)
		writer.t("books")
		listOfSearchBookModelAdapter.f(writer, value.books)
		writer.m()
	}

	override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("SearchHotBookModel").append(')')
		}
}
