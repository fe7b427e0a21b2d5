/*
 * Room database whose only shown accessor returns the comment-like DAO.
 */
package com.elritix.data.comment.database

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
	abstract fun commentDao(): CommentLikeDao
}
