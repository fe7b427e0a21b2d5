/*
 * Binds the reader screen, whose root is a CustomDrawerLayout, to 31 typed child views: ad
 * containers, a bookmark list, a chapter catalog, the page view, setting panels, status layouts, a
 * toolbar and an app bar. bind checks the ids one after another in a nested chain and keeps the
 * current id in a local. On the first absent view it falls through to a single throw that names
 * it. When every view exists, the root is passed twice, as rootView and as drawerLayout, along
 * with the 31 children in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.ui.reader.GuideLayout;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.mark.CustomDrawerLayout;
import app.framework.common.widgets.LimitChronometer;
import app.framework.common.widgets.LoadingView;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.InsetsHeaderLayout;

public final class ReaderBinding implements ViewBinding {
    /**
     * The same object as drawerLayout; bind casts the root once and passes that reference to both
     * parameters.
     */
    public final CustomDrawerLayout rootView;

    /**
     * Found under R.id.adContainer, the first lookup in bind, so a layout without it is reported
     * before any other missing view.
     */
    public final FrameLayout adContainer;

    /**
     * Kept as a plain View because bind applies no cast for R.id.adContainer_mark, so any view
     * type under that id is accepted.
     */
    public final View adContainerMark;

    /**
     * Found under R.id.adContainer_parent, the third lookup in the chain.
     */
    public final FrameLayout adContainerParent;

    /**
     * Cast to LinearLayout, so a different container type under R.id.book_mark_view makes bind
     * throw ClassCastException.
     */
    public final LinearLayout bookMarkView;

    /**
     * One of three StatusLayout fields. This one comes from R.id.bookmark_status_layout; the other
     * two come from R.id.reader_catalog_state and R.id.reader_status.
     */
    public final StatusLayout bookmarkStatusLayout;

    /**
     * RecyclerView under R.id.bookmarks_list; bind only locates it and attaches no adapter or
     * layout manager.
     */
    public final RecyclerView bookmarksList;

    /**
     * TextView under R.id.chapters_total_des, the seventh lookup.
     */
    public final TextView chaptersTotalDes;

    /**
     * FrameLayout under R.id.drawer_view_content, the eighth lookup.
     */
    public final FrameLayout drawerViewContent;

    /**
     * Under R.id.guide_layout; the layout must declare a GuideLayout there, or the cast in bind
     * fails.
     */
    public final GuideLayout guideLayout;

    /**
     * ShapeableImageView under R.id.index_book_image.
     */
    public final ShapeableImageView indexBookImage;

    /**
     * LimitChronometer under R.id.limit_time, the eleventh of the 31 lookups.
     */
    public final LimitChronometer limitTime;

    /**
     * AppCompatTextView under R.id.reader_add_to_library.
     */
    public final AppCompatTextView readerAddToLibrary;

    /**
     * Declared as TextView, so any TextView subclass under R.id.reader_book_name passes the cast.
     */
    public final TextView readerBookName;

    /**
     * Comes from R.id.reader_bottomPanel, the one id here that mixes an underscore with camel
     * case.
     */
    public final LinearLayoutCompat readerBottomPanel;

    /**
     * ListView under R.id.reader_catalog; bind sets no adapter on it.
     */
    public final ListView readerCatalog;

    /**
     * AppCompatTextView under R.id.reader_catalog_current_chapter.
     */
    public final AppCompatTextView readerCatalogCurrentChapter;

    /**
     * InsetsHeaderLayout under R.id.reader_catalog_panel.
     */
    public final InsetsHeaderLayout readerCatalogPanel;

    /**
     * FrameLayout under R.id.reader_catalog_position_pointer. Its top and bottom text views are
     * bound as separate fields from their own ids.
     */
    public final FrameLayout readerCatalogPositionPointer;

    public final AppCompatTextView readerCatalogPositionPointerBottom;

    public final AppCompatTextView readerCatalogPositionPointerTop;

    /**
     * StatusLayout under R.id.reader_catalog_state. Right after it is found, bind casts the root,
     * so a wrong root type surfaces only once the first 21 children exist.
     */
    public final StatusLayout readerCatalogState;

    /**
     * Not a child lookup: it holds rootView cast to CustomDrawerLayout, the same reference stored
     * in the rootView field.
     */
    public final CustomDrawerLayout drawerLayout;

    /**
     * LoadingView under R.id.reader_loading_indicator, the first lookup after the root cast.
     */
    public final LoadingView readerLoadingIndicator;

    /**
     * BookPageView2 under R.id.reader_page_view.
     */
    public final BookPageView2 readerPageView;

    /**
     * FrameLayout under R.id.reader_setting_background.
     */
    public final FrameLayout readerSettingBackground;

    /**
     * FrameLayout under R.id.reader_setting_outline.
     */
    public final FrameLayout readerSettingOutline;

    /**
     * ReaderSettingView under R.id.reader_setting_view.
     */
    public final ReaderSettingView readerSettingView;

    /**
     * StatusLayout under R.id.reader_status, the third status layout in the binding.
     */
    public final StatusLayout readerStatus;

    /**
     * AppCompatTextView under R.id.table_content.
     */
    public final AppCompatTextView tableContent;

    /**
     * AppCompatTextView under R.id.table_mark.
     */
    public final AppCompatTextView tableMark;

    /**
     * The androidx.appcompat Toolbar under R.id.toolbar; a platform android.widget.Toolbar in the
     * layout would fail this cast.
     */
    public final Toolbar toolbar;

    /**
     * AppBarLayout looked up with a topPanel id taken from another package's R class, the last
     * lookup before construction.
     */
    public final AppBarLayout topPanel;

    public ReaderBinding(CustomDrawerLayout rootView, FrameLayout adContainer, View adContainerMark, FrameLayout adContainerParent, LinearLayout bookMarkView, StatusLayout bookmarkStatusLayout, RecyclerView bookmarksList, TextView chaptersTotalDes, FrameLayout drawerViewContent, GuideLayout guideLayout, ShapeableImageView indexBookImage, LimitChronometer limitTime, AppCompatTextView readerAddToLibrary, TextView readerBookName, LinearLayoutCompat readerBottomPanel, ListView readerCatalog, AppCompatTextView readerCatalogCurrentChapter, InsetsHeaderLayout readerCatalogPanel, FrameLayout readerCatalogPositionPointer, AppCompatTextView readerCatalogPositionPointerBottom, AppCompatTextView readerCatalogPositionPointerTop, StatusLayout readerCatalogState, CustomDrawerLayout drawerLayout, LoadingView readerLoadingIndicator, BookPageView2 readerPageView, FrameLayout readerSettingBackground, FrameLayout readerSettingOutline, ReaderSettingView readerSettingView, StatusLayout readerStatus, AppCompatTextView tableContent, AppCompatTextView tableMark, Toolbar toolbar, AppBarLayout topPanel) {
        // Each argument is stored unchanged. With 33 parameters, several of the same type, the
        // argument order in bind must follow the field order, or views get crossed without a
        // compile error.
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adContainerMark = adContainerMark;
        this.adContainerParent = adContainerParent;
        this.bookMarkView = bookMarkView;
        this.bookmarkStatusLayout = bookmarkStatusLayout;
        this.bookmarksList = bookmarksList;
        this.chaptersTotalDes = chaptersTotalDes;
        this.drawerViewContent = drawerViewContent;
        this.guideLayout = guideLayout;
        this.indexBookImage = indexBookImage;
        this.limitTime = limitTime;
        this.readerAddToLibrary = readerAddToLibrary;
        this.readerBookName = readerBookName;
        this.readerBottomPanel = readerBottomPanel;
        this.readerCatalog = readerCatalog;
        this.readerCatalogCurrentChapter = readerCatalogCurrentChapter;
        this.readerCatalogPanel = readerCatalogPanel;
        this.readerCatalogPositionPointer = readerCatalogPositionPointer;
        this.readerCatalogPositionPointerBottom = readerCatalogPositionPointerBottom;
        this.readerCatalogPositionPointerTop = readerCatalogPositionPointerTop;
        this.readerCatalogState = readerCatalogState;
        this.drawerLayout = drawerLayout;
        this.readerLoadingIndicator = readerLoadingIndicator;
        this.readerPageView = readerPageView;
        this.readerSettingBackground = readerSettingBackground;
        this.readerSettingOutline = readerSettingOutline;
        this.readerSettingView = readerSettingView;
        this.readerStatus = readerStatus;
        this.tableContent = tableContent;
        this.tableMark = tableMark;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ReaderBinding bind(View rootView) {
        // Rewritten before every lookup and read only by the throw at the end, so it holds the id
        // of the lookup that returned null.
        int id;
        id = R.id.adContainer;
        // findChildViewById searches the views under rootView, not rootView itself. A view of the
        // wrong type under an id throws ClassCastException here rather than reaching a null check.
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.adContainer_mark;
            // No cast here, matching the plain View field type.
            View adContainerMark = ViewBindings.findChildViewById(rootView, id);
            if (adContainerMark != null) {
                id = R.id.adContainer_parent;
                FrameLayout adContainerParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (adContainerParent != null) {
                    id = R.id.book_mark_view;
                    LinearLayout bookMarkView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (bookMarkView != null) {
                        id = R.id.bookmark_status_layout;
                        StatusLayout bookmarkStatusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                        if (bookmarkStatusLayout != null) {
                            id = R.id.bookmarks_list;
                            RecyclerView bookmarksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (bookmarksList != null) {
                                id = R.id.chapters_total_des;
                                TextView chaptersTotalDes = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (chaptersTotalDes != null) {
                                    id = R.id.drawer_view_content;
                                    FrameLayout drawerViewContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (drawerViewContent != null) {
                                        id = R.id.guide_layout;
                                        GuideLayout guideLayout = (GuideLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (guideLayout != null) {
                                            id = R.id.index_book_image;
                                            ShapeableImageView indexBookImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (indexBookImage != null) {
                                                id = R.id.limit_time;
                                                LimitChronometer limitTime = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
                                                if (limitTime != null) {
                                                    id = R.id.reader_add_to_library;
                                                    AppCompatTextView readerAddToLibrary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (readerAddToLibrary != null) {
                                                        id = R.id.reader_book_name;
                                                        TextView readerBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (readerBookName != null) {
                                                            id = R.id.reader_bottomPanel;
                                                            LinearLayoutCompat readerBottomPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                            if (readerBottomPanel != null) {
                                                                id = R.id.reader_catalog;
                                                                ListView readerCatalog = (ListView) ViewBindings.findChildViewById(rootView, id);
                                                                if (readerCatalog != null) {
                                                                    id = R.id.reader_catalog_current_chapter;
                                                                    AppCompatTextView readerCatalogCurrentChapter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (readerCatalogCurrentChapter != null) {
                                                                        id = R.id.reader_catalog_panel;
                                                                        InsetsHeaderLayout readerCatalogPanel = (InsetsHeaderLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (readerCatalogPanel != null) {
                                                                            id = R.id.reader_catalog_position_pointer;
                                                                            FrameLayout readerCatalogPositionPointer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (readerCatalogPositionPointer != null) {
                                                                                id = R.id.reader_catalog_position_pointer_bottom;
                                                                                AppCompatTextView readerCatalogPositionPointerBottom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (readerCatalogPositionPointerBottom != null) {
                                                                                    id = R.id.reader_catalog_position_pointer_top;
                                                                                    AppCompatTextView readerCatalogPositionPointerTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (readerCatalogPositionPointerTop != null) {
                                                                                        id = R.id.reader_catalog_state;
                                                                                        StatusLayout readerCatalogState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (readerCatalogState != null) {
                                                                                            // Cast after readerCatalogState is found; this local
                                                                                            // later fills both the rootView and drawerLayout
                                                                                            // parameters.
                                                                                            CustomDrawerLayout drawerLayout = (CustomDrawerLayout) rootView;
                                                                                            id = R.id.reader_loading_indicator;
                                                                                            LoadingView readerLoadingIndicator = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (readerLoadingIndicator != null) {
                                                                                                id = R.id.reader_page_view;
                                                                                                BookPageView2 readerPageView = (BookPageView2) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (readerPageView != null) {
                                                                                                    id = R.id.reader_setting_background;
                                                                                                    FrameLayout readerSettingBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (readerSettingBackground != null) {
                                                                                                        id = R.id.reader_setting_outline;
                                                                                                        FrameLayout readerSettingOutline = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (readerSettingOutline != null) {
                                                                                                            id = R.id.reader_setting_view;
                                                                                                            ReaderSettingView readerSettingView = (ReaderSettingView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (readerSettingView != null) {
                                                                                                                id = R.id.reader_status;
                                                                                                                StatusLayout readerStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (readerStatus != null) {
                                                                                                                    id = R.id.table_content;
                                                                                                                    AppCompatTextView tableContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tableContent != null) {
                                                                                                                        id = R.id.table_mark;
                                                                                                                        AppCompatTextView tableMark = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tableMark != null) {
                                                                                                                            id = R.id.toolbar;
                                                                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (toolbar != null) {
                                                                                                                                // the topPanel id comes from the AppsFlyer library's resources
                                                                                                                                id = com.appsflyer.R.id.topPanel;
                                                                                                                                // The lookup matches by integer value, so whichever
                                                                                                                                // view in this layout carries that value is the one
                                                                                                                                // cast to AppBarLayout.
                                                                                                                                AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (topPanel != null) {
                                                                                                                                    // drawerLayout is passed first and again as the 23rd
                                                                                                                                    // argument; the 31 children follow the field order
                                                                                                                                    // between and after them.
                                                                                                                                    return new ReaderBinding(drawerLayout, adContainer, adContainerMark, adContainerParent, bookMarkView, bookmarkStatusLayout, bookmarksList, chaptersTotalDes, drawerViewContent, guideLayout, indexBookImage, limitTime, readerAddToLibrary, readerBookName, readerBottomPanel, readerCatalog, readerCatalogCurrentChapter, readerCatalogPanel, readerCatalogPositionPointer, readerCatalogPositionPointerBottom, readerCatalogPositionPointerTop, readerCatalogState, drawerLayout, readerLoadingIndicator, readerPageView, readerSettingBackground, readerSettingOutline, readerSettingView, readerStatus, tableContent, tableMark, toolbar, topPanel);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to R.id.reader_page_view exists but
        // R.id.reader_setting_background does not, id holds R.id.reader_setting_background and the
        // message names it. Later ids such as R.id.toolbar are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // A ClassCastException from any cast above propagates instead of this exception and never
        // reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
