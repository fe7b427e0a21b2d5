package stubs.backend

import host.AppTestHost

/** What the comment tests share: comments in the stub backend (in its package, for its state). */
object CommunitySteps {
    /** [count] comments on book [book], "[text] 1".., each by a reader of its own. */
    fun addComments(book: Int, count: Int, text: String) = with(AppTestHost.backend.state) {
        synchronized(this) {
            for (n in 1..count) newComment().also {
                it.userId = newUser(2, "Reader $n").id; it.type = 1; it.target = book; it.content = "$text $n"
            }
        }
    }
}
