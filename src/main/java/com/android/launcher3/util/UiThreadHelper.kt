/*
 * Gathers the launcher's static helpers in one Kotlin object, exposed to Java through @JvmStatic
 * and @JvmField. The main groups are: reading the current wallpaper and turning it into palette
 * colours; resizing and recolouring icons and labels from the app's preferences; and restoring a
 * zipped backup. In a restore, resolveRestoreFile picks each entry's target, applyRestoredPrefs
 * moves restored settings into the live ones and refreshAfterRestore reloads the activity, in that
 * order. For shortcuts, getShortcutRelayUris writes the extras that startShortcut reads back, and
 * getShortcutIconUris fills an icon cache that cleanIconCache prunes. Shared state lives in the
 * fields: lazily created preferences and editor, a background handler thread, and a free list of
 * PoolItem objects guarded by the PoolLock class monitor.
 */
package com.android.launcher3.util

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.UserManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import android.widget.Toast
import com.android.launcher3.BubbleTextView
import com.android.launcher3.FolderInfo
import com.android.launcher3.ItemInfo
import com.android.launcher3.LauncherAppState
import com.android.launcher3.ShortcutInfo
import com.android.launcher3.Utilities
import com.android.launcher3.folder.FolderIcon
import com.android.launcher3.provider.RestoreDbTask
import app.gesture.ActivityRunnable
import retrofit2.Call
import retrofit2.Response
import retrofit2.await
import retrofit2.awaitResponse
import com.google.gson.internal.Streams
import app.gesture.AppUtils
import app.gesture.BitmapDrawableUtils
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import androidx.palette.graphics.Palette
import androidx.appcompat.content.res.AppCompatResources
import app.gesture.DelayedActivityTask
import app.gesture.ExecEntry
import app.gesture.ExecTable
import app.gesture.LauncherItem
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.gesture.NameFilter
import com.google.protobuf.nano.MessageNano
import kotlin.jvm.internal.Intrinsics
import app.gesture.OnePlusWallpaper
import androidx.core.content.ContextCompat
import app.gesture.PoolItem
import app.gesture.PoolLock
import okhttp3.HttpUrl
import com.google.android.material.circularreveal.CircularRevealWidget
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import app.gesture.SwatchComparator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.InvocationTargetException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import ninja.sesame.lib.bridge.v1.access.IconProvider
import ninja.sesame.lib.bridge.v1.access.RelayActivity
import org.xmlpull.v1.XmlPullParser
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.activities.ChooseIconActivity

object UiThreadHelper {

    /**
     * Head of the singly linked free list of recycled items, chained through next; it is read and
     * changed only while holding the PoolLock class monitor.
     */
    @JvmField
    var poolHead: PoolItem? = null

    /**
     * Editor shared by getPrefsEditor and setBoolean. It is created on first use from getLibPrefs
     * and reused afterwards, so pending edits from either caller land in the same editor.
     */
    @JvmField
    var prefsEditor: SharedPreferences.Editor? = null

    /**
     * Running total for the free list: raised by 8192 for each item recycled and lowered by 8192
     * for each item handed out. Because recycle refuses an item once the total would pass 65536,
     * the list holds at most eight items.
     */
    @JvmField
    var poolSize: Long = 0

    /**
     * Library preferences cached by getLibPrefs; the first context passed in decides the object
     * every later caller gets.
     */
    @JvmField
    var libPrefs: SharedPreferences? = null

    /**
     * Handler on the background looper, created by the first hideKeyboardAsync call and tied to
     * that call's application context from then on.
     */
    @JvmField
    var sHandler: Handler? = null

    /**
     * Background thread whose looper backs sHandler; getBackgroundLooper starts it on first use
     * and nothing here stops it.
     */
    @JvmField
    var sHandlerThread: HandlerThread? = null

    /**
     * Returns wallpaper colours for a picker. The result is an empty array when there is no usable
     * wallpaper or no swatch; otherwise it holds the theme accent, then white, then each swatch's
     * RGB in SwatchComparator order. With three swatches the array has five entries, and entry i
     * for i ≥ 2 reads swatch i - 2.
     */
    @JvmStatic
    fun getPaletteColours(context: Context): IntArray {
        val wallpaper = loadWallpaperBitmap(context)
        val swatches = ArrayList<Palette.Swatch>()
        val palette =
            if (wallpaper != null && !wallpaper.isRecycled) try {
                Palette.from(wallpaper).generate()
            } catch (e: IllegalArgumentException) {
                null
            } else null
        if (palette != null) {
            // The palette's swatch list is copied into a mutable list so it can be sorted in
            // place.
            swatches.addAll(Collections.unmodifiableList(palette.swatches))
        }
        Collections.sort(swatches, SwatchComparator.INSTANCE)
        // Accent and white come first, followed by the wallpaper swatches
        val colours = IntArray(
            if (swatches.isEmpty()) 0 else swatches.size + 2
        )
        for (i in colours.indices) {
            if (i == 0) colours[i] = AppUtils.getColorAccent(context) else if (i == 1) colours[i] =
                Color.WHITE else colours[i] = swatches[i - 2].rgb
        }
        return colours
    }

    /**
     * Returns the current wallpaper as a bitmap, or null. A live wallpaper contributes the
     * service's thumbnail and a static one the system wallpaper drawable; both are passed through
     * BitmapDrawableUtils.toBitmap.
     */
    @JvmStatic
    fun loadWallpaperBitmap(context: Context): Bitmap? {
        val wm = WallpaperManager.getInstance(context)
        val wInfo = wm.wallpaperInfo
        val hasWallpaperInfo = wInfo != null
        var bitmap = BitmapDrawableUtils.toBitmap(
            if (hasWallpaperInfo) wInfo!!.loadThumbnail(context.packageManager) else wm.drawable
        )
        // This fallback runs only when that conversion gave nothing, on API 28 and up, and when
        // the wallpaper helper's hasLiveWallpaper check is true. Even then it needs the active
        // live wallpaper to be exactly the component named here, and the image is decoded from the
        // helper's URI.
        if (bitmap == null && Utilities.ATLEAST_P && OnePlusWallpaper.hasLiveWallpaper()) {
            val onePlusLiveWallpaper =
                ComponentName.unflattenFromString("com.oneplus.wallpaper/.LiveWallpaper")
            if (hasWallpaperInfo && wInfo!!.component == onePlusLiveWallpaper) {
                try {
                    // use closes the stream after decoding, and any exception is swallowed,
                    // leaving the result null.
                    val decoded = context.contentResolver.openInputStream(OnePlusWallpaper.uri).use { stream ->
                        BitmapFactory.decodeStream(stream)
                    }
                    bitmap = decoded
                } catch (e: Exception) {
                }
            }
        }
        return bitmap
    }

    /**
     * Decides from WallpaperManager.wallpaperInfo alone: any non-null info counts as live, subject
     * to the single component check below on API 28 and up.
     */
    @JvmStatic
    fun isLiveWallpaperSet(context: Context): Boolean {
        val wallpaperInfo = WallpaperManager.getInstance(context).wallpaperInfo
        val hasWallpaperInfo = wallpaperInfo != null
        if (Utilities.ATLEAST_P && OnePlusWallpaper.hasLiveWallpaper()) {
            val onePlusLiveWallpaper =
                ComponentName.unflattenFromString("com.oneplus.wallpaper/.LiveWallpaper")
            // The OnePlus live wallpaper is not reported as a live wallpaper
            if (hasWallpaperInfo && wallpaperInfo!!.component == onePlusLiveWallpaper) return false
        }
        return hasWallpaperInfo
    }

    /**
     * Returns the pixel size an icon view should use and, as a side effect, restyles that view
     * through applyIconStyle. Views other than BubbleTextView and FolderIcon, and a BubbleTextView
     * without a tag, get the profile's folderIconSizePx unchanged. A tagged BubbleTextView must
     * carry a ShortcutInfo, since the cast throws otherwise.
     */
    @JvmStatic
    fun getIconSizeForView(view: View): Int {
        val grid = LauncherAppState.INSTANCE.mLauncher.deviceProfile
        var originalIconSize = grid.folderIconSizePx
        var frame: BubbleTextView? = null
        var fld2: FolderIcon? = null
        if (view is BubbleTextView) {
            frame = view
        } else if (view is FolderIcon) fld2 =
            view else return originalIconSize
        if (frame != null && frame.tag == null) return originalIconSize

        val shortcut: ItemInfo = if (frame != null) frame.tag as ShortcutInfo else fld2!!.info
        val isApp = shortcut is LauncherItem
        // Items in container -101, the value the code treats as the dock, start from the hotseat
        // size; all others keep folderIconSizePx.
        if (isApp) originalIconSize = grid.folderIconSizePx else if (shortcut.container == -101L) originalIconSize =
            grid.hotseatIconSize

        // Part of the size above 100 that the custom size does not cover
        val overflow = Math.abs(Math.min(0, 100 - originalIconSize))

        val prefs = App.getPrefs()
        // Worked case: a base of 120 gives overflow 20, so iconSize starts at 100. With the dock
        // size pref at 80 the method returns 80 + 20 = 100; with no matching pref it returns the
        // base 120 again. A base of 90 gives overflow 0, and any pref value is returned as is.
        var iconSize = originalIconSize - overflow
        val isDock = shortcut.container == -101L
        val isDesktop = shortcut.container == -100L
        val isDockDeskTweaks = prefs.getBoolean(
            "pref_enable_custom_dock_icon_text_color",
            false
        )
        val isWorkspaceDeskTweaks = prefs.getBoolean(
            "pref_enable_custom_workspace_icon_text_color",
            false
        )
        val isDrawerTweaks = prefs.getBoolean(
            "pref_enable_custom_icon_text_color",
            false
        )
        // Only the pref matching the item's place counts: dock items read the dock size, desktop
        // items the workspace size, and LauncherItem entries elsewhere the drawer size. Each value
        // is a raw number with 100 as its default.
        if (isDockDeskTweaks
            || isWorkspaceDeskTweaks
            || isDrawerTweaks
        ) {
            if (isDock) {
                if (isDockDeskTweaks) iconSize = prefs.getInt("pref_custom_dock_icon_size", 100)
            } else if (isDesktop) {
                if (isWorkspaceDeskTweaks) iconSize = prefs.getInt("pref_custom_workspace_icon_size", 100)
            } else if (isApp && isDrawerTweaks) {
                iconSize = prefs.getInt("pref_custom_icon_size", 100)
            }
        }
        // Runs after the size is worked out but does not receive it; applyIconStyle reads the same
        // prefs on its own.
        applyIconStyle(if (frame == null) fld2 else frame, true)
        return iconSize + overflow
    }

