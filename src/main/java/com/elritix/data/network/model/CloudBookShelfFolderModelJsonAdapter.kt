/*
 * Maps CloudBookShelfFolderModel to and from a five-key JSON object. One String adapter serves
 * both "tid" and "name", and a List<CloudBookShelfModel> adapter handles "items". fromJson clears
 * one mask bit per key read, from tid (0x1) through items (0x10). It skips unknown keys and
 * rejects explicit nulls through Util.missingProperty. A complete object goes straight to the
 * constructor. A partial one goes through the cached reflective constructor, which fills defaults
 * for every bit still set.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CloudBookShelfFolderModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CloudBookShelfFolderModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tid", "name", "order", "top",
      "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tid")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "order")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "top")

  private val listOfCloudBookShelfModelAdapter: JsonAdapter<List<CloudBookShelfModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CloudBookShelfModel::class.java),
      emptySet(), "books")

  @Volatile
  private var constructorRef:
      Constructor<CloudBookShelfFolderModel>? = null

  override fun fromJson(reader: JsonReader): CloudBookShelfFolderModel = run {
    var tid: String? = null
    var folderName: String? = null
    // order and top start as 0f and 0 because the reflective call unboxes them into float and int
    // parameters, where null would fail. When their mask bits stay set, Kotlin replaces these
    // values with the defaults.
    var order: Float? = 0f
    var top: Int? = 0
    var books: List<CloudBookShelfModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; its mask bit is already clear, so the mask is
      // unchanged.
      when (reader.selectName(options)) {
        0 -> {
          // tid
          tid = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("tid", "tid", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // folderName
          folderName = stringAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "folderName", "name", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // order
          order = floatAdapter.fromJson(reader) ?: throw Util.missingProperty("order",
              "order", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // top
          top = intAdapter.fromJson(reader) ?: throw Util.missingProperty("top", "top",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // books
          books = listOfCloudBookShelfModelAdapter.fromJson(reader) ?: throw Util.missingProperty("books", "items", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only "tid" and "items" leaves mask0 = ~0x11 = -18, not ~0x1f = -32. The
    // defaults constructor then gives folderName "", order 0f and top 0.
    if (mask0 == 0x1f.inv()) {
      CloudBookShelfFolderModel(
          tid = tid!!,
          folderName = folderName!!,
          order = order!!,
          top = top!!,
          books = books!!
      )

    }
    else {
      val localConstructor = constructorRef
      val constructorToUse =
          localConstructor ?: CloudBookShelfFolderModel::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Float::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      constructorToUse.newInstance(
          tid,
          folderName,
          order,
          top,
          books,
          mask0,
          null
      )

    }
  }

  /**
   * Writes all five keys in fixed order, whether or not the values equal their defaults. A null
   * value_ throws from requireNotNull instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CloudBookShelfFolderModel?): Unit = run {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("tid")
    stringAdapter.toJson(writer, value_.tid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.folderName)
    writer.name("order")
    floatAdapter.toJson(writer, value_.order)
    writer.name("top")
    intAdapter.toJson(writer, value_.top)
    writer.name("items")
    listOfCloudBookShelfModelAdapter.toJson(writer, value_.books)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CloudBookShelfFolderModel")
      append(')') }
}
