package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.framework.common.ui.home.more.BookMoreListItem;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.TooltipTextSetter;
import app.framework.common.widgets.LimitChronometer;

import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.ReaderBinding;

import app.model.PromptInfo;
import app.model.TortBookInfo;

import per.goweii.anylayer.Align$Direction;
import per.goweii.anylayer.Align$Horizontal;
import per.goweii.anylayer.Align$Vertical;
import per.goweii.anylayer.DialogLayer;

/**
 * Same idea as ClickDispatcher, with a second captured value. The type decides how extra is cast:
 * TortBookInfo for 0, String for 1, and PromptInfo for everything else.
 */
public final class ArgClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ArgClickListener(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BookInfringementReportDialog reportDialog = (BookInfringementReportDialog) this.target;
                TortBookInfo tort = (TortBookInfo) this.extra;
                int reportDefault = BookInfringementReportDialog.ZERO;
                Intrinsics.checkNotNullParameter(reportDialog, "this$0");
                Intrinsics.checkNotNullParameter(tort, "$tort");
                kotlin.jvm.functions.Function1 otherSelectedListener = reportDialog.onOtherSelected;
                if (otherSelectedListener != null) {
                    // Only the tort's url is passed on. When no listener is set, the click is only
                    // tracked.
                    otherSelectedListener.invoke(tort.url);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                BookMoreListItem moreItem = (BookMoreListItem) this.target;
                String name = (String) this.extra;
                int moreDefault = BookMoreListItem.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(moreItem, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                kotlin.jvm.functions.Function1 nameListener = moreItem.listener;
                if (nameListener != null) {
                    nameListener.invoke(name);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ReaderFragment readerFragment = (ReaderFragment) this.target;
                PromptInfo bookFreeInfo = (PromptInfo) this.extra;
                ReaderFragment.Companion readerCompanion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                Intrinsics.checkNotNullParameter(bookFreeInfo, "$bookFreeInfo");
                String promptText = bookFreeInfo.promptText;
                androidx.viewbinding.ViewBinding readerBinding = readerFragment.binding;
                Intrinsics.checkNotNull(readerBinding);
                LimitChronometer limitTime = ((ReaderBinding) readerBinding).limitTime;
                // Each click builds a new popup anchored to the limitTime view. Its placement,
                // layout and animation are all set before the text setter is attached and l() is
                // called.
                per.goweii.anylayer.e_2 popup = new per.goweii.anylayer.e_2(limitTime);
                popup.q().h = Align$Direction.VERTICAL;
                popup.q().i = Align$Horizontal.ALIGN_RIGHT;
                popup.q().j = Align$Vertical.BELOW;
                popup.q().g = false;
                popup.q().b = R.layout.layout_reader_popup_limit_tooltip;
                popup.q().a = DialogLayer.AnimStyle.ALPHA;
                popup.c(new TooltipTextSetter(promptText));
                // The popup is stored before l() so the fragment holds the current one. A later
                // click replaces this reference with a new popup.
                readerFragment.limitTooltipLayer = popup;
                popup.l();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
