/*
 * An RxJava Action that runs one of three unrelated one-shot writes chosen by id. It casts target
 * and argument to types that depend on that id. Id 0 deletes a shelf folder, id 1 saves a trimmed
 * search keyword, and any other id stores a popup activity as a database row. Callers must pair
 * each id with the matching objects, or the casts in run throw ClassCastException.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import com.elritix.data.ActDataRepository;
import com.elritix.data.database.LocalProvider;

import app.framework.common.ui.search.result.SearchViewModel;
import app.entity.PopupActEntity;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import app.model.PopupAct;

import java.util.Objects;

public final class LibraryActionTask implements Action {
    /**
     * 0 expects a LibraryViewModel and a folder name, 1 a SearchViewModel and a keyword, and any
     * other value an ActDataRepository and a PopupAct.
     */
    public final int id;
    public final Object target;
    public final Object argument;

    public LibraryActionTask(Object obj, Object obj2, int i) {
        id = i;
        target = obj;
        argument = obj2;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0: {
                LibraryViewModel libraryViewModel = (LibraryViewModel) target;

                String str = (String) argument;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$folderName");
                libraryViewModel.bookShelfRepository.deleteFolder(str);
                return;
            }
            case 1: {
                SearchViewModel searchViewModel = (SearchViewModel) target;

                String str2 = (String) argument;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$keyword");
                // Surrounding whitespace is trimmed before saving, so " abc " is stored as "abc".
                searchViewModel.getRepository().saveKeyword(StringsKt.trim((CharSequence) str2).toString());
                return;
            }
            default: {
                ActDataRepository actDataRepository = (ActDataRepository) target;
                PopupAct popupAct = (PopupAct) argument;

                Intrinsics.checkNotNullParameter(actDataRepository, "this$0");
                Intrinsics.checkNotNullParameter(popupAct, "$popupAct");
                LocalProvider localProvider = actDataRepository.getSources().getLocalProvider();
                // Each rect array is joined with "|", with no prefix, suffix or limit (-1), so
                // four elements a, b, c, d become "a|b|c|d" in one text column.
                PopupActEntity entity = new PopupActEntity(popupAct.getId(), popupAct.getPopPosition(), popupAct.getTitle(),
                        popupAct.getDesc(), popupAct.getImage(), popupAct.getUrl(), popupAct.getStartTime(), popupAct.getEndTime(),
                        popupAct.getIcon(), ArraysKt.joinToString(popupAct.getCancelRectF(), "|", "", "", -1, "...", null),
                        ArraysKt.joinToString(popupAct.getConfirmRectF(), "|", "", "", -1, "...", null), popupAct.getDisplayTime());
                // Throws before the DAO insert if the sources return no local provider.
                Objects.requireNonNull(localProvider);
                localProvider.dbHolder.database.popupActDao().insert(entity);
                return;
            }
        }
    }
}
