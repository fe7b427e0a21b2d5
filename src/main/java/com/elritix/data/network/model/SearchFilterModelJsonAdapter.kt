package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import la.a_2
import java.lang.reflect.Constructor

public class SearchFilterModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilterModel>() {
	private val options: JsonReader.Options = JsonReader.Options.a("book_tags", "book_status",
			"book_filter")

	private val listOfTagItemModelAdapter: JsonAdapter<List<TagItemModel>> =
			moshi.c(Types.e(List::class.java, TagItemModel::class.java), emptySet(), "tags")

	private val listOfStatusItemModelAdapter: JsonAdapter<List<StatusItemModel>> =
			moshi.c(Types.e(List::class.java, StatusItemModel::class.java), emptySet(), "status")

	private val listOfSortItemModelAdapter: JsonAdapter<List<SortItemModel>> =
			moshi.c(Types.e(List::class.java, SortItemModel::class.java), emptySet(), "sort")

	@Volatile
	private var constructorRef: Constructor<SearchFilterModel>? = null

	override fun a(reader: JsonReader): SearchFilterModel {
		var tags: List<TagItemModel>? = null
		var status: List<StatusItemModel>? = null
		var sort: List<SortItemModel>? = null
		// Bits left set mark properties missing from the JSON, which then take their defaults.
		var mask0 = -1
		reader.d()
		while (reader.r()) {
			// Case numbers follow the order of names in options (0 book_tags, 1 book_status, 2
			// book_filter), so reorder both together.
			when (reader.T(options)) {
				0 -> {
					// A key present with JSON null throws rather than taking the default; only an
					// absent key gets the default.
					tags = listOfTagItemModelAdapter.a(reader) ?: throw a_2.k("tags", "book_tags",
							reader)
					mask0 = mask0 and (1.inv())
				}
				1 -> {
					status = listOfStatusItemModelAdapter.a(reader) ?: throw a_2.k("status",
							"book_status", reader)
					mask0 = mask0 and (2.inv())
				}
				2 -> {
					sort = listOfSortItemModelAdapter.a(reader) ?: throw a_2.k("sort", "book_filter",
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
		// 0xfffffff8 has exactly the low three bits cleared, so all three keys were read and each
		// !! below holds. If only book_tags and book_status arrive, the mask is 0xfffffffc and
		// this path supplies the sort default.
		return if (mask0 == 0xfffffff8.toInt()) {
			SearchFilterModel(
					tags = tags!!,
					status = status!!,
					sort = sort!!
			)
		} else {
			// The constructor is looked up once and cached; concurrent first calls may each look
			// it up, which only repeats work.
			val localConstructor: Constructor<SearchFilterModel> = this.constructorRef ?:
					SearchFilterModel::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, a_2.c).also {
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

	override fun f(writer: JsonWriter, value: SearchFilterModel?) {
		requireNotNull(value) {
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		}
		writer.d()
		writer.t("book_tags")
		listOfTagItemModelAdapter.f(writer, value.tags)
		writer.t("book_status")
		listOfStatusItemModelAdapter.f(writer, value.status)
		writer.t("book_filter")
		listOfSortItemModelAdapter.f(writer, value.sort)
		writer.m()
	}

	override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("SearchFilterModel").append(')')
		}
}