    /**
     * Lazily creates the shared editor; callers still have to call apply or commit themselves.
     */
    @JvmStatic
    fun getPrefsEditor(context: Context): SharedPreferences.Editor {
        if (prefsEditor == null) prefsEditor =
            getLibPrefs(context).edit()
        return prefsEditor!!
    }

    @JvmStatic
    fun getBoolean(context: Context, pref: String?, defaultValue: Boolean): Boolean {
        return getLibPrefs(context).getBoolean(pref, defaultValue)
    }

    /**
     * Writes through the shared editor and commits synchronously, so any other edits pending in
     * that editor are committed along with this one.
     */
    @JvmStatic
    fun setBoolean(context: Context, pref: String?, value: Boolean) {
        if (prefsEditor == null) prefsEditor =
            getLibPrefs(context).edit()
        prefsEditor!!.putBoolean(pref, value).commit()
    }

    /**
     * Opens the preferences file once and caches it in libPrefs; the null check is not
     * synchronized.
     */
    @JvmStatic
    fun getLibPrefs(context: Context): SharedPreferences {
        if (libPrefs == null) libPrefs = context.getSharedPreferences("sesame_lib_prefs", 0)
        return libPrefs!!
    }

    /**
     * Styles an app drawer icon and label from the drawer prefs, and does nothing unless
     * "pref_enable_custom_icon_text_color" is on. Because the size step checks that same flag
     * again, the size scaling always applies once past the first check.
     */
    @JvmStatic
    fun applyAppDrawerStyle(homeIcon: BubbleTextView) {
        val prefs = App.getPrefs()
        val allAppsDrawerLabels = prefs.getBoolean(
            "pref_enable_custom_icon_text_color",
            false
        )
        if (!allAppsDrawerLabels) return
        val prefsMain = App.getPrefs()
        val launcher = LauncherAppState.INSTANCE.mLauncher
        var iconSize: Int
        if (launcher != null) {
            // Example: allAppsIconSizePx 96 with the size pref at 125 gives 125 / 100 × 96 = 120
            // pixels. Without a launcher, -1 marks "leave the size alone", and an icon whose
            // parent is a FolderIcon never gets the new size.
            iconSize = launcher.deviceProfile.allAppsIconSizePx
            if (prefsMain.getBoolean("pref_enable_custom_icon_text_color", false)) iconSize =
                (prefsMain.getInt("pref_custom_icon_size", 100) / 100f * iconSize).toInt()
        } else {
            iconSize = -1
        }
        if (iconSize != -1 && homeIcon.parent !is FolderIcon) homeIcon.setIconSize(
            iconSize
        )
        if (prefs.getBoolean("pref_custom_icon_text_color_toggle", false)) homeIcon.setTextColor(
            prefs.getInt(
                "pref_custom_icon_text_color",
                Color.WHITE
            )
        )
        // setTextSize(float) takes scaled pixels, so this pref (default 12) is an sp value, unlike
        // the pixel sizes from the device profile.
        homeIcon.setTextSize(
            prefs.getInt("pref_custom_icon_text_size", 12).toFloat()
        )
        homeIcon.setTextVisibility(prefs.getBoolean("pref_enable_app_drawer_label_label", true))
        // Two lines are allowed only when the icon height, the height of text at twice the label
        // size and twice the drawable padding together fit the drawer cell height. Without a
        // launcher the check is skipped and two lines are used. When the parent is a FolderIcon,
        // its top padding grows by one label line height.
        if (prefs.getBoolean("pref_enable_icon_multiple_lines", false)) {
            var addedHeight = 0
            val app = LauncherAppState.INSTANCE
            var fitsTwoLines = true
            if (app != null && app.mLauncher != null) {
                val grid = app.mLauncher.deviceProfile
                val height = grid.allAppsCellHeightPx
                val lineHeight =
                    Utilities.calculateTextHeight(grid.allAppsIconTextSizePx * 2f)
                val padding = grid.allAppsIconDrawablePaddingPx * 2
                addedHeight =
                    Utilities.calculateTextHeight(grid.allAppsIconTextSizePx.toFloat())
                if (homeIcon.iconSize + lineHeight + padding > height) fitsTwoLines = false
            }
            if (fitsTwoLines) {
                homeIcon.setSingleLine(false)
                homeIcon.setLines(2)
                val parent = homeIcon.parent
                if (parent is FolderIcon) {
                    parent.setPadding(
                        parent.paddingLeft,
                        parent.paddingTop + addedHeight,
                        parent.paddingRight,
                        parent.paddingBottom
                    )
                }
            }
        }
    }

