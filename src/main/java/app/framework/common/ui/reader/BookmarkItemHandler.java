/*
 * One object serves three roles, picked by which interface method is called. As an Rx Function or
 * Predicate, owner must be a Kotlin Function1 that maps or tests a value. As a long-click
 * listener, owner must be the ReaderFragment whose bookmark list was pressed. Calling a method
 * whose cast does not match the stored owner throws ClassCastException.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.ui.settings.CommonTwoDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.ficcaopop.com.R;


public final class BookmarkItemHandler implements io.reactivex.functions.Function, io.reactivex.functions.Predicate, BaseQuickAdapter.OnItemLongClickListener {
    public final Object owner;

    public BookmarkItemHandler(Object owner) {
        this.owner = owner;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        return ((kotlin.jvm.functions.Function1) this.owner).invoke(obj);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        ReaderFragment this$0 = (ReaderFragment) this.owner;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null context means the fragment is detached, where getString would fail, so no dialog
        // is built.
        if (this$0.getContext() != null) {
            CommonTwoDialog.Companion companion2 = CommonTwoDialog.Companion;
            String string = this$0.getString(R.string.remove_bookmark_title);
            String string2 = this$0.getString(R.string.remove_bookmark_desc);
            String string3 = this$0.getString(R.string.reader_remove_mark_confirm);
            CommonTwoDialog dialog = CommonTwoDialog.Companion.newInstance(string, string2, null, string3, R.drawable.bg_stroke_605c64_20);
            dialog.setOnRightClick(new RemoveBookmarkAction(this$0, position));
            dialog.show(this$0.getChildFragmentManager(), "BookmarkDialog");
        }
        return true;
    }

    @Override // functions.ValuePredicate
    public final boolean test(Object obj) {
        kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.owner;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // Unboxing throws NullPointerException if the function returns null. It throws
        // ClassCastException if the function returns a non-Boolean.
        return ((Boolean) tmp0.invoke(obj)).booleanValue();
    }
}
