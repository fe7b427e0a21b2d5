/*
 * Converts JSON objects to and from StoreRecommendModel with Moshi, mapping 22 JSON keys, some of
 * them renamed, onto its properties. The constructor gets one child adapter per value type from
 * the given Moshi instance, and both fromJson and toJson pass each property through the adapter
 * for its type. Reading walks the object once, stores each recognised value in a local and clears
 * that property's bit in a 22-bit mask. The mask then decides between calling the primary
 * constructor directly and calling a default-filling constructor found by reflection and cached in
 * constructorRef. Writing emits every property under its JSON name in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

public class StoreRecommendModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreRecommendModel>() {
  /**
   * A key's position in this list is the index that selectName returns, the branch number in
   * fromJson and the mask bit for that property. Adding, removing or reordering a key therefore
   * means renumbering the matching branch, its bit and the final mask check together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "books", "topics",
      "banners", "type", "limit_time", "pos_id", "bookclass", "bookclass_new", "action_name",
      "action", "discount_time", "next_id", "channels", "top_tags", "navigations", "show_type",
      "show_num", "total_num", "pos_name", "book_rank_title_list")

  /**
   * One adapter serves every String property (name, title, action_name, action, show_type,
   * pos_name). The trailing name argument is used for messages and does not choose which field the
   * adapter reads.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

  private val listOfTopicModelAdapter: JsonAdapter<List<TopicModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicModel::class.java), emptySet(), "topics")

  private val listOfStoreRecommendBannerModelAdapter:
      JsonAdapter<List<StoreRecommendBannerModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StoreRecommendBannerModel::class.java), emptySet(), "banners")

  /**
   * Shared by type, pos_id, next_id, show_num and total_num.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  /**
   * Shared by limit_time and discount_time.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "limitTime")

  /**
   * Reads the bookclass key into the category property; categoryNew below likewise comes from
   * bookclass_new.
   */
  private val listOfStoreCategoryModelAdapter: JsonAdapter<List<StoreCategoryModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryModel::class.java), emptySet(), "category")

  private val listOfStoreCategoryNewModelAdapter: JsonAdapter<List<StoreCategoryNewModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryNewModel::class.java), emptySet(),
      "categoryNew")

  private val listOfChannelModelAdapter: JsonAdapter<List<ChannelModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java), emptySet(), "channels")

  private val listOfTopTagModelAdapter: JsonAdapter<List<TopTagModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopTagModel::class.java), emptySet(), "topTags")

  private val listOfStoreNavigationModelAdapter: JsonAdapter<List<StoreNavigationModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java), emptySet(), "navigations")

  private val listOfRankTitleModelAdapter: JsonAdapter<List<RankTitleModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RankTitleModel::class.java), emptySet(), "rankTitleList")

  @Volatile
  private var constructorRef: Constructor<StoreRecommendModel>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StoreRecommendModel").append(')') }

  /**
   * Expects the reader to be positioned at a JSON object. Keys may come in any order, and if a key
   * repeats, the later value wins because the local is simply overwritten.
   */
  public override fun fromJson(reader: JsonReader): StoreRecommendModel {
    reader.beginObject()
    var name: String? = null
    var title: String? = null
    var books: List<BookModel>? = null
    var topics: List<TopicModel>? = null
    var banners: List<StoreRecommendBannerModel>? = null
    // Numeric locals start at 0 rather than null because, when the key is absent, they are still
    // passed to the reflective constructor for primitive parameters, where a null could not be
    // unboxed. The still-set mask bit makes that constructor ignore the 0 and use the declared
    // default.
    var type: Int? = 0
    var limitTime: Long? = 0L
    var posId: Int? = 0
    var category: List<StoreCategoryModel>? = null
    var categoryNew: List<StoreCategoryNewModel>? = null
    var actionName: String? = null
    var action: String? = null
    var discountTime: Long? = 0L
    var nextId: Int? = 0
    var channels: List<ChannelModel>? = null
    var topTags: List<TopTagModel>? = null
    var navigations: List<StoreNavigationModel>? = null
    var showType: String? = null
    var showNum: Int? = 0
    var totalNum: Int? = 0
    var posName: String? = null
    var rankTitleList: List<RankTitleModel>? = null
    // Bit n is cleared once the n-th property has been read.
    var mask0 = -1

    while (reader.hasNext()) {
      // Yields the index of the key in options, or -1 for a key not listed there, which the last
      // branch skips.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is an error, not a missing key. unexpectedNull produces the
          // exception naming both the Kotlin property and the JSON key, which differ for some
          // entries, e.g. subtitle and title in the next branch.
          name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("name", "name",
              reader)
          // Starting from -1 (all bits set), -1 and (1 shl 0).inv() gives -2. Each later branch
          // clears its own bit in the same way.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("subtitle", "title",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          books = listOfBookModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("books",
              "books", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          topics = listOfTopicModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("topics",
              "topics", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          banners = listOfStoreRecommendBannerModelAdapter.fromJson(reader) ?:
              throw JsonFieldErrors.unexpectedNull("banners", "banners", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          type = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("type", "type", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          limitTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("limitTime",
              "limit_time", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          posId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("posId", "pos_id", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          category = listOfStoreCategoryModelAdapter.fromJson(reader) ?:
              throw JsonFieldErrors.unexpectedNull("category", "bookclass", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          categoryNew = listOfStoreCategoryNewModelAdapter.fromJson(reader) ?:
              throw JsonFieldErrors.unexpectedNull("categoryNew", "bookclass_new", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          actionName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("actionName",
              "action_name", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          action = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("action", "action",
              reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          discountTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("discountTime",
              "discount_time", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          nextId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("nextId", "next_id",
              reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          channels = listOfChannelModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("channels",
              "channels", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          topTags = listOfTopTagModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("topTags",
              "top_tags", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          navigations = listOfStoreNavigationModelAdapter.fromJson(reader) ?:
              throw JsonFieldErrors.unexpectedNull("navigations", "navigations", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          showType = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("showType", "show_type",
              reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          showNum = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("showNum", "show_num",
              reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          totalNum = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("totalNum", "total_num",
              reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          posName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("posName", "pos_name",
              reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          rankTitleList = listOfRankTitleModelAdapter.fromJson(reader) ?:
              throw JsonFieldErrors.unexpectedNull("rankTitleList", "book_rank_title_list", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue consumes its whole value, nested
          // objects included, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    // Fails if the reader is not at the end of this object, and otherwise moves the reader past it
    // for the caller.
    reader.endObject()

    // -4194304 is -1 minus 4194303 (2^22 - 1), i.e. -1 with its low 22 bits cleared, which happens
    // only when all 22 keys were seen. Any absent key leaves its bit set; with no name, for
    // example, the mask is -4194303 and the else branch runs. In this branch every cast is on a
    // non-null local, because each branch that cleared a bit also rejected null.
    if (mask0 == -4194304) {
      // All 22 properties were read.
      return StoreRecommendModel(
          name = name as String,
          subtitle = title as String,
          books = books as List<BookModel>,
          topics = topics as List<TopicModel>,
          banners = banners as List<StoreRecommendBannerModel>,
          type = type as Int,
          limitTime = limitTime as Long,
          posId = posId as Int,
          category = category as List<StoreCategoryModel>,
          categoryNew = categoryNew as List<StoreCategoryNewModel>,
          actionName = actionName as String,
          action = action as String,
          discountTime = discountTime as Long,
          nextId = nextId as Int,
          channels = channels as List<ChannelModel>,
          topTags = topTags as List<TopTagModel>,
          navigations = navigations as List<StoreNavigationModel>,
          showType = showType as String,
          showNum = showNum as Int,
          totalNum = totalNum as Int,
          posName = posName as String,
          rankTitleList = rankTitleList as List<RankTitleModel>
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<StoreRecommendModel> = this.constructorRef ?:
          StoreRecommendModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, List::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above: the 22 values, then mask0, then
      // null for the DefaultConstructorMarker slot. Kotlin's default-argument constructor replaces
      // each parameter whose bit is still set with its default, so the nulls passed for absent
      // reference properties are not used.
      return localConstructor.newInstance(name, title, books, topics, banners, type, limitTime,
          posId, category, categoryNew, actionName, action, discountTime, nextId, channels, topTags,
          navigations, showType, showNum, totalNum, posName, rankTitleList, mask0, null)
    }
  }

  /**
   * Writes every property unconditionally, including values equal to their defaults, so the output
   * always has all 22 keys. A null model is refused rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: StoreRecommendModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name written here must match the corresponding entry in options, or output from this
    // adapter would not read back into the same property.
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("title")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("books")
    listOfBookModelAdapter.toJson(writer, value.books)
    writer.name("topics")
    listOfTopicModelAdapter.toJson(writer, value.topics)
    writer.name("banners")
    listOfStoreRecommendBannerModelAdapter.toJson(writer, value.banners)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("limit_time")
    longAdapter.toJson(writer, value.limitTime)
    writer.name("pos_id")
    intAdapter.toJson(writer, value.posId)
    writer.name("bookclass")
    listOfStoreCategoryModelAdapter.toJson(writer, value.category)
    writer.name("bookclass_new")
    listOfStoreCategoryNewModelAdapter.toJson(writer, value.categoryNew)
    writer.name("action_name")
    stringAdapter.toJson(writer, value.actionName)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("discount_time")
    longAdapter.toJson(writer, value.discountTime)
    writer.name("next_id")
    intAdapter.toJson(writer, value.nextId)
    writer.name("channels")
    listOfChannelModelAdapter.toJson(writer, value.channels)
    writer.name("top_tags")
    listOfTopTagModelAdapter.toJson(writer, value.topTags)
    writer.name("navigations")
    listOfStoreNavigationModelAdapter.toJson(writer, value.navigations)
    writer.name("show_type")
    stringAdapter.toJson(writer, value.showType)
    writer.name("show_num")
    intAdapter.toJson(writer, value.showNum)
    writer.name("total_num")
    intAdapter.toJson(writer, value.totalNum)
    writer.name("pos_name")
    stringAdapter.toJson(writer, value.posName)
    writer.name("book_rank_title_list")
    listOfRankTitleModelAdapter.toJson(writer, value.rankTitleList)
    writer.endObject()
  }
}
