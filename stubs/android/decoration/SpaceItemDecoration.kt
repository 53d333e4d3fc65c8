// Stand-in for the RecyclerView decoration helper library (not served by any registry here): only
// the members the app calls. See README, "Stand-ins".
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] px between the items of a vertical list or grid; the outer edges get the spacing set
 * by [setEdgeSpacing] (none by default).
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    private var edgeH = 0
    private var edgeV = 0

    /** Sets the spacing in px at the left/right edges and at the top/bottom edges of the list. */
    fun setEdgeSpacing(horizontal: Int, vertical: Int) {
        edgeH = horizontal
        edgeV = vertical
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val grid = parent.layoutManager as? GridLayoutManager
        val spans = grid?.spanCount ?: 1
        val lookup = grid?.spanSizeLookup
        val column = lookup?.getSpanIndex(position, spans) ?: 0
        val row = lookup?.getSpanGroupIndex(position, spans) ?: position
        val lastRow = lookup?.getSpanGroupIndex(state.itemCount - 1, spans) ?: (state.itemCount - 1)
        // Each column gets the same share of the total horizontal spacing.
        val share = (2 * edgeH + (spans - 1) * space) / spans
        val left = edgeH + column * (space - share)
        outRect.left = left
        outRect.right = share - left
        outRect.top = if (row == 0) edgeV else space
        outRect.bottom = if (row == lastRow) edgeV else 0
    }
}