    /**
     * Applies the user's icon size, text size, line count and colour prefs to a launcher icon,
     * choosing folder-child, dock or desktop rules from the item's state. A FolderIcon is styled
     * through its name view, after laying that view out below the icon; a BubbleTextView is styled
     * directly. Any other view, or a missing launcher or profile, returns at once. isLauncher
     * gates only the custom text colours.
     */
    @JvmStatic
    fun applyIconStyle(icon: View?, isLauncher: Boolean) {
        val prefs = App.getPrefs()
        val launcher = LauncherAppState.INSTANCE.mLauncher
        if (launcher == null || launcher.deviceProfile == null) return
        val grid = launcher.deviceProfile
        val bubbleTextView: BubbleTextView
        val info: ItemInfo?
        if (icon is FolderIcon) {
            bubbleTextView = icon.mFolderName
            val folderInfo: FolderInfo = icon.info
            info = folderInfo
            icon.setTextVisible(bubbleTextView.shouldTextBeVisible())
            // For mask folders, the label view's icon is made visible and the FolderIcon applies
            // its mask settings before the layout step.
            if (folderInfo.isMask) {
                bubbleTextView.setIconVisible(true)
                icon.applyMaskInfo()
            }

            // Layout textView below icon, not on top of it at the bottom
            val params = bubbleTextView.layoutParams as FrameLayout.LayoutParams
            if (!folderInfo.isMask) {
                var iconSizeFactor = 1f
                if (info.container == -101L) {
                    if (prefs.getBoolean(
                            "pref_enable_custom_dock_icon_text_color",
                            false
                        )
                    ) iconSizeFactor =
                        prefs.getInt(
                            "pref_custom_dock_icon_size", 100
                        ) / 100f
                } else {
                    if (prefs.getBoolean(
                            "pref_enable_custom_workspace_icon_text_color",
                            false
                        )
                    ) iconSizeFactor =
                        prefs.getInt(
                            "pref_custom_workspace_icon_size", 100
                        ) / 100f
                }
                // The top margin is the scaled icon height plus the drawable padding. For example,
                // iconSizePx 48 at a workspace size of 125 with padding 8 gives 48 × 1.25 + 8 = 68
                // pixels. LauncherItem entries keep their margin.
                if (info !is LauncherItem) params.topMargin =
                    (grid.iconSizePx * iconSizeFactor +
                            grid.iconDrawablePaddingPx).toInt()
                bubbleTextView.layoutParams = params
            }
        } else if (icon is BubbleTextView) {
            bubbleTextView = icon
            info = bubbleTextView.tag as ItemInfo?
        } else return
        // info may be null for an untagged BubbleTextView. In that case neither the dock nor the
        // desktop branch runs, and only a folder child is restyled.
        val isFolder = bubbleTextView.isFolder
        val isDock = info != null && info.container == -101L
        val isDesktop = info != null && info.container == -100L
        // Dock and workspace tweaks are forced off for views inside a folder, so a folder child
        // follows only the folder prefs.
        val isDockDeskTweaks = prefs.getBoolean(
            "pref_enable_custom_dock_icon_text_color",
            false
        ) && !isFolder
        val isWorkspaceDeskTweaks = prefs.getBoolean(
            "pref_enable_custom_workspace_icon_text_color",
            false
        ) && !isFolder
        val isFolderDeskTweaks = prefs.getBoolean("pref_enable_custom_folder_tweaks", false)
        if (isFolder) {
            var tmpIconSize = grid.folderChildIconSizePx
            var tmpTextSize = grid.folderChildTextSizePx
            if (isFolderDeskTweaks) {
                // The pref replaces the profile size with a raw number (default 100), and
                // mOriginalIconSizeDiff is then added to it. Without the folder tweak the
                // profile's folder child size is used unchanged.
                tmpIconSize = prefs.getInt("pref_custom_folder_icon_size", 100)
            }
            if (isFolderDeskTweaks) {
                tmpTextSize =
                    prefs.getInt(
                        "pref_custom_folder_icon_text_size", tmpTextSize
                    )
            }
            if (isFolderDeskTweaks) {
                tmpIconSize += bubbleTextView.mOriginalIconSizeDiff
                val multiple =
                    prefs.getBoolean("pref_enable_icon_multiple_lines_folder", false)
                bubbleTextView.setSingleLine(!multiple)
                bubbleTextView.setMaxLines(if (multiple) 2 else 1)
            } else {
                bubbleTextView.setSingleLine(true)
                bubbleTextView.setMaxLines(1)
            }
            val iconSize = tmpIconSize
            val textSize = tmpTextSize.toFloat()
            // Change the size of the icon shown in the folder
            bubbleTextView.setIconSize(iconSize)
            // Tweaked sizes go through setTextSize(float), which means sp, while profile sizes are
            // already in pixels and are set with COMPLEX_UNIT_PX.
            if (isFolderDeskTweaks) {
                bubbleTextView.setTextSize(textSize)
            } else {
                bubbleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            if ((isLauncher
                        && isFolderDeskTweaks) && prefs.getBoolean(
                    "pref_custom_folder_icon_text_color_toggle",
                    false
                )
            ) {
                bubbleTextView.setTextColor(
                    prefs.getInt(
                        "pref_custom_folder_icon_text_color",
                        Color.WHITE
                    )
                )
            }
        } else if (isDock) {
            // Dock items follow the folder-child pattern. Raw pref values (icon 100 and text 10 by
            // default) replace the profile sizes, the icon size gets mOriginalIconSizeDiff added,
            // and only tweaked text is set in sp.
            var iconSize = grid.hotseatIconSize
            var textSize = grid.hotseatIconTextSizePx
            if (isDockDeskTweaks) {
                iconSize = prefs.getInt("pref_custom_dock_icon_size", 100)
            }
            if (isDockDeskTweaks) {
                textSize = prefs.getInt("pref_custom_dock_icon_text_size", 10)
            }
            if (isDockDeskTweaks) {
                iconSize += bubbleTextView.mOriginalIconSizeDiff
            }
            bubbleTextView.setIconSize(iconSize)
            if (isDockDeskTweaks) {
                bubbleTextView.setTextSize(textSize.toFloat())
            } else {
                bubbleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            if ((isLauncher
                        && isDockDeskTweaks) && prefs.getBoolean(
                    "pref_custom_dock_icon_text_color_toggle",
                    false
                )
            ) {
                bubbleTextView.setTextColor(
                    prefs.getInt(
                        "pref_custom_dock_icon_text_color",
                        Color.WHITE
                    )
                )
            }
        } else if (isDesktop) {
            // Desktop icons scale the profile size by the pref percentage, so a pref of 125 turns
            // iconSizePx 48 into 60.
            val iconSizeFactor =
                if (isWorkspaceDeskTweaks) prefs.getInt(
                    "pref_custom_workspace_icon_size",
                    100
                ) / 100f else 1f
            var textSize: Int = bubbleTextView.mOriginalTextSize
            if (isWorkspaceDeskTweaks) {
                textSize =
                    prefs.getInt("pref_custom_workspace_icon_text_size", textSize)
            }
            val iconSize = (iconSizeFactor * grid.iconSizePx).toInt()
            // When label, icon and padding together would exceed the cell, the text shrinks by the
            // same share the stack overflows. With cell 100 and expected 120 the overflow is 20 %,
            // so a text size of 14 becomes (100 − 20) / 100 × 14 = 11.2, stored as 11.
            if (isWorkspaceDeskTweaks && bubbleTextView.shouldTextBeVisible()) {
                val expectedIconHeight =
                    (Utilities.calculateTextHeight(grid.iconTextSizePx) + iconSize + grid.iconDrawablePaddingPx) * 1.0
                val cellHeight = grid.cellHeightPx * 1.0
                if (expectedIconHeight > cellHeight) {
                    // make sure adding text doesn't make the icon go over its bounds
                    textSize =
                        ((100.0 - (expectedIconHeight - cellHeight) / cellHeight * 100.0) / 100.0 * textSize).toInt()
                }
            }
            bubbleTextView.setIconSize(iconSize)
            if (isWorkspaceDeskTweaks) {
                val multiple =
                    prefs.getBoolean("pref_enable_icon_multiple_lines_workspace", false)
                bubbleTextView.setSingleLine(!multiple)
                bubbleTextView.setMaxLines(if (multiple) 2 else 1)
            } else {
                bubbleTextView.setSingleLine(true)
                bubbleTextView.setMaxLines(1)
            }
            if (isWorkspaceDeskTweaks) {
                bubbleTextView.setTextSize(textSize.toFloat())
            } else {
                bubbleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            if ((isLauncher
                        && isWorkspaceDeskTweaks) && prefs.getBoolean(
                    "pref_custom_workspace_icon_text_color_toggle",
                    false
                )
            ) {
                bubbleTextView.setTextColor(prefs.getInt(
                    "pref_custom_workspace_icon_text_color",
                    Color.WHITE
                ))
            }
        }
        // After the sizes above are set, the current drawable is passed back through the icon
        // setter, and label visibility is then refreshed from shouldTextBeVisible.
        val d = bubbleTextView.icon
        if (d != null) bubbleTextView.icon = d
        bubbleTextView.setTextVisibility(bubbleTextView.shouldTextBeVisible())
    }

    /**
     * Maps condition codes 1 through 9 to weather drawables; any other code, including 0 and
     * negatives, gets the unknown icon.
     */
    @JvmStatic
    fun getWeatherIcon(context: Context, condition: Int): Drawable? {
        val id: Int
        when (condition) {
            1 -> id = R.drawable.ic_weather_clear
            2 -> id = R.drawable.ic_weather_cloudy
            3 -> id = R.drawable.ic_weather_fog
            4 -> id = R.drawable.ic_weather_hazy
            5 -> id = R.drawable.ic_weather_icy
            6 -> id = R.drawable.ic_weather_rainy
            7 -> id = R.drawable.ic_weather_snowy
            8 -> id = R.drawable.ic_weather_stormy
            9 -> id = R.drawable.ic_weather_windy
            else -> id = R.drawable.ic_weather_unknown
        }
        return context.getDrawable(id)
    }

    /**
     * Returns a dock text size scaled opposite to the custom dock icon size. It returns -1,
     * meaning "no change", when prefs are unavailable, when the container argument is not 1, or
     * when dock tweaks are off.
     */
    @JvmStatic
    fun getDockIconTextSize(container: Int, textSize: Int): Int {
        val prefs = App.getPrefs()
                ?: return -1
        if (container != 1) return -1
        // If we're not enabling dock tweaks, don't change anything
        if (!prefs.getBoolean(
                "pref_enable_custom_dock_icon_text_color",
                false
            )
        ) return -1
        // Scale inversely to the custom dock icon size
        val percentage = (200 - prefs.getInt(
            "pref_custom_dock_icon_size", 100
        )) / 100.0f
        return (textSize * percentage).toInt()
    }

    /**
     * Returns the cache directory under the app's files dir, creating it and its parents if
     * needed. The result of mkdirs is not checked, so a failure only shows when writing.
     */
    @JvmStatic
    fun getIconCacheDir(context: Context): File {
        val dir = File(context.filesDir, "sesame_lib/icon_cache")
        dir.mkdirs()
        return dir
    }

    /**
     * Deletes files in the icon cache and returns how many deletions succeeded. The listing can be
     * narrowed by a NameFilter built from prefix, and directories, hidden files and names in keep
     * are spared. Any error is logged and the count so far is returned; this includes listFiles
     * giving null, which fails at the non-null assertion.
     */
    @JvmStatic
    fun cleanIconCache(context: Context, keep: List<String>, prefix: String?): Int {
        var deleted = 0
        try {
            val dir = getIconCacheDir(context)
            val files = if (TextUtils.isEmpty(prefix)) dir.listFiles() else dir.listFiles(NameFilter(prefix!!))
            // The listing is copied into a LinkedList so the iterator's remove can drop spared
            // entries in place.
            val candidates: MutableList<File> = LinkedList(Arrays.asList(*files!!))
            val iterator = candidates.iterator()
            while (iterator.hasNext()) {
                val file = iterator.next()
                // Directories, hidden files and files still in use are kept
                if (file.isDirectory || file.isHidden || keep.contains(file.name)) iterator.remove()
            }
            for (file in candidates) {
                deleted += if (file.delete()) 1 else 0
            }
        } catch (t: Throwable) {
            logStackTrace(t)
        }
        return deleted
    }

    /**
     * Linear interpolation: f = 0 gives v1, f = 1 gives v2, and values outside 0..1 extrapolate.
     * For example, lerp(0, 8, 0.25) = 2.
     */
    @JvmStatic
    fun lerp(v1: Float, v2: Float, f: Float): Float {
        return v1 * (1 - f) + v2 * f
    }

    /**
     * Euclidean distance between the two points via Math.hypot, computed in double and narrowed to
     * float.
     */
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
    }

    /**
     * Writes into out the mean of rows 1, 2 and 3 of rgbv for the first samples columns. Row 0 is
     * ignored here, and out and each row must hold at least samples values.
     */
    @JvmStatic
    fun averageChannels(out: FloatArray, rgbv: Array<FloatArray>, samples: Int) {
        for (i in 0 until samples) {
            out[i] = (rgbv[1][i] + rgbv[2][i] + rgbv[3][i]) / 3.0f
        }
    }

    /**
     * Averages the per-sample mean of rows 1 to 3, weighted by row 0. Weights [1, 3] with
     * per-sample means 0.3 and 0.7 give (0.3 × 1 + 0.7 × 3) / 4 = 0.6. With zero samples, or
     * weights summing to zero, the division yields NaN.
     */
    @JvmStatic
    fun weightedAverage(rgbv: Array<FloatArray>, samples: Int): Float {
        var result = 0.0
        var totalWeight = 0.0
        for (i in 0 until samples) {
            val row = rgbv[0]
            val weight = row[i]
            result += (
                    rgbv[1][i] +
                            rgbv[2][i] +
                            rgbv[3][i]) * weight / 3.0f
            totalWeight += rgbv[0][i]
        }
        return (result / totalWeight).toFloat()
    }

    /**
     * Resolves a colour state list attribute, preferring AppCompatResources when the attribute
     * holds a resource ID. It falls back to TypedArray's own lookup when there is no ID or
     * AppCompat returns null. context may be null only when the attribute holds no resource ID.
     */
    @JvmStatic
    fun getColorStateList(
        context: Context?, a: TypedArray, index: Int
    ): ColorStateList? {
        if (a.hasValue(index)) {
            val resId = a.getResourceId(index, 0)
            if (resId != 0) {
                val csl = AppCompatResources.getColorStateList(context!!, resId)
                if (csl != null) return csl
            }
        }
        return a.getColorStateList(index)
    }

    /**
     * Blurs bitmap in place with RenderScript's intrinsic blur and returns the same object;
     * factors below 1 leave it untouched. The factor is read as a percentage of the intrinsic's
     * 25-pixel maximum radius, so 40 gives a radius of 10 and 100 gives 25. Keeping factor within
     * 1..100 keeps the radius in the range setRadius accepts.
     */
    @JvmStatic
    fun blurBitmap(context: Context, bitmap: Bitmap, factor: Float): Bitmap {
        if (factor < 1.0f) return bitmap
        val renderScript = RenderScript.create(context)
        val blurInput = Allocation.createFromBitmap(renderScript, bitmap)
        val blurOutput = Allocation.createTyped(renderScript, blurInput.type)
        val blurScript = ScriptIntrinsicBlur.create(renderScript, blurInput.element)
        val definedFactor = 25f
        val newFactor = factor / 100 * definedFactor
        blurScript.setInput(blurInput)
        blurScript.setRadius(newFactor)
        blurScript.forEach(blurOutput)
        // The blur runs into a separate allocation, and copyTo then writes it back over the source
        // pixels, so the caller's bitmap is changed.
        blurOutput.copyTo(bitmap)
        return bitmap
    }

    /**
     * Converts a drawable to a bitmap, returning null for null input or on any failure, which is
     * logged. A BitmapDrawable hands back its own bitmap, so later changes to that bitmap also
     * show in the drawable.
     */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable?, dpSize: Float): Bitmap? {
        if (drawable == null) return null
        try {
            if (drawable is BitmapDrawable) return drawable.bitmap
            // A side reported as 0 falls back to dpSize at the system density; for example, 48 dp
            // at density 2.75 gives 132 pixels.
            val dps =
                (Resources.getSystem().displayMetrics.density * dpSize).toInt()
            val width = if (drawable.intrinsicWidth == 0) dps else drawable.intrinsicWidth
            val height = if (drawable.intrinsicHeight == 0) dps else drawable.intrinsicHeight
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        } catch (t: Throwable) {
            logStackTrace(t)
        }
        return null
    }

    /**
     * Draws the view at its current size into a new ARGB bitmap. The view must already be laid
     * out, since a zero width or height makes createBitmap throw. setBitmap(null) detaches the
     * canvas from the bitmap before it is returned.
     */
    @JvmStatic
    fun viewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * Translates the listed blend-mode codes into PorterDuff modes; any other code returns
     * defValue.
     */
    @JvmStatic
    fun getPorterDuffMode(blendMode: Int, defValue: PorterDuff.Mode): PorterDuff.Mode {
        return when (blendMode) {
            3 -> PorterDuff.Mode.SRC_OVER
            16 -> PorterDuff.Mode.ADD
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            5 -> PorterDuff.Mode.SRC_IN
            else -> defValue
        }
    }

    /**
     * Returns the database file for one of three known names by asking the launcher's provider,
     * icon cache or widget cache for its path. Any other name, or an empty path, throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun getDatabaseFile(fileName: String): File {
        val app = LauncherAppState.INSTANCE
        var path: String? = null
        when (fileName) {
            "launcher.db" -> path = app.mLauncherProvider.databasePath
            "app_icons.db" -> path = app.mIconCache.mIconDb.databasePath
            "widgetpreviews.db" -> path = app.mWidgetCache.mDb.databasePath
        }
        if (TextUtils.isEmpty(path)) throw IllegalArgumentException("Invalid file name: $fileName")
        return File(path)
    }

    /**
     * True for every method except exactly "GET" and "HEAD". The match is case sensitive, so "get"
     * counts as unsafe.
     */
    @JvmStatic
    fun isUnsafeMethod(method: String): Boolean {
        return ("GET" != method
                && "HEAD" != method)
    }

    /**
     * Reads one image entry from a backup archive given as a content URI string or, failing that,
     * as a file path. If the entry is absent or cannot be decoded, it retries once with
     * "wallpaper.png". That ends the recursion, because a missing "wallpaper.png" returns null
     * instead of retrying.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun loadBitmapFromBackup(path: String?, entryName: String): Bitmap? {
        if (TextUtils.isEmpty(path)) return null
        var bitmap: Bitmap? = null
        try {
            val uri = Uri.parse(path)
            val context = LauncherAppState.INSTANCE.mContext
            // The first pass goes through the content resolver and reads every entry to the end,
            // so a later entry with the same name replaces an earlier decode. Any error here just
            // moves on to the ZipFile pass.
            val stream = ZipInputStream(context.contentResolver.openInputStream(uri))
            while (true) {
                val entry = stream.nextEntry ?: break
                if (entryName == entry.name) bitmap = BitmapFactory.decodeStream(stream)
            }
            stream.close()
        } catch (e: Exception) {
        }
        if (bitmap == null) {
            // The second pass treats path as a file path; an unreadable path throws IOException
            // out of the method, as declared.
            val zipFile = ZipFile(path)
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                if (entryName == entry.name) {
                    zipFile.getInputStream(entry).use { input ->
                        bitmap = BitmapFactory.decodeStream(input)
                    }
                }
            }
        }
        if (bitmap != null) return bitmap
        if ("wallpaper.png" == entryName) return null
        return loadBitmapFromBackup(path, "wallpaper.png")
    }

    /**
     * Restores a backup archive whose name ends in ".backup" in any letter case, and throws
     * IOException otherwise. RestoreDbTask is marked pending before any file changes. The selected
     * parts are extracted entry by entry via resolveRestoreFile; then applyRestoredPrefs and
     * refreshAfterRestore run, in that order, after all files are written.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun restoreBackup(activity: Activity, fi: String?, wallpaper: Boolean, prefs: Boolean, launcher: Boolean) {
        if (TextUtils.isEmpty(fi) || !fi!!.lowercase(Locale.getDefault()).endsWith(".backup")) throw IOException("Invalid backup")
        RestoreDbTask.setPending(activity, true)
        val wallpaperFile =
            File(getBackupDir(activity), "wallpaper.png")

        try {
            val input = ZipInputStream(
                activity.contentResolver.openInputStream(Uri.parse(fi))
            )
            var ze: ZipEntry?
            while (input.nextEntry.also { ze = it } != null) {
                val file = resolveRestoreFile(
                    activity, ze!!.name, wallpaper, prefs, launcher
                ) ?: continue
                // File equality compares paths, so the wallpaper entry is recognised by the path
                // that resolveRestoreFile returns for it.
                if (file == wallpaperFile) {
                    val bitmap =
                        BitmapFactory.decodeStream(input)
                    WallpaperManager.getInstance(activity).setBitmap(bitmap)
                } else {
                    FileOutputStream(file).use { os -> AppUtils.copy(input, os) }
                }
            }
            input.close()
            applyRestoredPrefs(activity)
            refreshAfterRestore(activity)
            // Success ends here. Any exception in the stream pass, even after some files were
            // written, drops to the ZipFile pass, which handles every entry again from the start.
            return
        } catch (firstTry: Exception) {
            // Fall back to opening the backup as a plain file path
        }
        // The fallback treats fi as a file path, and its errors propagate to the caller.
        val zipFile = ZipFile(fi)
        val files = zipFile.entries()
        while (files.hasMoreElements()) {
            val zipEntry = files.nextElement()
            val file: File = resolveRestoreFile(
                activity, zipEntry.name, wallpaper, prefs, launcher
            ) ?: continue
            val isWallpaper = file == wallpaperFile
            zipFile.getInputStream(zipEntry).use { `is` ->
                if (!isWallpaper) {
                    FileOutputStream(file).use { os -> AppUtils.copy(`is`, os) }
                } else {
                    val wallpaperBitmap =
                        BitmapFactory.decodeStream(`is`)
                    WallpaperManager.getInstance(activity)
                        .setBitmap(wallpaperBitmap)
                }
            }
        }
        applyRestoredPrefs(activity)
        refreshAfterRestore(activity)
    }

    /**
     * The backup's settings are unpacked beside the live ones, which keep their values in memory and
     * write them back at the next save; so the restored values go in through the live settings.
     */
    @JvmStatic
    fun applyRestoredPrefs(activity: Activity) {
        // Nothing happens unless resolveRestoreFile has unpacked a restored settings file.
        if (!File(activity.filesDir.parent + "/shared_prefs/", "restored_preferences.xml").exists()) return
        // clear() makes the backup the whole new state: live keys missing from the backup are
        // removed, not kept.
        val editor = Utilities.getPrefs(activity).edit().clear()
        for ((key, value) in activity.getSharedPreferences("restored_preferences", Context.MODE_PRIVATE).all) {
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        editor.commit()
        // The restored file is removed afterwards, so a later call finds nothing and returns
        // early.
        activity.deleteSharedPreferences("restored_preferences")
    }

    /**
     * Reports whether the archive has an entry with exactly that name. It tries the content
     * resolver first and, on any error there, opens fi as a zip file path. The stream pass reads
     * the whole archive even after a match.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun zipContainsEntry(fi: String?, entry: String): Boolean {
        if (TextUtils.isEmpty(fi)) return false
        try {
            val stream = ZipInputStream(
                LauncherAppState.INSTANCE.mContext.contentResolver.openInputStream(Uri.parse(fi))
            )
            var containsEntry = false
            var ze: ZipEntry?
            while (stream.nextEntry.also { ze = it } != null) {
                if (entry == ze!!.name) containsEntry = true
            }
            stream.close()
            return containsEntry
        } catch (firstTry: Exception) {
            val files = ZipFile(fi).entries()
            while (files.hasMoreElements()) {
                if (entry == files.nextElement().name) return true
            }
            return false
        }
    }

    /**
     * Maps an archive entry name to its restore target, or returns null when the name is unknown
     * or its part was not selected. The three database entries need launcher, and the existing
     * database is deleted before returning so the copied file replaces it. The preferences entry
     * goes to restored_preferences.xml, which applyRestoredPrefs reads later.
     */
    @JvmStatic
    fun resolveRestoreFile(
        activity: Activity,
        zipEntry: String,
        wallpaper: Boolean,
        prefs: Boolean,
        launcher: Boolean
    ): File? {
        // All three database paths are looked up on every call, so getDatabaseFile's
        // IllegalArgumentException can surface even for entries that need none of them.
        val launcherDbFile = getDatabaseFile("launcher.db")
        val iconDbFile = getDatabaseFile("app_icons.db")
        val widgetDbFile = getDatabaseFile("widgetpreviews.db")
        val prefsFile = File(
            activity.filesDir.parent + "/shared_prefs/",
            "restored_preferences.xml"
        )
        val wallpaperFile = File(getBackupDir(activity), "wallpaper.png")
        when (zipEntry) {
            "projekt.launcher_preferences.xml" -> if (prefs) return prefsFile
            "launcher.db" -> if (launcher) {
                activity.deleteDatabase(launcherDbFile.path)
                return launcherDbFile
            }
            "app_icons.db" -> if (launcher) {
                activity.deleteDatabase(iconDbFile.path)
                return iconDbFile
            }
            "widgetpreviews.db" -> if (launcher) {
                activity.deleteDatabase(widgetDbFile.path)
                return widgetDbFile
            }
            "wallpaper.png" -> if (wallpaper) return wallpaperFile
        }
        return null
    }

    /**
     * Posts an ActivityRunnable to the UI thread now, and a DelayedActivityTask to the main looper
     * 500 ms later.
     */
    @JvmStatic
    fun refreshAfterRestore(activity: Activity) {
        activity.runOnUiThread(ActivityRunnable(activity))
        Handler(activity.mainLooper).postDelayed(DelayedActivityTask(activity), 500L)
    }

    @JvmStatic
    fun showRestoreToast(activity: Activity) {
        Toast.makeText(activity, R.string.restore_successfull, Toast.LENGTH_LONG).show()
    }

    /**
     * Backups live in a "backups" folder under the app's external files directory.
     */
    @JvmStatic
    fun getBackupDir(context: Context): File {
        return File(
            context.getExternalFilesDir(null),
            "backups"
        )
    }

    /**
     * Turns a URI into a file system path for three document providers and for plain content and
     * file URIs; anything else gives null.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        val isDocument = DocumentsContract.isDocumentUri(context, uri)
        var contentUri: Uri? = null
        if (isDocument) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                // External storage IDs look like "primary:Pictures/a.png", which gives <external
                // storage>/Pictures/a.png. Volumes other than primary fall through to null.
                val split = DocumentsContract.getDocumentId(uri).split(":".toRegex()).dropLastWhile { it.isEmpty() }
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val documentId = DocumentsContract.getDocumentId(uri)
                // A "raw:" ID already holds a path: "raw:/storage/x.pdf" minus its first four
                // characters is "/storage/x.pdf". Other download IDs are rebuilt from the display
                // name inside the public Downloads folder.
                if (documentId.startsWith("raw:/")) {
                    return documentId.substring(4)
                }
                val fileName = getFileName(context, uri)
                if (fileName != null) {
                    return "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$fileName"
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                // Media IDs look like "image:42": the type picks the MediaStore table and 42
                // becomes the _id selection argument. An unknown type leaves contentUri null,
                // which getDataColumn turns into its error toast and a null result.
                val split = DocumentsContract.getDocumentId(uri).split(":".toRegex()).dropLastWhile { it.isEmpty() }
                val type = split[0]
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else {
            // Non-document content URIs are queried directly for the _data column, and file URIs
            // already carry the path.
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                return getDataColumn(context, uri, null, null)
            }
            if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        }
        return null
    }

    /**
     * Returns a display name for the URI. For content URIs this is the _display_name column of the
     * first row; otherwise, or when that is null, it is the last path segment. A path "/a/b/c.png"
     * gives "c.png", a path without '/' is returned whole, and a null scheme gives null.
     */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri?): String? {
        var result: String? = null
        if (uri != null && uri.scheme != null) {
            if (uri.scheme == "content") {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        result = it.getString(it.getColumnIndex("_display_name"))
                    }
                }
            }
            if (result == null) {
                result = uri.path
                var cut = 0
                if (result != null) {
                    cut = result!!.lastIndexOf('/')
                }
                if (result != null && cut != -1) {
                    cut++
                    result = result!!.substring(cut)
                }
            }
        }
        return result
    }

    /**
     * Queries the _data column and returns it from the first row, or null when the cursor is null
     * or empty. Any exception, including one from a null uri, shows a failure toast, so the
     * caller's thread must be able to show toasts.
     */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val projection = arrayOf("_data")
        try {
            context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                }
            }
            return null
        } catch (e: Exception) {
            Toast.makeText(context, R.string.file_load_failed, Toast.LENGTH_LONG).show()
            return null
        }
    }

    /**
     * Builds a US-locale pattern from java.text.DateFormat style values (FULL 0, LONG 1, MEDIUM 2,
     * SHORT 3), and other values throw. For example, a MEDIUM date with a SHORT time gives "MMM d,
     * yyyy h:mm a", and FULL and LONG times share one pattern ending in a zone name.
     */
    @JvmStatic
    fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): DateFormat {
        val builder = StringBuilder()
        val datePattern = when (dateStyle) {
            0 -> "EEEE, MMMM d, yyyy"
            1 -> "MMMM d, yyyy"
            2 -> "MMM d, yyyy"
            3 -> "M/d/yy"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
        }
        builder.append(datePattern).append(" ")
        val timePattern = when (timeStyle) {
            0, 1 -> "h:mm:ss a z"
            2 -> "h:mm:ss a"
            3 -> "h:mm a"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
        }
        return SimpleDateFormat(builder.append(timePattern).toString(), Locale.US)
    }

    /**
     * Checks READ_EXTERNAL_STORAGE against the launcher's context when LauncherAppState exists,
     * else against the application context, and returns false when neither is available.
     */
    @JvmStatic
    fun hasStoragePermission(): Boolean {
        val app = LauncherAppState.INSTANCE
        val c: Context? =
            if (app != null) app.mContext else App.getAppContext()
        return c != null && ContextCompat.checkSelfPermission(
            c, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True on API 24 and up, and also on API 23 builds that report a nonzero preview SDK.
     */
    @TargetApi(23)
    @JvmStatic
    fun isAtLeastN(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        return sdk >= 24 || sdk == 23 && Build.VERSION.PREVIEW_SDK_INT != 0
    }

    /**
     * All three checks must pass: hardware present, the permission for this API level granted, and
     * an enrolled method ready now.
     */
    @JvmStatic
    fun isBiometricUsable(context: Context?): Boolean {
        return isBiometricAvailable(context) && hasBiometricPermission(context) && canAuthenticateNow(
            context
        )
    }

    /**
     * @return true if the device supports any biometric method(s), this doesn't mean
     * it has any or permission for it.
     */
    @JvmStatic
    @Suppress("Deprecation")
    fun isBiometricAvailable(context: Context?): Boolean {
        val biometricManager: BiometricManager?
        val fingerprintHelper: FingerprintManagerCompat?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            biometricManager = context!!.getSystemService(
                BiometricManager::class.java
            )
            fingerprintHelper = null
        } else {
            fingerprintHelper = FingerprintManagerCompat.from(context!!)
            biometricManager = null
        }
        val isAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            biometricManager!!.canAuthenticate()
        } else {
            // Before API 29 only fingerprint hardware is checked. Its state is mapped onto the
            // BiometricManager result codes so both paths compare the same way.
            if (!fingerprintHelper!!
                    .isHardwareDetected()
            ) BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE else if (!fingerprintHelper.hasEnrolledFingerprints()
            ) BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED else BiometricManager.BIOMETRIC_SUCCESS
        }
        // Only missing hardware makes this false; hardware with nothing enrolled still counts as
        // available.
        return isAvailable != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    /**
     * @return true if biometric authentication can be used right now.
     */
    @JvmStatic
    @Suppress("Deprecation")
    fun canAuthenticateNow(context: Context?): Boolean {
        val biometricManager: BiometricManager?
        val fingerprintHelper: FingerprintManagerCompat?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            biometricManager = context!!.getSystemService(
                BiometricManager::class.java
            )
            fingerprintHelper = null
        } else {
            fingerprintHelper = FingerprintManagerCompat.from(context!!)
            biometricManager = null
        }
        val isAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            biometricManager!!.canAuthenticate()
        } else {
            if (!fingerprintHelper!!
                    .isHardwareDetected()
            ) BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE else if (!fingerprintHelper.hasEnrolledFingerprints()
            ) BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED else BiometricManager.BIOMETRIC_SUCCESS
        }
        // Any other result, such as no enrolment or busy hardware, gives false.
        return isAvailable == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Checks USE_BIOMETRIC on API 28 and up and USE_FINGERPRINT before that; context must not be
     * null.
     */
    @JvmStatic
    fun hasBiometricPermission(context: Context?): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!, if (Utilities.ATLEAST_P) Manifest.permission.USE_BIOMETRIC else Manifest.permission.USE_FINGERPRINT
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Lower-cases the first character and puts an underscore before each later upper-case letter:
     * "cachedSize" gives "cached_size", and "FooURL" gives "foo_u_r_l".
     */
    @JvmStatic
    fun toSnakeCase(str: String): String {
        val sb = StringBuffer()
        for (i in 0 until str.length) {
            val ch = str[i]
            if (i == 0) sb.append(
                Character.toLowerCase(ch)
            ) else if (Character.isUpperCase(ch)) {
                sb.append('_').append(Character.toLowerCase(ch))
            } else {
                sb.append(ch)
            }
        }
        return sb.toString()
    }

    /**
     * Lazily creates and starts the shared background thread. The null check is unsynchronized, so
     * first use is expected from a single thread.
     */
    @JvmStatic
    fun getBackgroundLooper(): Looper {
        if (sHandlerThread == null) {
            sHandlerThread = HandlerThread("UiThreadHelper", -2)
            sHandlerThread!!.start()
        }
        return sHandlerThread!!.looper
    }

    /**
     * Sends a message with code 1, carrying binder, to the shared background handler, where
     * UiCallbacks receives it off the calling thread. The handler keeps the first caller's
     * application context.
     */
    @JvmStatic
    fun hideKeyboardAsync(context: Context, binder: IBinder?) {
        if (sHandler == null) {
            sHandler = Handler(getBackgroundLooper(), UiCallbacks(context.applicationContext))
        }
        Message.obtain(sHandler, 1, binder).sendToTarget()
    }

    /** Takes an item from the pool, or creates a new one when the pool is empty. */
    @JvmStatic
    fun obtainPoolItem(): PoolItem {
        synchronized(PoolLock::class.java) {
            if (poolHead != null) {
                val item = poolHead!!
                poolHead = item.next
                // Clearing next detaches the item from the list, and recycle later requires that
                // it be detached.
                item.next = null
                poolSize -= 8192
                return item
            }
        }
        // A new item is built after the lock is released, so the lock covers only the list update.
        return PoolItem()
    }

    /** Returns an item to the pool unless it is shared or the pool is full. */
    @JvmStatic
    fun recycle(b: PoolItem) {
        // An item still linked into a chain (either neighbour set) must not enter the pool, or two
        // holders would share it. Such an item throws instead of being silently dropped.
        if (b.next != null || b.prev != null) {
            throw IllegalArgumentException()
        }

        // Shared items are left out of the pool without an error, and the caller keeps them.
        if (b.shared) {
            return
        } else {
            synchronized(PoolLock::class.java) {
                // Example: with eight items pooled the total is 65536, so 65536 + 8192 is over the
                // cap and a ninth item is simply not kept.
                if (poolSize + 8192 > 65536) {
                    return
                }
                poolSize += 8192
                b.next = poolHead
                // pos and limit are reset to 0 so a reused item starts empty.
                b.pos = 0
                b.limit = b.pos
                poolHead = b
            }
        }
    }

    /** Enqueues the call and suspends until its callback resumes with the body. */
    @JvmStatic
    suspend fun <T : Any> awaitValue(call: Call<T>): T {
        // Retrofit's await registers cancellation before enqueueing, so a cancel that races with
        // the callback still reaches the call.
        return call.await()
    }

    /** Enqueues the call and suspends until its callback resumes with the body, which may be null. */
    @JvmStatic
    suspend fun <T : Any> awaitNullableValue(call: Call<T?>): T? {
        // Retrofit's nullable-body await returns null for an empty successful body instead of
        // throwing; a non-2xx status still throws HttpException.
        return call.await()
    }

    /** Enqueues the call and suspends until its callback resumes with the whole response. */
    @JvmStatic
    suspend fun <T : Any> awaitResponse(call: Call<T>): Response<T> {
        // Unlike the await variants, a non-2xx status does not throw here; only transport failures
        // do, so the caller checks isSuccessful.
        return call.awaitResponse()
    }

    /**
     * Suspends once through yield before throwing, so the exception surfaces after the coroutine
     * is dispatched again. If the job is cancelled meanwhile, yield throws CancellationException
     * instead.
     */
    @JvmStatic
    suspend fun throwAfterYield(exception: Exception): Nothing {
        yield()
        throw exception
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
        // A plain continuation is returned unchanged. Only a coroutine's own continuation is
        // swapped for its intercepted form, which Kotlin creates on first use.
        val result: Any = continuation.intercepted()
        return result as Continuation<T>
    }

    /**
     * Wraps the throwable in the internal failure object that kotlin.Result stores as its value
     * for a failed result.
     */
    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun createFailure(exception: Throwable): Any {
        return kotlin.createFailure(exception)
    }

    /**
     * Returns the boxed Java class for a KClass, so Int::class gives java.lang.Integer;
     * non-primitive classes come back unchanged. The cast requires the KClass to implement
     * ClassBasedDeclarationContainer.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun <T : Any> getJavaObjectType(type: KClass<T>): Class<T> {
        var jvmClass: Class<*> = (type as ClassBasedDeclarationContainer).jClass
        if (!jvmClass.isPrimitive) {
            return jvmClass as Class<T>
        }
        when (jvmClass.name) {
            "double" -> jvmClass = java.lang.Double::class.java
            "int" -> jvmClass = java.lang.Integer::class.java
            "byte" -> jvmClass = java.lang.Byte::class.java
            "char" -> jvmClass = java.lang.Character::class.java
            "long" -> jvmClass = java.lang.Long::class.java
            "void" -> jvmClass = java.lang.Void::class.java
            "boolean" -> jvmClass = java.lang.Boolean::class.java
            "float" -> jvmClass = java.lang.Float::class.java
            "short" -> jvmClass = java.lang.Short::class.java
        }
        return jvmClass as Class<T>
    }

    /** Drops the stack frames up to and including the last one of [Intrinsics]. */
    @JvmStatic
    fun <T : Throwable> trimStackTrace(e: T): T {
        val clazz = Intrinsics::class.java.name

        var pos = -1
        val stackTrace = e.stackTrace
        val depth = stackTrace.size
        for (i in 0 until depth) {
            val element = stackTrace[i]
            if (clazz == element.className) {
                pos = i
            }
        }

        // Example: frames [A, Intrinsics, Intrinsics, B] leave just [B]. With no Intrinsics frame,
        // pos becomes 0 and the whole trace is kept.
        pos++

        e.stackTrace = Arrays.copyOfRange(stackTrace, pos, depth)

        return e
    }

    /**
     * Throws a KotlinNullPointerException whose trace starts after the last Intrinsics frame.
     */
    @JvmStatic
    fun throwNullPointer() {
        val exception = KotlinNullPointerException()
        trimStackTrace(exception)
        throw exception
    }

    /**
     * Names the class and method of the frame at index 3 of the current thread's trace, giving a
     * message such as "method com.x.Foo.bar, parameter name", then throws with a trimmed trace.
     */
    @JvmStatic
    fun throwParameterIsNull(paramName: String) {
        val caller = Thread.currentThread().stackTrace[3]
        val className = caller.className
        val methodName = caller.methodName
        val exception = IllegalArgumentException(
            "Parameter specified as non-null is null: method $className.$methodName, parameter $paramName"
        )
        trimStackTrace(exception)
        throw exception
    }

    /**
     * Throws UninitializedPropertyAccessException naming the property, for example "lateinit
     * property adapter has not been initialized".
     */
    @JvmStatic
    fun throwUninitialized(propertyName: String) {
        val message = "lateinit property $propertyName has not been initialized"
        val exception = UninitializedPropertyAccessException(message)
        trimStackTrace(exception)
        throw exception
    }

    /**
     * Throws IllegalStateException "<expression> must not be null" with a trimmed trace; non-null
     * values pass silently.
     */
    @JvmStatic
    fun checkValueNotNull(value: Any?, expression: String) {
        if (value == null) {
            val exception = IllegalStateException("$expression must not be null")
            trimStackTrace(exception)
            throw exception
        }
    }

    /**
     * Returns value unchanged when present; null throws a plain NullPointerException whose trace
     * is not trimmed.
     */
    @JvmStatic
    fun <T> ensureNotNull(value: T?): T {
        if (value == null) {
            throw NullPointerException()
        }
        return value
    }

    @JvmStatic
    fun requireArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Null-safe equality: two nulls are equal, null and non-null are not, and otherwise equals
     * decides.
     */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean {
        return if (a == null) b == null else a == b
    }

    /**
     * Orders swatches by their packed colour int compared as signed, so the alpha byte weighs most
     * in the order.
     */
    @JvmStatic
    fun compareSwatches(a: Palette.Swatch, b: Palette.Swatch): Int {
        return Integer.compare(a.rgb, b.rgb)
    }

    /**
     * Returns the appendable itself when it is already a Writer, otherwise Gson's adapter that
     * forwards writes to it.
     */
    @JvmStatic
    fun asWriter(appendable: Appendable): Writer {
        return if (appendable is Writer) appendable else Streams.writerForAppendable(appendable)
    }

    /**
     * Joins the encoded path and query, so "/a/b" with "x=1" gives "/a/b?x=1"; without a query
     * only the path is returned.
     */
    @JvmStatic
    fun getPathWithQuery(url: HttpUrl): String {
        val path = url.encodedPath()
        val query = url.encodedQuery()
        return if (query != null) "$path?$query" else path
    }

    /**
     * Animates a reveal from the widget's current radius to endRadius around (centerX, centerY),
     * running the widget's RevealInfo animation and the platform clipping reveal together. The
     * widget must already hold reveal info, or IllegalStateException is thrown, and it must be a
     * View, since the cast throws otherwise.
     */
    @JvmStatic
    fun createCircularReveal(view: CircularRevealWidget, centerX: Float, centerY: Float, endRadius: Float): Animator {
        val revealInfoAnimator = ObjectAnimator.ofObject(
            view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
            CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)
        )
        val revealInfo = view.revealInfo
            ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
        val startRadius = revealInfo.radius
        val circularRevealAnimator = ViewAnimationUtils.createCircularReveal(
            view as View, centerX.toInt(), centerY.toInt(), startRadius, endRadius
        )
        val set = AnimatorSet()
        set.playTogether(revealInfoAnimator, circularRevealAnimator)
        return set
    }

    /** Plays the animators together, padded by an empty animator as long as the longest one. */
    @JvmStatic
    fun playTogether(set: AnimatorSet, animators: MutableList<Animator>) {
        val size = animators.size
        var totalDuration = 0L
        for (i in 0 until size) {
            val animator = animators[i]
            // Example: one animator with delay 100 and duration 200 and another with delay 0 and
            // duration 250 give a 300 ms spacer. The spacer goes in at index 0 of the caller's
            // list, which this changes.
            totalDuration = Math.max(totalDuration, animator.startDelay + animator.duration)
        }
        val spacer: Animator = ValueAnimator.ofInt(0, 0)
        spacer.duration = totalDuration
        animators.add(0, spacer)
        set.playTogether(animators)
    }

    /**
     * Normalises the icon pack extra: "system", null or an empty value all become an explicit null
     * entry, and any other value is left as it is.
     */
    @JvmStatic
    fun clearSystemIconPack(bundle: Bundle) {
        val iconPack = bundle.getString("iconPackPkg", null)
        if (TextUtils.equals(iconPack, "system") || TextUtils.isEmpty(iconPack)) {
            bundle.putString("iconPackPkg", null)
        }
    }

    /** Reads the "exec" tags of the parser into an [ExecTable], or returns null on a parse error. */
    @JvmStatic
    fun parseExecTable(parser: XmlResourceParser): ExecTable? {
        val entries: MutableList<ExecEntry> = LinkedList()
        try {
            var eventType = parser.eventType
            var target: String? = null
            var mode: String? = null
            var value: String? = null
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only exec tags with exactly three attributes are read, and the t, m and v
                // attributes may come in any order.
                if (eventType == XmlPullParser.START_TAG && parser.name.compareTo("exec") == 0
                    && parser.attributeCount == 3
                ) {
                    for (i in 0 until parser.attributeCount) {
                        if ("t" == parser.getAttributeName(i)) {
                            target = parser.getAttributeValue(i)
                        } else if ("m" == parser.getAttributeName(i)) {
                            mode = parser.getAttributeValue(i)
                        } else if ("v" == parser.getAttributeName(i)) {
                            value = parser.getAttributeValue(i)
                        }
                    }
                    val t = target
                    val m = mode
                    val v = value
                    if (t != null && m != null && v != null) {
                        val entry: ExecEntry? = run parse@{
                            // Each attribute is decoded by its leading letters. An unknown letter
                            // drops just this entry, while a too-short attribute or a non-numeric
                            // value throws, and then the whole parse returns null.
                            val operation = when (m[0]) {
                                'A' -> 4
                                'D' -> 3
                                'M' -> 2
                                'S' -> 5
                                'W' -> 1
                                else -> return@parse null
                            }
                            // t holds two letters: the first picks the source code and the second
                            // the channel code, so "OR" gives source 2 and channel 1.
                            val source = when (t[0]) {
                                'B' -> 1
                                'O' -> 2
                                else -> return@parse null
                            }
                            val channel = when (t[1]) {
                                'A' -> 0
                                'B' -> 3
                                'G' -> 2
                                'R' -> 1
                                else -> return@parse null
                            }
                            val isNumber: Boolean
                            val operandSource: Int
                            var operandKind: Int
                            val number: Float
                            // v either names an operand with two letters or is a number. "BG"
                            // gives operand source 1, kind 2 and channel 2; "IH" gives source 0,
                            // kind 0 and channel 0; "0.5" gives source 0 and kind 3 with 0.5 in
                            // number.
                            when (v[0]) {
                                'B' -> {
                                    operandSource = 1
                                    isNumber = false
                                    operandKind = 2
                                    number = 0.0f
                                }
                                'I' -> {
                                    operandSource = 0
                                    isNumber = false
                                    operandKind = 2
                                    number = 0.0f
                                }
                                'O' -> {
                                    operandSource = 2
                                    isNumber = false
                                    operandKind = 2
                                    number = 0.0f
                                }
                                else -> {
                                    number = v.toFloat()
                                    isNumber = true
                                    operandSource = 0
                                    operandKind = 3
                                }
                            }
                            var operandChannel = 0
                            if (!isNumber) {
                                when (v[1]) {
                                    'A' -> {
                                    }
                                    'B' -> operandChannel = 3
                                    'G' -> operandChannel = 2
                                    'R' -> operandChannel = 1
                                    'H' -> operandKind = 0
                                    'I' -> operandKind = 1
                                    else -> return@parse null
                                }
                            }
                            // Full example: t "OR", m "M" and v "0.5" produce ExecEntry(2, 2, 1,
                            // 0, 3, 0, 0.5).
                            ExecEntry(operation, source, channel, operandSource, operandKind, operandChannel, number)
                        }
                        if (entry != null) {
                            entries.add(entry)
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (e: Exception) {
            return null
        }
        return ExecTable(entries)
    }

    /** Appends a readable dump of [value] under [name] to [out], indented by [indent]. */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun printField(name: String?, value: Any?, indent: StringBuffer, out: StringBuffer) {
        if (value == null) return
        if (value is MessageNano) {
            val origIndentLength = indent.length
            if (name != null) {
                out.append(indent)
                out.append(toSnakeCase(name))
                out.append(" <\n")
                indent.append("  ")
            }
            val clazz = value.javaClass
            for (field in clazz.fields) {
                val modifiers = field.modifiers
                val fieldName = field.name
                // Prints only public, non-static fields (Modifier bits 1 and 8), skipping
                // cachedSize and names that start or end with an underscore.
                if ("cachedSize" != fieldName && (modifiers and 1) == 1 && (modifiers and 8) != 8
                    && !fieldName.startsWith("_") && !fieldName.endsWith("_")
                ) {
                    val fieldType = field.type
                    val fieldValue = field.get(value)
                    // Arrays other than byte[] print one entry per element under the repeated
                    // field name; byte[] goes to the scalar branch and prints as one escaped
                    // quoted string.
                    if (fieldType.isArray && fieldType.componentType != java.lang.Byte.TYPE) {
                        val length = if (fieldValue == null) 0 else java.lang.reflect.Array.getLength(fieldValue)
                        for (i in 0 until length) {
                            printField(fieldName, java.lang.reflect.Array.get(fieldValue, i), indent, out)
                        }
                    } else {
                        printField(fieldName, fieldValue, indent, out)
                    }
                }
            }
            // Values held behind accessors are found through a setX method with matching hasX and
            // getX methods, and they print only when hasX returns true.
            for (method in clazz.methods) {
                val methodName = method.name
                if (methodName.startsWith("set")) {
                    val subfieldName = methodName.substring(3)
                    val hasMethod = try {
                        clazz.getMethod("has$subfieldName")
                    } catch (e: NoSuchMethodException) {
                        continue
                    }
                    if (hasMethod.invoke(value) as Boolean) {
                        val getMethod = try {
                            clazz.getMethod("get$subfieldName")
                        } catch (e: NoSuchMethodException) {
                            continue
                        }
                        printField(subfieldName, getMethod.invoke(value), indent, out)
                    }
                }
            }
            // Only a named message gets a wrapper block; a top-level call with a null name prints
            // its fields at the current indent.
            if (name != null) {
                indent.setLength(origIndentLength)
                out.append(indent)
                out.append(">\n")
            }
        } else if (value is Map<*, *>) {
            // Each map entry prints as its own block under the map's name, with key and value
            // inside, indented two more spaces.
            val mapName = toSnakeCase(name!!)
            for (entry in value.entries) {
                out.append(indent)
                out.append(mapName)
                out.append(" <\n")
                val origIndentLength = indent.length
                indent.append("  ")
                printField("key", entry.key, indent, out)
                printField("value", entry.value, indent, out)
                indent.setLength(origIndentLength)
                out.append(indent)
                out.append(">\n")
            }
        } else {
            val fieldName = toSnakeCase(name!!)
            out.append(indent)
            out.append(fieldName)
            out.append(": ")
            if (value is String) {
                var text: String = value
                if (!text.startsWith("http") && text.length > 200) {
                    text = text.substring(0, 200) + "[...]"
                }
                val length = text.length
                val builder = StringBuilder(length)
                for (i in 0 until length) {
                    val c = text[i]
                    if (c >= ' ' && c <= '~' && c != '"' && c != '\'') {
                        builder.append(c)
                    } else {
                        builder.append(String.format("\\u%04x", c.code))
                    }
                }
                out.append("\"")
                out.append(builder.toString())
                out.append("\"")
            } else if (value is ByteArray) {
                out.append('"')
                for (b in value) {
                    val ch = b.toInt() and 0xff
                    // Backslash (92) and double quote (34) get a backslash prefix. Other bytes
                    // below 32 or from 127 up print as three-digit octal, so a newline byte prints
                    // as \012.
                    if (ch != 92 && ch != 34) {
                        if (ch < 32 || ch >= 127) {
                            out.append(String.format("\\%03o", ch))
                            continue
                        }
                    } else {
                        out.append('\\')
                    }
                    out.append(ch.toChar())
                }
                out.append('"')
            } else {
                // Any other value prints through its toString.
                out.append(value)
            }
            out.append("\n")
        }
    }

    /**
     * Logs one error line, formatting with Locale.US only when vars are given. A null template
     * with vars logs "null", and a failed format logs a second error and falls back to the raw
     * template. A tag is prefixed as "tag: message".
     */
    @JvmStatic
    fun logError(tag: String?, string: String?, vararg vars: Any?) {
        var string = string
        if (vars.isNotEmpty()) {
            string = if (string == null) {
                "null"
            } else {
                try {
                    String.format(Locale.US, string, *vars)
                } catch (t: Throwable) {
                    Log.e(
                        "SSME_LIB",
                        "failed to format string=$string; vars=${Arrays.toString(vars)}"
                    )
                    string
                }
            }
        }

        Log.e("SSME_LIB", if (tag != null) "$tag: $string" else string ?: "null")
    }

    /**
     * Logs the stack trace with one logError call per line, widening tabs to four spaces; a null
     * throwable logs a fixed message.
     */
    @JvmStatic
    fun logStackTrace(t: Throwable?) {
        if (t == null) {
            logError(null, "Throwable == null")
            return
        }

        val result = StringWriter()
        val printWriter = PrintWriter(result)
        t.printStackTrace(printWriter)
        val trace = result.toString()
        printWriter.close()

        val lines = trace.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
        for (line in lines) logError(null, line.replace("\t", "    "))
    }

    /**
     * Appends every non-null entry of search that contains needle as a case-sensitive substring;
     * results is not cleared first.
     */
    @JvmStatic
    fun findStrings(search: List<String?>, results: MutableList<String?>, needle: String) {
        for (s in search) {
            if (s != null && s.contains(needle)) results.add(s)
        }
    }

    /**
     * Filters names for the icon chooser, with iconResults collecting matches from prefixes and
     * prefixResults from icons; showIcons is true only when icons is null. An empty needle returns
     * everything, each list headed by a null entry, and prefixResults stays empty when icons is
     * null or empty. Otherwise spaces become underscores before matching, so "light bulb" finds
     * "light_bulb", and the callback still gets the original needle.
     */
    @JvmStatic
    fun searchIconNames(
        needle: String, icons: List<String>?, prefixes: List<String>,
        callback: ChooseIconActivity.SearchCallback
    ) {
        val iconResults = ArrayList<String?>()
        val prefixResults = ArrayList<String?>()
        val showIcons = icons == null
        val useIcon = showIcons || icons!!.isEmpty()

        if (needle.isEmpty()) {
            iconResults.clear()
            iconResults.add(null)
            iconResults.addAll(prefixes)
            prefixResults.clear()
            if (!useIcon) {
                prefixResults.add(null)
                prefixResults.addAll(icons!!)
            }
        } else {
            val search = needle.replace(" ", "_")
            iconResults.clear()
            prefixResults.clear()
            if (useIcon) {
                findStrings(prefixes, iconResults, search)
            } else {
                iconResults.clear()
                prefixResults.clear()
                findStrings(prefixes, iconResults, search)
                findStrings(icons!!, prefixResults, search)
            }
        }
        callback.onResult(iconResults, prefixResults, showIcons, needle)
    }

    /**
     * Launches a shortcut from the extras that getShortcutRelayUris writes: package, shortcut_id
     * and user_serial, where -1 means no serial. Returns false below API 25, when any extra is
     * missing, or when LauncherApps throws, which is logged.
     */
    @JvmStatic
    fun startShortcut(context: Context, intent: Intent): Boolean {
        if (Build.VERSION.SDK_INT < 25) return false
        try {
            val pkg = intent.getStringExtra("package")
            val shortcutId = intent.getStringExtra("shortcut_id")
            val userSerial = intent.getLongExtra("user_serial", -1L)
            if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(shortcutId) && userSerial != -1L) {
                val user = (context.getSystemService("user") as UserManager)
                    .getUserForSerialNumber(userSerial)
                val sourceBounds = intent.sourceBounds
                (context.getSystemService("launcherapps") as LauncherApps)
                    .startShortcut(pkg!!, shortcutId!!, sourceBounds, null, user)
                return true
            }
            return false
        } catch (t: Throwable) {
            logStackTrace(t)
            return false
        }
    }

    /**
     * Builds one relay intent URI per shortcut, aimed at RelayActivity and carrying the package,
     * ID and user serial that startShortcut reads back. Below API 25, or on any error, the whole
     * result is null.
     */
    @JvmStatic
    fun getShortcutRelayUris(context: Context, infos: Array<android.content.pm.ShortcutInfo>): Array<String?>? {
        if (Build.VERSION.SDK_INT < 25) return null
        try {
            val userManager = context.getSystemService("user") as UserManager
            val uris = arrayOfNulls<String>(infos.size)
            for (i in infos.indices) {
                val info = infos[i]
                val pkg = info.`package`
                val id = info.id
                val userSerial = userManager.getSerialNumberForUser(info.userHandle)
                val intent = Intent("ninja.sesame.lib.bridge.v1.action.RELAY")
                intent.setClass(context, RelayActivity::class.java)
                intent.putExtra("relay_type", "shortcutInfo")
                intent.putExtra("package", pkg)
                intent.putExtra("shortcut_id", id)
                intent.putExtra("user_serial", userSerial)
                uris[i] = intent.toUri(1)
            }
            return uris
        } catch (t: Throwable) {
            logStackTrace(t)
            return null
        }
    }

    /** Caches the shortcut icons as PNG files and returns their content URIs. */
    @JvmStatic
    fun getShortcutIconUris(
        context: Context,
        infos: Array<android.content.pm.ShortcutInfo>,
        prefix: String?
    ): Array<String?>? {
        if (Build.VERSION.SDK_INT < 25) return null
        try {
            val launcherApps = context.getSystemService("launcherapps") as LauncherApps
            val density = DisplayMetrics.DENSITY_DEVICE_STABLE
            val cachedNames: MutableList<String> = ArrayList(infos.size)
            val uris = arrayOfNulls<String>(infos.size)
            for (i in infos.indices) {
                try {
                    val info = infos[i]
                    // Characters other than letters, digits, '_', '.' and '-' become '_', so
                    // package "com.x" with ID "a b" gives "shortcut_info-com.x-a_b.png".
                    val fileName = ("shortcut_info-" + info.`package` + "-" + info.id + ".png")
                        .replace("[^a-zA-Z0-9_.\\-]".toRegex(), "_")
                    val lastModified = try {
                        val file = File(getIconCacheDir(context), fileName)
                        if (file.exists()) file.lastModified() else -1L
                    } catch (t: Throwable) {
                        logStackTrace(t)
                        -1L
                    }
                    // A cached file is reused when it is at least as new as the shortcut's
                    // lastChangedTimestamp, while a missing file reads as -1 and is drawn again.
                    if (lastModified >= info.lastChangedTimestamp) {
                        val file = File(getIconCacheDir(context), fileName)
                        if (file.exists()) {
                            val uri = IconProvider.getFileUri(file)
                            uris[i] = uri?.toString()
                        }
                        // Reused names go into cachedNames so the cleanup below spares them.
                        cachedNames.add(fileName)
                    } else {
                        // Icons are drawn at the stable device density, with 48 dp as the size
                        // when the drawable reports a zero size; a null bitmap leaves that slot
                        // null.
                        val bitmap = drawableToBitmap(launcherApps.getShortcutIconDrawable(info, density), 48.0f)
                        if (bitmap == null) {
                            uris[i] = null
                        } else {
                            val file: File? = try {
                                val iconFile = File(getIconCacheDir(context), fileName)
                                val stream = FileOutputStream(iconFile, false)
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.close()
                                iconFile
                            } catch (t: Throwable) {
                                logStackTrace(t)
                                null
                            }
                            if (file != null) {
                                val uri = IconProvider.getFileUri(file)
                                if (uri != null) {
                                    uris[i] = uri.toString()
                                    cachedNames.add(fileName)
                                }
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // A failure on one shortcut is logged and leaves its slot null, and the
                    // remaining shortcuts are still processed.
                    logStackTrace(t)
                }
            }
            // Passes "shortcut_info-" plus prefix to cleanIconCache with cachedNames as the keep
            // list, so files written or reused in this call survive.
            cleanIconCache(
                context, cachedNames,
                "shortcut_info-" + (if (TextUtils.isEmpty(prefix)) "" else prefix)
            )
            return uris
        } catch (t: Throwable) {
            logStackTrace(t)
            return null
        }
    }
}
