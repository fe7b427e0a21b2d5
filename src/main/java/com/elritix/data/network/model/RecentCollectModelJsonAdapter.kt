/*
 * Converts JSON objects to RecentCollectModel and back through Moshi delegate adapters. fromJson
 * reads keys in any order and marks the ones it sees in a bitmask. It then calls the constructor
 * directly when all keys were seen, or Kotlin's defaults constructor otherwise, so absent keys
 * take their declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecentCollectModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentCollectModel>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "list", "pos_id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.javaObjectType, emptySet(), "name")

  private val listOfShelfRecentCollectModelAdapter:
      JsonAdapter<List<ShelfRecentCollectModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ShelfRecentCollectModel::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "postId")

  /**
   * Cached after the first reflective lookup and volatile so other threads see it; concurrent
   * first calls each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RecentCollectModel>? = null

  public override fun fromJson(reader: JsonReader): RecentCollectModel {
    var name: String? = null
    var title: String? = null
    var data: List<ShelfRecentCollectModel>? = null
    // Starts at 0, not null, because newInstance cannot pass null into the primitive int
    // parameter; if pos_id is absent its mask bit stays set and this 0 is ignored.
    var postId: Int? = 0
    // Bit n is cleared when option key n is read; a bit left set tells the defaults constructor to
    // use that parameter's default.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, and clearing the bit again changes
          // nothing.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = listOfShelfRecentCollectModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "list",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "pos_id", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The low four bits are all clear only when every key appeared.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly.
      return RecentCollectModel(
          name = name as String,
          title = title as String,
          data = data as List<ShelfRecentCollectModel>,
          postId = postId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<RecentCollectModel> = this.constructorRef ?:
          RecentCollectModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: with only name and list present, bits 0 and 2 are cleared, mask0 is 0xfffffffa,
      // and title becomes "" and postId 0.
      return localConstructor.newInstance(
          name,
          title,
          data,
          postId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RecentCollectModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, even when it equals its default.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("list")
    listOfShelfRecentCollectModelAdapter.toJson(writer, value.data)
    writer.name("pos_id")
    intAdapter.toJson(writer, value.postId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RecentCollectModel").append(')') }
}
