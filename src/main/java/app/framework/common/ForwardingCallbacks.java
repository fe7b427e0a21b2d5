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


import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;



import eventbus.EventBus;


import group.deny.app.analytics.SensorsAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;


import app.model.CostDetail;







import elritix.io.component.widget.FlowLayout;

// Callback adapter that forwards each interface call to the captured target. (The shrinker had also
// merged SDK-internal callbacks here - Facebook's ML rule download, Google datatransport's event store,
// LINE's token revoke - whose interfaces exist only inside those SDKs: those parts are dropped.)
public final class ForwardingCallbacks implements DeepLinkListener, BaseQuickAdapter.OnItemChildClickListener,
      BaseQuickAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener, FlowLayout.FlowLayoutListener,
      BaseQuickAdapter.RequestLoadMoreListener {
   /**
    * Each callback method casts target to its own type. A target of another type fails with
    * ClassCastException when that method is called.
    */
   public final Object target;

   public ForwardingCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public final void onChildClick(View parent, View view, int position) {
      SearchHintFragment fragment = (SearchHintFragment)this.target;
      SearchHintFragment.Companion companion = SearchHintFragment.companion;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      // position indexes hotKeywords, so the flow layout's children must be in the same order as
      // that list.
      Object keyword = fragment.hotKeywords.get(position);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keyword, "mHotKeywords[position]");
      String text = (String)keyword;
      EventBus.getDefault().post(SearchActivity.HistoryEvent.EVENT.setKeyword(text));
      SensorsAnalytics.trackHotKeywordClick(text, position);
   }

   @Override
   public final void onDeepLinking(DeepLinkResult result) {
      MatrixApplication application = (MatrixApplication)this.target;
      int defaultIndex = MatrixApplication.DEFAULT_INDEX;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
      DeepLink deepLink = result.getDeepLink();
      // A result without a deep link is ignored.
      if (deepLink != null) {
         String afDdl = deepLink.getStringValue("af_ddl");
         String mediaSource = "";
         if (afDdl == null) {
            afDdl = "";
         }

         Boolean deferred = deepLink.isDeferred();
         if (deferred == null) {
            deferred = Boolean.FALSE;
         }

         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deferred, "isDeferred ?: false");
         boolean isDeferred = deferred.booleanValue();
         String deepLinkValue = deepLink.getDeepLinkValue();
         if (deepLinkValue == null) {
            deepLinkValue = "";
         }

         String source = deepLink.getMediaSource();
         if (source != null) {
            mediaSource = source;
         }

         deepLink.getMediaSource();
         boolean hasDeepLinkValue;
         if (deepLinkValue.length() > 0) {
            hasDeepLinkValue = true;
         } else {
            hasDeepLinkValue = false;
         }

         // A non-empty deep link value takes priority. af_ddl is used only when that value is
         // empty, the link is deferred and af_ddl is non-empty.
         if (hasDeepLinkValue) {
            application.handleOneLinkUri(deepLinkValue, mediaSource, isDeferred);
         } else {
            boolean hasAfDdl;
            if (afDdl.length() > 0) {
               hasAfDdl = true;
            } else {
               hasAfDdl = false;
            }

            if (hasAfDdl && isDeferred) {
               String decoded;
               try {
                  decoded = URLDecoder.decode(afDdl, "UTF-8");
               } catch (UnsupportedEncodingException e) {
                  // UTF-8 is always supported, so this branch is not expected to run.
                  throw new IllegalStateException(e);
               }
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decoded, "decode(afDdl, \"UTF-8\")");
               application.handleOneLinkUri(decoded, mediaSource, true);
            }
         }
      }

   }

   @Override
   public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      CommentFragment.onCommentItemChildClick((CommentFragment)this.target, adapter, view, position);
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      MoveFolderDialog dialog = (MoveFolderDialog)this.target;
      int defaultValue = MoveFolderDialog.DEFAULT_VALUE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
      // The folder is found by position in the adapter's data. The dialog closes after the
      // callback runs.
      dialog.onOpenBookFolder.invoke(((FolderInfo)dialog.getAdapter().getData().get(position)).folderName);
      dialog.dismiss();
   }

   @Override
   public final void onLoadMoreRequested() {
      ChapterSubscribeFragment fragment = (ChapterSubscribeFragment)this.target;
      int initialPage = ChapterSubscribeFragment.INITIAL_PAGE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      List<CostDetail> data = fragment.getAdapter().getData();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
      // The number of items already loaded is passed as the starting offset for the next page.
      fragment.getViewModel().loadMore(data.size());
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      PaymentFragment fragment = (PaymentFragment)this.target;
      PaymentFragment.Companion companion = PaymentFragment.Companion;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Only the restore item starts a restore. Every item is tracked, and true is returned so the
      // click counts as handled.
      if (item.getItemId() == R.id.gp_menu_restore) {
         fragment.restoreDialogPending = true;
         fragment.getViewModel().restorePurchases();
      }

      SensorsDataAutoTrackHelper.trackMenuItem(item);
      return true;
   }
}
