package com.elritix.data

/**
 * The theme-config repository that RxThemeConfigLoader and ThemeConfigFetchCallback were made
 * for (the class was missing; they use only its type).
 */
class ThemeDataRepository
