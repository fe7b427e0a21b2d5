package group.deny.highlight

/** What the screens keep of a shown guide or anchored pop-up: they show and dismiss it. */
abstract class HighlightPopup {
    abstract fun show()
    abstract fun dismiss()
}
