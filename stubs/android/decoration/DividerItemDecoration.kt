// Stand-in for the RecyclerView decoration helper library (not served by any registry here): only
// the members the app calls. See README, "Stand-ins".
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a plain coloured divider after every item but the last. For a vertical list the divider is
 * [size] px high, sits [gapBefore] px below the item and is followed by [gapAfter] px of space, and
 * is inset [insetStart]/[insetEnd] px from the item's left/right edges (the same, turned round, for
 * a horizontal list).
 */
class DividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var orientation = RecyclerView.VERTICAL
    private var listStart = 0
    private var listEnd = 0
    private var size = 0
    private var insetStart = 0f
    private var gapBefore = 0f
    private var insetEnd = 0f
    private var gapAfter = 0f

    /** Sets the list orientation (RecyclerView.VERTICAL or HORIZONTAL). */
    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    /** Sets extra space in px before the first item and after the last item. */
    fun setPadding(start: Int, end: Int) {
        listStart = start
        listEnd = end
    }

    /**
     * Sets the divider colour resource, its thickness in px, and in px its left inset, the gap above
     * it, its right inset and the gap below it (for a vertical list).
     */
    fun setDividerWH(@ColorRes color: Int, size: Int, left: Float, top: Float, right: Float, bottom: Float) {
        paint.color = ContextCompat.getColor(context, color)
        this.size = size
        insetStart = left
        gapBefore = top
        insetEnd = right
        gapAfter = bottom
    }

    /** Same as [setOrientation] (the app passes 1, vertical). */
    fun setDecorationDrawable(orientation: Int) = setOrientation(orientation)

    /** Same as [setPadding]. */
    fun setDecorationOffset(start: Int, end: Int) = setPadding(start, end)

    /** Same as [setDividerWH]. */
    fun setDecorationPadding(@ColorRes color: Int, size: Int, left: Float, top: Float, right: Float, bottom: Float) =
        setDividerWH(color, size, left, top, right, bottom)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        val before = if (position == 0) listStart else 0
        val after = if (last) listEnd else (gapBefore + size + gapAfter).toInt()
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (size <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) continue
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom + child.translationY + gapBefore
                c.drawRect(child.left + insetStart, top, child.right - insetEnd, top + size, paint)
            } else {
                val left = child.right + child.translationX + gapBefore
                c.drawRect(left, child.top + insetStart, left + size, child.bottom - insetEnd, paint)
            }
        }
    }
}
