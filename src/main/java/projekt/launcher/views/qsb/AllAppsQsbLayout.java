/*
 * Search bar at the top of the all-apps drawer. It is wired to the drawer through initialize(),
 * which sets the list's top padding and adds a scroll listener that drives the bar's shadow. While
 * attached it listens for wallpaper colour changes to tint its background. A tap opens Sesame, a
 * guarded search intent, or an inline FallbackAppsSearchView. setInsets() tells the all-apps
 * controller how far the drawer scrolls. initialize() must run before getContentWidth() or a tap
 * that builds the fallback view, since both read the list and app fields it sets.
 */
package projekt.launcher.views.qsb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BaseRecyclerView;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Insettable;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.android.launcher3.allapps.AllAppsStore;
import com.android.launcher3.allapps.AlphabeticalAppsList;
import com.android.launcher3.allapps.SearchUiManager;
import com.android.launcher3.compatuioverrides.WallpaperColorInfo;
import com.android.launcher3.util.UiThreadHelper;

import gesture.BaseQsbLayout;
import androidx.core.content.ContextCompat;
import gesture.GestureSearchHandler;
import app.gesture.ThemeUtils;
import gesture.SearchStartRunnable;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;

import projekt.launcher.App;
import projekt.launcher.R;

public class AllAppsQsbLayout extends BaseQsbLayout
        implements SearchUiManager, WallpaperColorInfo.OnChangeListener,
                   AllAppsStore.OnUpdateListener, Insettable {
    public AlphabeticalAppsList apps;
    public AllAppsRecyclerView appsRecyclerView;
    public AllAppsContainerView container;
    public FallbackAppsSearchView fallbackSearchView;

    /**
     * Read once in the constructor, so changing these preferences only takes effect on a newly
     * built view. When both are true, the colored variant wins in theming and icon tinting.
     */
    public final boolean coloredSearchBar, originalSearchBar;
    /**
     * Captured from the inflated translation and padding. For example, a translation of 40 and a
     * top padding of 16 give a paddingOffset of 24, which setInsets subtracts from the top inset.
     */
    public final float baseTranslationY, paddingOffset;

    public final SharedPreferences prefs = App.getPrefs();

    /**
     * Set right away if Sesame is already connected, otherwise by the connection callback later. A
     * disconnect clears it, and taps then fall through to the normal search paths.
     */
    public boolean sesameSearchEnabled;
    /**
     * When true, resetSearch leaves the inline fallback view and its results in place.
     */
    public boolean keepSearchView;

    /**
     * Kept in the range 0–255 by setShadowAlpha. The bitmap is built lazily on the first draw that
     * needs it and then reused.
     */
    public int shadowAlpha = 0;
    public Bitmap shadowBitmap;

    public AllAppsQsbLayout(Context ctx) {
        this(ctx, null);
    }

    public AllAppsQsbLayout(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public AllAppsQsbLayout(Context ctx, AttributeSet attrs, int unused) {
        super(ctx, attrs, unused);
        setOnClickListener(this);

        coloredSearchBar =
                App.getPrefs().getBoolean("pref_show_search_bar_colored_g", false);
        originalSearchBar =
                App.getPrefs().getBoolean("pref_show_search_bar_original_g", false);

        baseTranslationY = getTranslationY();
        paddingOffset = baseTranslationY - getPaddingTop();

        // When not connected yet, reading the preference is deferred to a callback queued in
        // App.initListeners. The callback also swaps the icon and re-tints it, because the content
        // may already be inflated by then. The null check covers a callback that arrives before
        // inflation.
        if (!SesameFrontend.isConnected()) {
            SesameInitOnComplete onComplete = new SesameInitOnComplete() {
                @Override
                public void onConnect() {
                    sesameSearchEnabled = prefs.getBoolean("pref_enable_sesame_search", false);

                    if (sesameSearchEnabled) {
                        ImageView imageView = findViewById(R.id.g_icon);

                        if (imageView != null)
                            imageView.setImageResource(R.drawable.ic_qsb_sesame);
                    }

                    updateIconColors();
                }

                @Override
                public void onDisconnect() {
                    sesameSearchEnabled = false;
                }
            };

            App.initListeners.add(onComplete);
        } else {
            sesameSearchEnabled = prefs.getBoolean("pref_enable_sesame_search", false);
        }
    }

    @Override
    public void onReset() {
        // Intentionally empty
    }

    public void setShadowAlpha(int progress) {
        // Scroll offsets map straight onto alpha: 300 px clamps to 255 and -5 to 0. Only a changed
        // value triggers a redraw.
        final int value = Utilities.boundToRange(progress, 0, 255);

        if (shadowAlpha != value) {
            shadowAlpha = value;

            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow is painted before super.draw so it sits beneath the bar's own content. The
        // shared paint's alpha is put back to 255 so later drawing with it stays opaque.
        if (shadowAlpha > 0) {
            if (shadowBitmap == null) {
                shadowBitmap = createShadowBitmap(
                        getResources().getDimension(R.dimen.hotseat_qsb_scroll_shadow_blur_radius),
                        getResources().getDimension(R.dimen.hotseat_qsb_scroll_key_shadow_offset),
                        0);
            }

            paint.setAlpha(shadowAlpha);

            drawShadow(shadowBitmap, canvas);

            paint.setAlpha(255);
        }

        super.draw(canvas);
    }

    @Override
    public int getNumIcons() {
        return launcher.getDeviceProfile().inv.numColumnsOriginal;
    }

    public final void updateIconColors() {
        final ImageView gIcon = findViewById(R.id.g_icon);
        final ImageView micIcon = findViewById(R.id.mic_icon);

        // -1 marks "no tint". A custom colour, then the accent, then the primary text colour are
        // tried in that order. The original style keeps the icons' own colours.
        int color = -1;

        if (prefs.getBoolean("pref_drawer_qsb_color_toggle", false)) {
            color = prefs.getInt("pref_gicon_qsb_drawer_color", color);
        } else if (coloredSearchBar) {
            color = ThemeUtils.getColorAccent(getContext());
        } else if (!originalSearchBar) {
            color = ThemeUtils.getAttrColor(getContext(), android.R.attr.textColorPrimary);
        }

        if (color != -1) {
            gIcon.setColorFilter(color);
            micIcon.setColorFilter(color);
        }
    }

    @Override
    public void initialize(AllAppsContainerView container) {
        this.container = container;

        apps = container.getApps();

        // Registering with the apps store is what makes onAppsUpdated refresh open fallback
        // results when the app list changes.
        this.container.getAppsStore()
                      .mUpdateListeners.add(this);

        AllAppsRecyclerView recyclerView = container.getActiveRecyclerView();

        int paddingLeft = recyclerView.getPaddingLeft();
        int searchHeight = getLayoutParams().height;
        int extraPadding = getResources().getDimensionPixelSize(R.dimen.all_apps_extra_search_padding);

        // The list's top padding is half the bar height plus extra spacing. A 48 px bar with 8 px
        // extra gives 32 px, so the first row starts beneath the bar's lower half.
        recyclerView.setPadding(paddingLeft, (searchHeight / 2) + extraPadding, recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The list's scroll position becomes the shadow alpha, so the shadow is fully
                // opaque after 255 px of scrolling.
                setShadowAlpha(((BaseRecyclerView) rv).getCurrentScrollY());
            }
        });
        recyclerView.setVerticalFadingEdgeEnabled(true);

        this.appsRecyclerView = recyclerView;
    }

    @Override
    public int getContentWidth(int widthMeasureSpec) {
        // The measure spec is treated as a plain width. Horizontal padding is removed from the
        // apps list in vertical-bar layouts and from the hotseat layout otherwise.
        int spaceBounds = widthMeasureSpec;

        if (launcher.getDeviceProfile().isVerticalBarLayout()) {
            spaceBounds -= appsRecyclerView.getPaddingLeft();
            spaceBounds -= appsRecyclerView.getPaddingRight();
        } else {
            spaceBounds -= launcher.getHotseat()
                                   .getLayout()
                                   .getPaddingLeft();
            spaceBounds -= launcher.getHotseat()
                                   .getLayout()
                                   .getPaddingRight();
        }
        return spaceBounds;
    }

    @Override
    public void preDispatchKeyEvent(KeyEvent event) {
        // Intentionally empty
    }

    public void handleClick(View v) {
        onClick(v);
    }

    @Override
    public void resetSearch() {
        // The shadow is always cleared. The fallback view is torn down only if one exists and
        // keepSearchView is false, and the click listener that was removed when the view was added
        // is restored.
        setShadowAlpha(0);

        if (!keepSearchView && fallbackSearchView != null) {
            fallbackSearchView.clearSearchResult();
            setOnClickListener(this);
            removeView(fallbackSearchView);
            fallbackSearchView = null;
        }
    }

    @Override
    public void startSearching() {
        // Posting defers the search start until the current UI message has been handled.
        post(new SearchStartRunnable(this, this));
    }

    @Override
    public void onAppsUpdated() {
        if (fallbackSearchView != null) {
            fallbackSearchView.refreshResults();
        }
    }

    @Override
    public void onExtractedColorsChanged(WallpaperColorInfo cInfo) {
        final Context ctx = getContext();
        final String theme = prefs.getString("pref_launcher_theme", "transparent_theme");

        // 0 means "no custom colour", so a stored custom value of 0 also falls back to the theme
        // colour below.
        int color = 0;

        if (prefs.getBoolean("pref_drawer_qsb_color_toggle", false)) {
            color = prefs.getInt("pref_drawer_qsb_color", color);
        }

        if (color == 0) {
            switch (theme) {
                case "dark_theme":
                    color = ContextCompat.getColor(ctx, R.color.qsb_background_drawer_dark);
                    break;
                case "black_theme":
                    color = ContextCompat.getColor(ctx, R.color.qsb_background_drawer_black);
                    break;
                case "transparent_theme":
                    color = ContextCompat.getColor(ctx, R.color.qsb_background_drawer_transparent);
                    break;
                case "light_theme":
                    color = ContextCompat.getColor(ctx, R.color.qsb_background_drawer_default);
                    break;
                // Unknown theme: leave the current color untouched
                default:
                    // Unknown theme: leave the current color untouched
                    return;
            }
        }

        setQsbColor(color);
    }

    @Override
    public void setInsets(Rect insets) {
        MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();

        // The margin is never below -baseTranslationY, so margin plus translation stays at or
        // above zero. With translation 40 and paddingOffset 24, a top inset of 60 gives 36, and an
        // inset of 0 gives max(-40, -24) = -24.
        mlp.topMargin = Math.round(Math.max(-baseTranslationY, insets.top - paddingOffset));

        requestLayout();

        DeviceProfile profile = launcher.getDeviceProfile();

        float delta;
        int deltaBottom;
        // In vertical-bar layouts the scroll range is left unchanged.
        if (profile.isVerticalBarLayout()) {
            delta = 0;
            deltaBottom = 0;
        } else {
            // Sums the hotseat offset, this bar's final margin and translation, and the hotseat
            // icon padding.
            delta = HotseatQsbWidget.getBottomOffset(launcher, insets) + mlp.topMargin + baseTranslationY
                    + profile.hotseatIconDrawablePaddingPx;

            deltaBottom = insets.bottom;

            // With no bottom inset, the search widget height minus the icon padding is used as the
            // bottom space instead.
            if (deltaBottom == 0) {
                deltaBottom = getResources().getDimensionPixelSize(R.dimen.qsb_widget_height)
                        - profile.hotseatIconDrawablePaddingPx;
            }
        }

        launcher.getAllAppsController()
                .setScrollRangeDelta(delta + deltaBottom);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        WallpaperColorInfo cInfo = WallpaperColorInfo.getInstance(getContext());

        cInfo.mListeners.add(this);

        // Applying the current colours at once means the bar is tinted without waiting for a
        // wallpaper change.
        onExtractedColorsChanged(cInfo);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering keeps the shared colour-info instance from holding and calling back into a
        // detached view.
        WallpaperColorInfo.getInstance(getContext())
                          .mListeners.remove(this);

        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        inflate(new ContextThemeWrapper(getContext(), coloredSearchBar ? R.style.HotseatQsbTheme_Colored
                : originalSearchBar ? R.style.HotseatQsbTheme_Original : R.style.HotseatQsbTheme),
                R.layout.qsb_hotseat_content, this);

        if (sesameSearchEnabled) {
            ImageView imageView = findViewById(R.id.g_icon);

            if (imageView != null)
                imageView.setImageResource(R.drawable.ic_qsb_sesame);
        }

        // Uses the platform's status_bar_height dimension when it exists and the app's own value
        // when the lookup returns 0. The result is added on top of the inflated top margin.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();

        lp.topMargin += getResources().getDimensionPixelSize(resId > 0 ? resId : R.dimen.status_bar_height);

        setVisibility(prefs.getBoolean("pref_show_drawer_search_bar", true) ? VISIBLE : GONE);

        updateIconColors();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Only taps on the bar itself are handled here. Taps on child views are passed only to the
        // base class.
        if (view == this) {
            if (sesameSearchEnabled) {
                // Open Sesame
                LauncherAppState inst = LauncherAppState.INSTANCE;
                // INSTANCE is checked for null first, so a missing instance is caught there
                // instead of at the field read below.
                UiThreadHelper.checkValueNotNull(inst, "LauncherAppState.getInstanceNoCreate()");

                // Launcher activity held by the app state
                Activity launcher = inst.mLauncher;
                if (launcher != null) {
                    try {
                        Intent sIntent = new Intent("ninja.sesame.app.action.OPEN_SEARCH");
                        sIntent.setPackage("ninja.sesame.app.edge");
                        // The intent is targeted at one package. If that app is missing, the tap
                        // is dropped silently, and the return below still skips every other search
                        // path.
                        launcher.startActivity(sIntent);
                    } catch (ActivityNotFoundException ignored) {}
                }

                return;
            }

            // On Nougat and later, a false value for this preference routes the tap to
            // showFallbackSearch. Otherwise the inline view below is used.
            if (Utilities.ATLEAST_NOUGAT && !prefs.getBoolean("pref_use_fallback_search", true)) {
                showFallbackSearch();

                return;
            }

            if (fallbackSearchView == null) {
                // While the inline view exists, the bar stops handling its own clicks, so taps
                // reach the search field. resetSearch puts the listener back.
                setOnClickListener(null);

                fallbackSearchView = (FallbackAppsSearchView) launcher.getLayoutInflater()
                        .inflate(R.layout.all_apps_google_search_fallback, this, false);
                // container is assigned before initialize so the fallback view has it during
                // setup.
                fallbackSearchView.container = container;
                fallbackSearchView.initialize(this, apps, appsRecyclerView);
                addView(fallbackSearchView);
            }

            fallbackSearchView.showKeyboard();
        }
    }

    public void showFallbackSearch() {
        GestureSearchHandler searchHandler = new GestureSearchHandler(this, true);

        // Launch search intent
        if (launcher.getSearchGuard().isAllowed(searchHandler.getIntent(), searchHandler.bundle)) {
            SharedPreferences prefs = Utilities.getDevicePrefs(getContext());

            // Each accepted launch increments a tap counter kept in the device preferences.
            prefs.edit()
                 .putInt("key_hotseat_qsb_tap_count", prefs.getInt("key_hotseat_qsb_tap_count", 0) + 1)
                 .apply();

            return;
        }

        if (fallbackSearchView == null) {
            fallbackSearchView = (FallbackAppsSearchView) launcher.getLayoutInflater()
                    .inflate(R.layout.all_apps_google_search_fallback, this, false);

            fallbackSearchView.initialize(this, apps, appsRecyclerView);

            // Hides the inline view when it loses focus with empty text, so an abandoned search
            // collapses. A view holding a query stays visible.
            fallbackSearchView.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus && TextUtils.isEmpty(fallbackSearchView.getText())) {
                        fallbackSearchView.setVisibility(GONE);
                    }
                }
            });
            addView(fallbackSearchView);
        }

        // Reused views may have been hidden by the focus listener, so visibility is restored on
        // every call.
        fallbackSearchView.setVisibility(VISIBLE);
        fallbackSearchView.showKeyboard();
    }
}
