/*
 * Handles a view click in one of three ways, chosen by the type number fixed at construction, with
 * target and extra cast to the classes that branch expects. Types 0 and 1 pass a value from extra,
 * a report entry's URL or a name string, to a callback on target that may be null. Any other type
 * opens a tooltip popup in the reader screen, showing the prompt text taken from extra. Every
 * branch ends by passing the clicked view to SensorsDataAutoTrackHelper.trackViewOnClick.
 */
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

import per.goweii.anylayer.Align;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.PopupLayer;

public final class ArgClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; target and extra must have the classes that branch casts to,
     * or the click throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    /**
     * Parameters come as target, extra, type, which is not the field order.
     */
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
                // Both checks throw when target or extra is null, before any callback runs.
                Intrinsics.checkNotNullParameter(reportDialog, "this$0");
                Intrinsics.checkNotNullParameter(tort, "$tort");
                kotlin.jvm.functions.Function1 otherSelectedListener = reportDialog.getOnOtherSelected();
                // With no listener set, the click does nothing but tracking.
                if (otherSelectedListener != null) {
                    otherSelectedListener.invoke(tort.getUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                BookMoreListItem moreItem = (BookMoreListItem) this.target;
                String name = (String) this.extra;
                int moreDefault = BookMoreListItem.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(moreItem, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                kotlin.jvm.functions.Function1 nameListener = moreItem.getMFlItemClick();
                // Same shape as case 0: an optional callback gets the value, and a null one is
                // skipped.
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
                String promptText = bookFreeInfo.getPrompt();
                androidx.viewbinding.ViewBinding readerBinding = readerFragment.binding;
                // Throws if the fragment's binding field is null at click time, before any popup
                // is built.
                Intrinsics.checkNotNull(readerBinding);
                LimitChronometer limitTime = ((ReaderBinding) readerBinding).limitTime;
                // Each click builds a new popup anchored to the limitTime view. Its placement,
                // layout and animation are all set before the text setter is attached and show() is
                // called.
                PopupLayer popup = new PopupLayer(limitTime);
                popup.align(Align.Direction.VERTICAL, Align.Horizontal.ALIGN_RIGHT, Align.Vertical.BELOW, false);
                popup.contentView(R.layout.layout_reader_popup_limit_tooltip);
                popup.animStyle(DialogLayer.AnimStyle.ALPHA);
                popup.bindData(new TooltipTextSetter(promptText));
                // The popup is stored before show() so the fragment holds the current one. A later
                // click replaces this reference with a new popup.
                readerFragment.limitTooltipLayer = popup;
                popup.show();
                // Tracking runs only after show() has returned.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
