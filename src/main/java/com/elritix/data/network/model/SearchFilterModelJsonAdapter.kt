/*
 * Reads and writes SearchFilterModel as a JSON object whose book_tags, book_status and book_filter
 * keys each hold a list handled by its own Moshi list adapter. fromJson clears one bit of a mask
 * per key it reads and, when any key is absent, uses a cached reflective constructor that applies
 * defaults; toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchFilterModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilterModel>() {
	/**
	 * The position of each name here is the index selectName returns, so it must match the when
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("book_tags", "book_status",
			"book_filter")

	private val listOfTagItemModelAdapter: JsonAdapter<List<TagItemModel>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, TagItemModel::class.java), emptySet(), "tags")

	private val listOfStatusItemModelAdapter: JsonAdapter<List<StatusItemModel>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, StatusItemModel::class.java), emptySet(), "status")

	private val listOfSortItemModelAdapter: JsonAdapter<List<SortItemModel>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, SortItemModel::class.java), emptySet(), "sort")

	/**
	 * Looked up on the first read that lacks a key and reused afterwards; concurrent first calls
	 * may each look it up, and the last write is kept.
	 */
	@Volatile
	private var constructorRef: Constructor<SearchFilterModel>? = null

	override fun fromJson(reader: JsonReader): SearchFilterModel {
		var tags: List<TagItemModel>? = null
		var status: List<StatusItemModel>? = null
		var sort: List<SortItemModel>? = null
		// Bits left set mark properties missing from the JSON, which then take their defaults.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// An unknown key gives -1 and both its name and value are skipped; an explicit JSON
			// null for a known key throws instead of taking the default.
			when (reader.selectName(options)) {
				0 -> {
					tags = listOfTagItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "book_tags",
							reader)
					mask0 = mask0 and (1.inv())
				}
				1 -> {
					status = listOfStatusItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
							"book_status", reader)
					mask0 = mask0 and (2.inv())
				}
				2 -> {
					sort = listOfSortItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "book_filter",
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
		// Example: reading all three keys gives -1 and ~1 and ~2 and ~4 = 0xfffffff8, so every
		// local is set and the plain constructor runs; reading only book_tags leaves 0xfffffffe
		// and goes to the other branch.
		return if (mask0 == 0xfffffff8.toInt()) {
			SearchFilterModel(
					tags = tags!!,
					status = status!!,
					sort = sort!!
			)
		} else {
			// This constructor takes the three values, the mask and a marker, and uses the
			// declared default for each parameter whose bit is still set, ignoring the null passed
			// for it.
			val localConstructor: Constructor<SearchFilterModel> = this.constructorRef ?:
					SearchFilterModel::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorRef = it }
			localConstructor.newInstance(
					tags,
					status,
					sort,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: SearchFilterModel?) {
		requireNotNull(value) {
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		}
		writer.beginObject()
		writer.name("book_tags")
		listOfTagItemModelAdapter.toJson(writer, value.tags)
		writer.name("book_status")
		listOfStatusItemModelAdapter.toJson(writer, value.status)
		writer.name("book_filter")
		listOfSortItemModelAdapter.toJson(writer, value.sort)
		writer.endObject()
	}

	override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("SearchFilterModel").append(')')
		}
}
