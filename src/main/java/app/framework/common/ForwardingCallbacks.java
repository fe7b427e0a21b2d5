/*
 * Forwards UI listener callbacks to one captured screen or dialog object. Each interface method
 * casts target to the single type it serves, so an instance only works when it is registered for
 * the listener that matches its target; any other pairing fails with a ClassCastException. Most
 * handlers read the entry at the given position from the target's own list or adapter. They then
 * post an event, call a callback, request more data or start a restore.
 */
package app.framework.common;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;


import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.library.folder.FolderInfo;
import app.framework.common.ui.library.folder.MoveFolderDialog;
import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;



import eventbus.EventBus;


import group.deny.app.analytics.SensorsAnalytics;

import java.util.List;
import java.util.Objects;


import app.model.CostDetail;







import elritix.io.component.widget.FlowLayout;

// Callback adapter that forwards each interface call to the captured target. (The shrinker had also
// merged SDK-internal callbacks here - Facebook's ML rule download, Google datatransport's event store,
// LINE's token revoke - whose interfaces exist only inside those SDKs: those parts are dropped.)
// AppsFlyer's deep-link case lives in callbacks.ForwardingCallbacks, so the application needs no screen.
public final class ForwardingCallbacks implements BaseQuickAdapter.OnItemChildClickListener,
      BaseQuickAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener, FlowLayout.FlowLayoutListener,
      BaseQuickAdapter.RequestLoadMoreListener {
   /**
    * Set once by the constructor; its runtime type decides which of the callbacks below can run
    * without a failed cast.
    */
   public final Object target;

   public ForwardingCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public final void onChildClick(View parent, View view, int position) {
      SearchHintFragment fragment = (SearchHintFragment)this.target;
      SearchHintFragment.Companion companion = SearchHintFragment.Companion;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The position indexes the hot keyword list directly, so it must lie within its bounds, and
      // the entry must be a non-null String.
      Object keyword = fragment.hotKeywords.get(position);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keyword, "mHotKeywords[position]");
      String text = (String)keyword;
      // The tapped keyword reaches the search screen through the default event bus. It is then
      // tracked for analytics together with its position.
      EventBus.getDefault().post(SearchActivity.HistoryEvent.EVENT.setKeyword(text));
      SensorsAnalytics.INSTANCE.trackTrendingKeywordClick(text, position);
   }

   @Override
   public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      ((CommentFragment)this.target).onCommentItemChildClick(adapter, view, position);
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      MoveFolderDialog dialog = (MoveFolderDialog)this.target;
      int defaultValue = MoveFolderDialog.DEFAULT_VALUE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
      // The tapped row's folder name, not its FolderInfo, is handed to the dialog's open-folder
      // callback, and the dialog closes afterwards.
      dialog.getOnOpenBookFolder().invoke(((FolderInfo)dialog.getAdapter().getData().get(position)).getFolderName());
      dialog.dismiss();
   }

   @Override
   public final void onLoadMoreRequested() {
      ChapterSubscribeFragment fragment = (ChapterSubscribeFragment)this.target;
      int initialPage = ChapterSubscribeFragment.INITIAL_PAGE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      List<CostDetail> data = fragment.getAdapter().getData();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
      // The count of items already loaded is the argument for the next request: with 20 rows
      // shown, requestChapterSubscribeData(20) is called.
      fragment.getViewModel().requestChapterSubscribeData(data.size());
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      PaymentFragment fragment = (PaymentFragment)this.target;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Only the restore menu item acts here. It flags that a restore dialog is pending before
      // asking the view model to restore bills; other items are only tracked.
      if (item.getItemId() == R.id.gp_menu_restore) {
         fragment.restoreDialogPending = true;
         fragment.getViewModel().restoreBills();
      }

      SensorsDataAutoTrackHelper.trackMenuItem(item);
      // Returning true marks every menu click as handled, including items this method otherwise
      // ignores.
      return true;
   }
}
