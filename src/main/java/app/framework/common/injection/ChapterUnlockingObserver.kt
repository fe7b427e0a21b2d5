/*
 * Wraps a lambda in a function-typed class whose invoke passes each string and chapter detail pair
 * on to it unchanged.
 */
package app.framework.common.injection

import app.model.ChapterDetail

class ChapterUnlockingObserver(private val action: (Pair<String, ChapterDetail>) -> Unit) :
    (Pair<String, ChapterDetail>) -> Unit {
    override fun invoke(p1: Pair<String, ChapterDetail>) {
        action(p1)
    }

}
