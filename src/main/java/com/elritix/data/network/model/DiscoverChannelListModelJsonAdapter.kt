/*
 * Converts DiscoverChannelListModel to and from a JSON object with a single list key, decoding the
 * array through a list adapter for DiscoverChannelModel. The mask tracks whether list was read. If
 * it was, the constructor is called directly; otherwise the cached defaults constructor supplies
 * the empty list. Unknown keys are skipped, and a null list is rejected on read.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class DiscoverChannelListModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiscoverChannelListModel>() {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): DiscoverChannelListModel {
    // Null only until list is read. If it stays null, bit 0 stays set and the defaults constructor
    // replaces it, so the cast below is reached only with a decoded list.
    var list: List<DiscoverChannelModel>? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = listOfDiscoverChannelModelAdapter.fromJson(reader) ?: throw unexpectedNull("list",
              "list", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one field only bit 0 can change: -1 means list was absent, and 0xfffffffe means it was
    // read.
    return if (_mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DiscoverChannelListModel(
          list = list as List<DiscoverChannelModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<DiscoverChannelListModel> =
          this.constructorRef ?:
          DiscoverChannelListModel::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // Arguments follow the reflected signature: the list, then the mask whose set bit 0 requests
      // the default, then null for the marker parameter.
      localConstructor.newInstance(list, _mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiscoverChannelListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfDiscoverChannelModelAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<DiscoverChannelListModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfDiscoverChannelModelAdapter:
      JsonAdapter<List<DiscoverChannelModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DiscoverChannelModel::class.java), emptySet(), "list")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DiscoverChannelListModel").append(')')
    }
}
