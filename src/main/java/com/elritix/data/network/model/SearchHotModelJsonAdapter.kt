/*
 * Reads and writes SearchHotModel as a JSON object holding one words array, delegating the list to
 * a Moshi list-of-String adapter. When words is absent, fromJson builds the model through a cached
 * reflective constructor that supplies the empty-list default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchHotModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("words")

	private val listOfStringAdapter: JsonAdapter<List<String>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "words")

	@Volatile
	private var constructorRef: Constructor<SearchHotModel>? = null

	override fun fromJson(reader: JsonReader): SearchHotModel {
		var words: List<String>? = null
		// Bits left set mark properties missing from the JSON, which then take their defaults.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					words = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words", "words", reader)
					mask0 = mask0 and (1.inv())
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Reading words clears bit 1, giving 0xfffffffe; if words is absent, the mask stays -1 and
		// the next branch runs, so words becomes an empty list rather than null.
		return if (mask0 == 0xfffffffe.toInt()) {
			SearchHotModel(
					words = words!!
			)
		} else {
			val localConstructor: Constructor<SearchHotModel> = this.constructorRef ?:
					SearchHotModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorRef = it }
			// The null argument fills the marker parameter, and mask0 tells the constructor which
			// parameter takes its default.
			localConstructor.newInstance(
					words,
					mask0,
					null
			)
		}
	}

	/**
	 * A null model is rejected, and words is always written, even when it is empty.
	 */
	override fun toJson(writer: JsonWriter, value: SearchHotModel?) {
		requireNotNull(value) {
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		}
		writer.beginObject()
		writer.name("words")
		listOfStringAdapter.toJson(writer, value.words)
		writer.endObject()
	}

	override fun toString(): String = buildString(35) {
			append("GeneratedJsonAdapter(").append("SearchHotModel").append(')')
		}
}
