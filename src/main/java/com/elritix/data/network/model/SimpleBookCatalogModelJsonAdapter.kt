/*
 * Converts between SimpleBookCatalogModel and a JSON object with data and total keys, reading the
 * array through a nested list adapter and the number through an int adapter, both taken from the
 * Moshi instance. fromJson clears one mask bit per key it reads, bit 0 for data and bit 1 for
 * total. It then picks the plain constructor when both arrived, or a cached reflective constructor
 * otherwise so missing fields take the class defaults. toJson writes both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SimpleBookCatalogModelJsonAdapter(
   moshi: Moshi
) : JsonAdapter<SimpleBookCatalogModel>() {
   private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

   private val listOfSimpleChapterModelAdapter: JsonAdapter<List<SimpleChapterModel>> = moshi.adapter(
      Types.newParameterizedType(
         List::class.java,
         SimpleChapterModel::class.java
      ), emptySet(), "data"
   )

   private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "total")

   @Volatile
   private var constructorRef: Constructor<SimpleBookCatalogModel>? = null

   override fun fromJson(reader: JsonReader): SimpleBookCatalogModel {
      // The starting zero is only a placeholder: when total is absent its mask bit stays set and
      // the constructor's own default is used.
      var total: Int? = 0
      reader.beginObject()
      var mask: Int = -1
      var data: List<SimpleChapterModel>? = null

      while (reader.hasNext()) {
         val index: Int = reader.selectName(this.options)
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  continue
               }

               // A JSON null here throws instead of falling back to the default, since only
               // absence leaves the mask bit set.
               total = this.intAdapter.fromJson(reader)
                  ?: throw JsonFieldErrors.unexpectedNull("total", "total", reader)

               mask = mask and 2.inv()
            } else {
               data = this.listOfSimpleChapterModelAdapter.fromJson(reader)
                  ?: throw JsonFieldErrors.unexpectedNull("data_", "data", reader)

               mask = mask and 1.inv()
            }
         } else {
            reader.skipName()
            reader.skipValue()
         }
      }

      reader.endObject()
      // -4 is -1 with bits 0 and 1 cleared; for {"data":[]} the mask ends at -2, so the reflective
      // path builds the object with total from its default.
      if (mask == -4) {
         // Both casts hold because each mask bit is cleared only after a non-null value was
         // stored.
         return SimpleBookCatalogModel(data as List<SimpleChapterModel>, total!!)
      } else {
         // Falls back to the synthetic defaults constructor when a field was absent
         val localConstructor: Constructor<SimpleBookCatalogModel> = this.constructorRef
            ?: SimpleBookCatalogModel::class.java.getDeclaredConstructor(
               List::class.java,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
               this.constructorRef = it
            }

         return localConstructor.newInstance(
            data,
            total,
            mask,
            null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value: SimpleBookCatalogModel?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      this.listOfSimpleChapterModelAdapter.toJson(writer, value.data)
      writer.name("total")
      this.intAdapter.toJson(writer, value.total)
      writer.endObject()
   }

   override fun toString(): String {
      val builder: java.lang.StringBuilder = java.lang.StringBuilder(45)
      builder.append("GeneratedJsonAdapter(")
      builder.append("SimpleBookCatalogModel")
      builder.append(')')
      return builder.toString()
   }
}
