/*
 * Declares an empty class with no members, state or behavior.
 */
package com.elritix.data

class DataPlaceholderTwo
