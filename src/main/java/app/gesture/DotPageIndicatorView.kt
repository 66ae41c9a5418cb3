/*
 * A base page indicator view that draws nothing itself: marker, scroll and animation hooks are
 * empty and left for subclasses to override. On construction it reads a folder flag and a color
 * from styled attributes. It then uses solid black or white, depending on whether the wallpaper
 * supports dark text, and keeps only that color's alpha for inactive markers. setInsets places the
 * view above the dock or inside the workspace padding, except for folder indicators.
 */
package app.gesture

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.android.launcher3.Insettable
import com.android.launcher3.Launcher
import projekt.launcher.R.styleable
import app.gesture.ThemeUtils.getAttrColor
import androidx.core.graphics.ColorUtils.setAlphaComponent as withAlpha
import com.android.launcher3.compatuioverrides.WallpaperColorInfo
import com.android.launcher3.pageindicators.PageIndicator

import projekt.launcher.App
import projekt.launcher.R

/**
 * Base page indicator that places itself above the dock and takes its colors from the wallpaper.
 */
open class DotPageIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), PageIndicator, Insettable {
    private val launcher: Launcher = Launcher.getLauncher(context)
    val isFolder: Boolean
    val activeColor: Int
    val inActiveColor: Int
    enum class ContainerType {WORKSPACE, HOTSEAT}
    var currentContainer: ContainerType = ContainerType.WORKSPACE

    init {
        val attr = context.obtainStyledAttributes(
            attrs, styleable.PageIndicatorBase, defStyleAttr, 0
        )
        // Index 1 holds the folder flag, index 0 the indicator color
        isFolder = attr.getBoolean(1, false)
        // Falls back to the theme's colorControlHighlight when index 0 is unset; only the alpha of
        // this color is used later.
        val inactiveColor = attr.getColor(
            0,
            getAttrColor(context, android.R.attr.colorControlHighlight)
        )
        // Recycling must come after both reads, since the TypedArray can't be read afterwards.
        attr.recycle()

        val darkText = WallpaperColorInfo.getInstance(context).mSupportsDarkText
        activeColor = (if (darkText) Color.BLACK else Color.WHITE) // Use solid color
        // Example: with dark text and an attribute alpha of 0x40, inactive markers become
        // 0x40000000, which is black at that alpha.
        inActiveColor = withAlpha(
            activeColor,
            Color.alpha(inactiveColor)
        ) // Same as active, but with alpha
    }

    override fun setActiveMarker(activePage: Int) {}

    override fun setInsets(insets: Rect) {
        // Folder indicators keep whatever layout params they were inflated with.
        if (isFolder) return

        val deviceProfile = launcher.deviceProfile
        // The parent must be a FrameLayout, because the margins and gravity below are
        // FrameLayout.LayoutParams fields.
        val lp = layoutParams as FrameLayout.LayoutParams

        // In vertical bar layout, the indicator lines up with the workspace edges plus the cell's
        // horizontal padding.
        if (deviceProfile.isVerticalBarLayout()) {
            val padding = deviceProfile.workspacePadding
            val xShift = deviceProfile.workspaceCellPaddingXPx
            lp.leftMargin = padding.left + xShift
            lp.rightMargin = padding.right + xShift
            lp.bottomMargin = padding.bottom
        } else {
            val prefs = App.getPrefs()
            // With the dock enabled (the default), the gap is hotseat height minus page spacing,
            // with spacing doubled for the dot_page_indicator id. Example: 200px hotseat and 30px
            // spacing give 140px for the dot indicator and 170px otherwise. With the dock
            // disabled, only the bottom inset applies.
            val gap = if (prefs.getBoolean(
                    "pages_enable_dock", true
                )
            ) deviceProfile.hotseatBarSizePx - deviceProfile.defaultPageSpacingPx * (
                if (id == R.id.dot_page_indicator) 2 else 1
            ) else 0

            lp.leftMargin = 0
            lp.rightMargin = 0
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            lp.bottomMargin = gap + insets.bottom
        }

        // Reassigning layoutParams makes the view request a new layout with the changed margins.
        layoutParams = lp
    }

    override fun setMarkersCount(numMarkers: Int) {}
    open fun setShouldAutoHide(shouldAutoHide: Boolean) {}
    /**
     * The marker count is reset only when the container changes, so a new page count within the
     * same container is ignored here.
     */
    open fun setCurrentContainer(numPagesInContainer: Int, container: ContainerType) {
        if (container != currentContainer) {
            setMarkersCount(numPagesInContainer)
            currentContainer = container
        }
    }
    open fun skipAnimationsToEnd() {}
    open fun pauseAnimations() {}
    open fun setScroll(currentScroll: Int, totalScroll: Int) {}
}
