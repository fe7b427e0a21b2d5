/*
 * Declares the two writes on the comment_like table: upsert stores a comment's like flag,
 * replacing any conflicting row, and deleteById removes the rows with that id.
 */
package com.elritix.data.comment.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.comment.CommentLikeEntity

/**
 * The locally stored like state of comments (comment_like).
 */
@Dao
interface CommentLikeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(entity: CommentLikeEntity)

    @Query("delete from comment_like where id = :id")
    fun deleteById(id: Int)
}
