package stubs.backend

import host.AppTestHost

/**
 * What the store list tests share: more books in the stub backend (in its package, for its state) than a page of a list holds;
 * and a pop-up of the backend's beyond the seed's.
 */
object StoreSteps {
    /** [count] books "[name] 1".. of [genre] with [tag] (as book 101 else), the last [completed] of them completed. */
    fun addBooks(name: String, count: Int, genre: Int, tag: Int, completed: Int = 0) = with(AppTestHost.backend.state) {
        synchronized(this) {
            val like = books.getValue(101)
            for (n in 1..count) State.Book().also {
                it.id = 9000 + books.size; it.name = "$name $n"; it.authorId = like.authorId; it.section = like.section
                it.genre = genre; it.tags = mutableListOf(tag); it.status = if (n > count - completed) 2 else 1
                it.score = like.score; it.readNum = like.readNum; it.created = like.created; it.updated = like.updated
                it.label = like.label; it.coverColor = like.coverColor; it.intro = like.intro; it.chapters = like.chapters
                books[it.id] = it
            }
        }
    }

    /** Book [id] renamed to [name]. */
    fun renameBook(id: Int, name: String) = synchronized(AppTestHost.backend.state) { AppTestHost.backend.state.books.getValue(id).name = name }

    /** Test-only: a live pop-up [title] in the form [showType] that [page] shows once on [action], following [link]. */
    fun addPopUp(title: String, page: String, action: String, showType: Int, link: String) {
        synchronized(AppTestHost.backend.state) {
            val pops = AppTestHost.backend.state.list("popups")
            pops.add(mutableMapOf<String, Any>("id" to pops.size + 1, "title" to title, "desc" to "", "pop_position" to 1,
                "start" to "2000-01-01", "end" to "2099-12-31", "url" to link, "page" to page, "action" to action,
                "show_type" to showType, "is_loop" to 1))
        }
    }
}
