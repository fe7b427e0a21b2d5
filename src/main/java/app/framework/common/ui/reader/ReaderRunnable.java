/*
 * Runnable whose type picks owner and action. Type 0 reveals the reader's setting background and
 * top panel and updates the bookmark menu item, 1 removes the click listener from a NotifierView's
 * content layout, and any other value calls b(false) on the captured installations object. The
 * owner is cast in each branch, so type and owner must match.
 */
package app.framework.common.ui.reader;

import android.view.MenuItem;

import app.framework.common.widgets.swipedismiss.NotifierView;

import app.ui.binding.ReaderBinding;

import com.ficcaopop.com.R;

public final class ReaderRunnable implements Runnable {
    public final int type;
    public final Object owner;

    public ReaderRunnable(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ReaderFragment readerFragment = (ReaderFragment) this.owner;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                com.airbnb.epoxy.l0_2.j(readerFragment, "this$0");
                ((ReaderBinding) readerFragment.binding).readerSettingBackground.setVisibility(0);
                ((ReaderBinding) readerFragment.binding).topPanel.setVisibility(0);
                // The toolbar menu must contain reader_menu_more_bookmark, since findItem returns
                // null otherwise and the next calls need the item.
                MenuItem findItem = ((ReaderBinding) readerFragment.binding).toolbar.getMenu().findItem(R.id.reader_menu_more_bookmark);
                // The item shows only when a chapter is loaded and its wordCount flag is false;
                // with no chapter, or with the flag set, it is hidden.
                if (((ReaderBinding) readerFragment.binding).readerPageView.getCurrentChapter() != null && !((ReaderBinding) readerFragment.binding).readerPageView.getCurrentChapter().wordCount) {
                    findItem.setVisible(true);
                    // An empty bookmark list shows the add icon; one or more bookmarks show the
                    // remove icon.
                    findItem.setIcon(((ReaderBinding) readerFragment.binding).readerPageView.getCurrentChapter().bookmarks.isEmpty() ? R.drawable.ic_reader_menu_add_bookmark : R.drawable.ic_reader_menu_remove_bookmark);
                    return;
                }
                findItem.setVisible(false);
                return;
            case 1:
                NotifierView notifierView = (NotifierView) this.owner;
                int unset = NotifierView.UNSET;
                com.airbnb.epoxy.l0_2.j(notifierView, "this$0");
                // Passing null removes the listener, so later taps on the content layout run no
                // handler.
                notifierView.binding.contentLayout.setOnClickListener(null);
                return;
            default:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.owner;
                Object obj = com.google.firebase.installations.a_2.m;
                installations.b(false);
                return;
        }
    }
}
