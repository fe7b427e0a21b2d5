/*
 * Converts CloudBookDataModel to and from a JSON object with the keys "is_first_pull" and "list".
 * The list is decoded by Moshi's adapter for List<CloudBookModel>. While reading, each recognised
 * key clears one bit of mask0, and the final mask chooses between the direct constructor and a
 * reflective call to the defaults-taking constructor cached in constructorRef. Unknown keys are
 * skipped. An explicit JSON null for a known key raises the error from Util.missingProperty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CloudBookDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CloudBookDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_first_pull", "list")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFirstPull")

  private val listOfCloudBookModelAdapter: JsonAdapter<List<CloudBookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CloudBookModel::class.java),
      emptySet(), "books")

  @Volatile
  private var constructorRef:
      Constructor<CloudBookDataModel>? = null

  override fun fromJson(reader: JsonReader): CloudBookDataModel = run {
    var isFirstPull: Boolean? = false
    var books: List<CloudBookModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isFirstPull
          isFirstPull = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "isFirstPull", "is_first_pull", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // books
          books = listOfCloudBookModelAdapter.fromJson(reader) ?: throw Util.missingProperty("books", "list", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only "list" present, mask0 = -1 and ~2 = -3, not ~3 = -4. The reflective path
    // runs, and the still-set bit 0 makes isFirstPull take its default false.
    if (mask0 == 0x3.inv()) {
      CloudBookDataModel(
          isFirstPull = isFirstPull!!,
          books = books!!
      )

    }
    else {
      // Threads racing here may each look up the constructor. They store equivalent objects, so a
      // later write just replaces an earlier one.
      val localConstructor = constructorRef
      val constructorToUse =
          localConstructor ?: CloudBookDataModel::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      constructorToUse.newInstance(
          isFirstPull,
          books,
          mask0,
          null
      )

    }
  }

  /**
   * Always writes both keys in this fixed order, even when they hold their default values.
   */
  override fun toJson(writer: JsonWriter, value_: CloudBookDataModel?): Unit = run {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("is_first_pull")
    booleanAdapter.toJson(writer, value_.isFirstPull)
    writer.name("list")
    listOfCloudBookModelAdapter.toJson(writer, value_.books)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CloudBookDataModel")
      append(')') }
}
