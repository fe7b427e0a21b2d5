/*
 * Builds the app's Room database, stored in a file named after the app's package (package "a.b"
 * gives "a.b.db"), and registers every schema migration so an installed database can be upgraded
 * in place. Room chains migrations by their start and end versions, not by the order they are
 * added. Each step from the stored version to the current one must therefore be covered here. No
 * destructive fallback is set, so a missing step makes opening the database fail. Queries are also
 * allowed on the main thread.
 */
package com.elritix.data.database

import android.content.Context
import androidx.room.Room

/**
 * Provider of database
 */
class DatabaseProvider(context: Context) {

    @JvmField val database: AppDatabase

    init {
        // One instance per schema step. Adding a step needs both an instance here and a matching
        // addMigrations call below.
        val migration5To6 = Migration5To6()
        val migration6To7 = Migration6To7()
        val migration7To8 = Migration7To8()
        val migration8To9 = Migration8To9()
        val migration9To10 = Migration9To10()
        val addBookScoreMigration = AddBookScoreMigration()
        val addBookTagMigration = AddBookTagMigration()
        val libraryUidBookmarkMigration = LibraryUidBookmarkMigration()
        val libraryBadgeMigration = LibraryBadgeMigration()
        val adsConfigMigration = AdsConfigMigration()
        val addBookCopyrightMigration = AddBookCopyrightMigration()
        val adsConfigUserMigration = AdsConfigUserMigration()
        val paymentOrderMigration = PaymentOrderMigration()
        val addBookAgeClassMigration = AddBookAgeClassMigration()
        val migration19To20 = Migration19To20()
        val migration20To21 = Migration20To21()
        val migration21To22 = Migration21To22()
        val migration22To23 = Migration22To23()
        val migration23To24 = Migration23To24()
        val migration24To25 = Migration24To25()
        val migration25To26 = Migration25To26()
        val migration26To27 = Migration26To27()
        val migration27To28 = Migration27To28()
        val migration28To29 = Migration28To29()
        val migration29To30 = Migration29To30()
        // Room runs the migrations when the database is first opened, not when build() is called.
        val builder =
            Room.databaseBuilder(context, AppDatabase::class.java, "${context.packageName}.db")
                .addMigrations(migration5To6)
                .addMigrations(migration6To7)
                .addMigrations(migration7To8)
                .addMigrations(migration8To9)
                .addMigrations(migration9To10)
                .addMigrations(addBookScoreMigration)
                .addMigrations(addBookTagMigration)
                .addMigrations(libraryUidBookmarkMigration)
                .addMigrations(libraryBadgeMigration)
                .addMigrations(adsConfigMigration)
                .addMigrations(addBookCopyrightMigration)
                .addMigrations(adsConfigUserMigration)
                .addMigrations(paymentOrderMigration)
                .addMigrations(addBookAgeClassMigration)
                .addMigrations(migration19To20)
                .addMigrations(migration20To21)
                .addMigrations(migration21To22)
                .addMigrations(migration22To23)
                .addMigrations(migration23To24)
                .addMigrations(migration24To25)
                .addMigrations(migration25To26)
                .addMigrations(migration26To27)
                .addMigrations(migration27To28)
                .addMigrations(migration28To29)
                .addMigrations(migration29To30)
                .allowMainThreadQueries()
                .build()

        database = builder as AppDatabase
    }
}
