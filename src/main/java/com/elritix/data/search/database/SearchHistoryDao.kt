package com.elritix.data.search.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.SearchKeyword
import io.reactivex.Flowable

/**
 * The searched keywords (search_history).
 */
@Dao
interface SearchHistoryDao {
    /** A keyword searched again replaces its old row, so it becomes the newest. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(keyword: SearchKeyword)

    @Query("delete from search_history where keyword = :keyword")
    fun delete(keyword: String)

    @Query("delete from search_history")
    fun deleteAll()

    /** The newest keywords first, at most limit of them, again on each change of the table. */
    @Query("select keyword from search_history order by id desc limit :limit")
    fun getKeywords(limit: Int): Flowable<List<String>>
}
