/*
 * Runs one of two database writes, chosen by kind, using the values captured at construction. Kind
 * 0 builds a BookshelfRecord for the DownloadViewModel's book from a Book's name, subclass name,
 * vertical cover image and the current time, then inserts it through the local database's download
 * DAO. Any other kind treats item as a folder name of a LibraryViewModel. It works out a new order
 * value for the shelf entry at index when placed at otherIndex, and stores it through
 * updateReadProgress.
 */
package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.library.LibraryViewModel;

import com.elritix.data.BookDataRepository;
import com.elritix.data.BookShelfDataRepository;
import com.elritix.data.CoreStore;
import com.elritix.data.database.LocalProvider;

import app.entity.BookCategory;
import app.entity.BookshelfRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model.Book;
import app.model.BookShelf;
import app.model.ExtendBookShelf;
import app.model.ImageInfo;

import io.reactivex.functions.Action;

public final class DownloadTaskRunnable implements Action {

    /**
     * Kind 0 needs a DownloadViewModel owner and a Book item; any other kind needs a
     * LibraryViewModel and a String, or run throws ClassCastException.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ ViewModel owner;
    public final /* synthetic */ Object item;
    /**
     * In kind 0, index and otherIndex are copied into the record; otherwise they are the source
     * and target positions in the chosen shelf list.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ int otherIndex;

    public /* synthetic */ DownloadTaskRunnable(ViewModel owner, Object item, int i10, int i11, int i12) {
        this.kind = i12;
        this.owner = owner;
        this.item = item;
        this.index = i10;
        this.otherIndex = i11;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i10 = this.kind;
        float order;
        BookCategory bookCategory = null;
        switch (i10) {
            case 0:
                DownloadViewModel this$0 = (DownloadViewModel) this.owner;
                Book book = (Book) this.item;
                int index = this.index;
                int otherIndex = this.otherIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(book, "$it");
                BookDataRepository bookDataRepository = this$0.bookRepository;
                int i11 = this$0.bookId;
                String strD = book.getName();
                String strK = book.getSubclassName();
                ImageInfo imageInfo = book.getCover();
                long currentTimeMillis = System.currentTimeMillis();
                CoreStore coreStore = bookDataRepository.getProviders();
                LocalProvider localProvider = coreStore.getLocalProvider();
                int userId = coreStore.getUserId();
                // With no cover the record gets a null category, since bookCategory starts as
                // null.
                if (imageInfo != null) {
                    bookCategory = new BookCategory(imageInfo.getVert());
                }
                // The values 1 and 0 are the same for every record; only the ids, names, category,
                // time and the two indices vary.
                BookshelfRecord record = new BookshelfRecord(userId, i11, strD, strK, bookCategory, 1, 0, index, currentTimeMillis, otherIndex);
                localProvider.dbHolder.database.downloadDao().insert(record);
                return;
            default:
                LibraryViewModel this$02 = (LibraryViewModel) this.owner;
                String folderName = (String) this.item;
                int fromIndex = this.index;
                int toIndex = this.otherIndex;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(folderName, "$folderName");
                List listK0;
                // A known folder name uses that folder's group list, and checkNotNull throws if
                // the groups map lacks the name even though getShelfNames has it. Any other name
                // uses the whole shelf list.
                if (this$02.getShelfNames().contains(folderName)) {
                    Object group = this$02.bookShelfGroups.get(folderName);
                    Intrinsics.checkNotNull(group);
                    listK0 = (List) group;
                } else {
                    listK0 = this$02.getShelfItems();
                }
                Intrinsics.checkNotNullExpressionValue(listK0, "if (folderNamesSet.conta\u2026 mAllEntity\n            }");
                // The moved entry is read before anything else, so a fromIndex outside the list
                // throws IndexOutOfBoundsException here.
                BookShelf bookShelf2 = ((ExtendBookShelf) listK0.get(fromIndex)).getBookShelf();
                BookShelfDataRepository bookShelfDataRepository = this$02.bookShelfRepository;
                List list1 = new ArrayList(listK0.size());
                Iterator it = listK0.iterator();
                while (it.hasNext()) {
                    list1.add(((ExtendBookShelf) it.next()).getBookShelf());
                }
                if (!list1.isEmpty()) {
                    BookShelf bookShelf3 = (BookShelf) list1.get(fromIndex);
                    BookShelf bookShelf4 = (BookShelf) list1.get(toIndex);
                    // A target with top equal to 1 leaves the moved entry with its own order.
                    if (bookShelf4.getTop() == 1) {
                        order = bookShelf3.getOrder();
                    } else {
                        order = bookShelf3.getOrder();
                        // True when the moved entry's order is greater than the target's; this
                        // picks which neighbour the new order is averaged with.
                        boolean z7 = bookShelf3.getOrder() > bookShelf4.getOrder();
                        Iterator it2 = list1.iterator();
                        int i12 = 0;
                        // New order lies between the target and its neighbour in the direction of the move
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            int i13 = i12 + 1;
                            // The counter only goes negative after overflowing past
                            // Integer.MAX_VALUE, which throwIndexOverflow reports.
                            if (i12 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            BookShelf bookShelf5 = (BookShelf) next;
                            // The target is matched by tId and folder name, not by index, so the
                            // first entry with both equal is used. If none matches, order keeps
                            // the moved entry's own value.
                            if (Intrinsics.areEqual(bookShelf5.getTId(), bookShelf4.getTId()) && Intrinsics.areEqual(bookShelf5.getFolderName(), bookShelf4.getFolderName())) {
                                // Example with orders [5, 4, 3, 2]: moving index 0 onto index 2
                                // gives z7 true and (2 + 3) / 2 = 2.5, while moving index 3 onto
                                // index 1 gives z7 false and (5 + 4) / 2 = 4.5. If z7 holds and
                                // the target is last, the result is that last order / 2 (2 gives
                                // 1). If z7 is false and the target is first, it is the target
                                // order + 1 (5 gives 6).
                                order = z7 ? (i12 == list1.size() - 1 ? ((BookShelf) list1.get(list1.size() - 1)).getOrder() : ((BookShelf) list1.get(i13)).getOrder() + bookShelf5.getOrder()) / 2 : i12 == 0 ? bookShelf4.getOrder() + 1 : (((BookShelf) list1.get(i12 - 1)).getOrder() + bookShelf5.getOrder()) / 2;
                                break;
                            }
                            i12 = i13;
                        }
                    }
                } else {
                    order = 0.0f;
                }
                // The two calls differ only in the last flag, which is true when the moved entry's
                // book id is positive; order, tId and folder name are the same.
                if (bookShelf2.getBookId() > 0) {
                    bookShelfDataRepository.updateReadProgress(order, bookShelf2.getTId(), bookShelf2.getFolderName(), true);
                    return;
                } else {
                    bookShelfDataRepository.updateReadProgress(order, bookShelf2.getTId(), bookShelf2.getFolderName(), false);
                    return;
                }
        }
    }
}
