package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import la.a_2
import java.lang.reflect.Constructor

public class SearchHotModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotModel>() {
	private val options: JsonReader.Options = JsonReader.Options.a("words")

	private val listOfStringAdapter: JsonAdapter<List<String>> =
			moshi.c(Types.e(List::class.java, String::class.java), emptySet(), "words")

	@Volatile
	private var constructorRef: Constructor<SearchHotModel>? = null

	override fun a(reader: JsonReader): SearchHotModel {
		var words: List<String>? = null
		// Bits left set mark properties missing from the JSON, which then take their defaults.
		var mask0 = -1
		reader.d()
		while (reader.r()) {
			when (reader.T(options)) {
				0 -> {
					// An explicit null for words throws instead of yielding the empty default.
					words = listOfStringAdapter.a(reader) ?: throw a_2.k("words", "words", reader)
					mask0 = mask0 and (1.inv())
				}
				-1 -> {
					reader.V()
					reader.Y()
				}
			}
		}
		reader.j()
		// 0xfffffffe is -1 with only bit 0 cleared, meaning words was read; otherwise the
		// constructor fills the empty-list default.
		return if (mask0 == 0xfffffffe.toInt()) {
			SearchHotModel(
					words = words!!
			)
		} else {
			// The constructor is looked up once and cached in the volatile field; a race only
			// repeats the lookup.
			val localConstructor: Constructor<SearchHotModel> = this.constructorRef ?:
					SearchHotModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, a_2.c).also {
						this.constructorRef = it }
			localConstructor.newInstance(
					words,
					mask0,
					null
			)
		}
	}

	override fun f(writer: JsonWriter, value: SearchHotModel?) {
		requireNotNull(value) {
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		}
		writer.d()
		writer.t("words")
		listOfStringAdapter.f(writer, value.words)
		writer.m()
	}

	override fun toString(): String = buildString(35) {
			append("GeneratedJsonAdapter(").append("SearchHotModel").append(')')
		}
}
