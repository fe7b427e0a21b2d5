package ub

import entity.ReadingPreference

/**
 * The reading-preference domain types (the classes were missing; written from the preference
 * repository and its callers).
 */
data class PreferItem(val tagValue: String, val tagType: String)

typealias PreferenceItem = PreferItem

typealias ReadingPrefer = ReadingPreference

/** The reading preferences offered to the user, each marked when chosen. */
data class ReadingPreferList(val items: List<ReadingPreference>)

/** The preference tags by group, as the preference list endpoint sends them. */
data class PreferenceList(val groups: List<LabelGroup>)

data class LabelGroup(val items: List<LabelItem>, val title: String)

data class LabelItem(
    val isSelect: Int,
    val sectionId: Int,
    val tagTitle: String,
    val tagType: Int,
    val tagValue: String
)
