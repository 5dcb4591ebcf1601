/*
 * Colors the status bar: on Lollipop and later the window paints it directly, while on KitKat the
 * bar turns translucent and a colored view is layered under it; both paths first scale the color's
 * alpha through applyAlpha.
 */
package app.ui.statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarHelper2 {

    /**
     * Java callers get overloads; the default color 0 has no alpha bits, so it becomes opaque
     * black.
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(
        activity: Activity,
        @ColorInt color: Int = 0,
        alpha: Float = 1.0f
    ) {
        setStatusBarColor(activity.window, color, alpha)
    }

    @JvmStatic
    fun setStatusBarColor(window: Window, @ColorInt color: Int, alpha: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = applyAlpha(color, alpha)
            // Layout flags are OR-ed into the existing visibility, keeping other flags while
            // letting content extend beneath the status bar.
            val option =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            val vis = window.decorView.systemUiVisibility or option
            window.decorView.systemUiVisibility = vis
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below Lollipop the window cannot color the bar, so it becomes translucent and
            // tintStatusBarView supplies the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintStatusBarView(
                window.decorView as ViewGroup,
                color,
                alpha
            )
        }
    }

    // Scales the color's alpha by [alpha]; a color without alpha bits counts as opaque.
    fun applyAlpha(@ColorInt color: Int, alpha: Float): Int {
        // Example: 0x00FF0000 with alpha 0.5 gives 255 * 0.5 = 127, so 0x7FFF0000.
        val colorAlpha =
            if ((color and -0x1000000) == 0) 255 else color ushr 24
        val newAlpha = (colorAlpha * alpha).toInt()
        return (newAlpha shl 24) or (color and 0x00FFFFFF)
    }

    // On translucent status bars, paints a status-bar-sized view added to the container.
    fun tintStatusBarView(
        container: ViewGroup, @ColorInt color: Int,
        alpha: Float
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val realColor = applyAlpha(color, alpha)
            // android.R.id.custom marks the tint view, so repeated calls reuse it instead of
            // stacking views.
            var v = container.findViewById<View>(
                android.R.id.custom
            )
            // A fully transparent result never creates a view, but an existing one is still
            // repainted.
            if (v == null && realColor != 0) {
                v = View(container.context)
                v.id = android.R.id.custom
                container.addView(
                    v,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        StatusBarHelper.getStatusBarHeight(container.context)
                    )
                )
            }
            v?.setBackgroundColor(realColor)
        }
    }
}
