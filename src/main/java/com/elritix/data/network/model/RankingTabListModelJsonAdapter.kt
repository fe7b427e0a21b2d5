/*
 * Converts RankingTabListModel to and from a JSON object with the single key "list". Its elements
 * go through a list adapter that Moshi supplies in init. fromJson skips unknown keys and records
 * in a one-bit mask whether "list" appeared. It then uses the direct constructor, or a defaults
 * constructor found by reflection and cached in a volatile field. toJson writes the list back
 * under the same key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class RankingTabListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabListModel?>() {
   @Volatile
   private var constructorRef: Constructor<RankingTabListModel>? = null

   private final val listOfRankingTabModelAdapter: JsonAdapter<List<RankingTabModel>>

   private final val options: Options

   init {
      val options: Options = Options.of("list");
      this.options = options;
      // The parameterized type asks Moshi for a list adapter whose elements use whatever adapter
      // Moshi resolves for RankingTabModel.
      val listType: Type = Types.newParameterizedType(MutableList::class.java, RankingTabModel::class.java);
      this.listOfRankingTabModelAdapter = moshi.adapter(listType, emptySet(), "list");
   }

   public override fun fromJson(reader: JsonReader): RankingTabListModel? {
      reader.beginObject();
      var list: List<RankingTabModel>? = null;
      // One bit per field; a cleared bit marks a field that was read from the JSON
      var mask: Int = -1;

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               reader.skipName();
               reader.skipValue();
            }
            0 -> {
               list = this.listOfRankingTabModelAdapter.fromJson(reader);
               // A JSON null under "list" throws through unexpectedNull instead of taking the
               // empty-list default.
               if (list == null) {
                  throw JsonFieldErrors.unexpectedNull("list", "list", reader);
               }

               mask = mask and 1.inv();
            }
         }
      }

      reader.endObject();
      // -2 is ~1, meaning "list" was read. For {} the mask stays -1, so the defaults constructor
      // supplies emptyList().
      if (mask == -2) {
         return RankingTabListModel(list as List<RankingTabModel>);
      } else {
         // Missing fields are filled by the constructor's default values
         var localConstructor: Constructor<RankingTabListModel>? = this.constructorRef;
         if (localConstructor == null) {
            localConstructor = RankingTabListModel::class.java.getDeclaredConstructor(
               List::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
         }
         // Because bit 0 is still set, the constructor replaces the null list argument with its
         // default.
         return localConstructor!!.newInstance(list, mask, null);
      }
   }

   public override fun toJson(writer: JsonWriter, value_: RankingTabListModel?) {
      var value_: RankingTabListModel? = value_;
      // Null input is refused; wrap this adapter with nullSafe() to write a JSON null.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("list");
         this.listOfRankingTabModelAdapter.toJson(writer, value_.list);
         writer.endObject();
      }
   }

   public override fun toString(): String {
      return "GeneratedJsonAdapter(RankingTabListModel)";
   }
}
