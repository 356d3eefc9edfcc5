/*
 * Draws lines between cells of a spanCount-column grid, using horizontalDivider's width for the
 * column gaps and verticalDivider's height for the row gaps. getItemOffsets reserves those gaps,
 * and onDraw paints each divider into its gap beneath the items. Both draw helpers treat child
 * index as the grid cell, so child 0 is taken to start a row.
 */
package recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格表格列表分割线
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable horizontalDivider; //垂直间隔线
    private Drawable verticalDivider; //横向间隔线
    private int spanCount;

    public GridDividerDecoration(Drawable horizontalDivider, Drawable verticalDivider, int spanCount) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.spanCount = spanCount;
    }

    private void drawColumnDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // For 7 children in 3 columns, maxRow is 2 and maxEndRowCount is 1. Column 1 then ends at
        // child 1 + 3 = 4 and column 2 at child 2 + 3 = 5, because only column 0 reaches the
        // partial row at child 6. With fewer children than columns, the end child is the start
        // child.
        final int maxRow = childCount / spanCount;
        final int maxEndRowCount = childCount % spanCount;

        for (int i = 1; i < spanCount; i++) {
            if (i >= childCount) break;

            int startViewIndex = i;
            int endViewIndex;
            if (i < maxEndRowCount) {
                endViewIndex = i + (maxRow * spanCount);
            } else {
                endViewIndex = i + ((maxRow - 1) * spanCount);
            }
            View startView = parent.getChildAt(startViewIndex);
            View endView = parent.getChildAt(endViewIndex);

            final int viewTop = startView.getTop();
            final int viewLeft = startView.getLeft();

            int top;
            // The line fills the gap left of the column's first cell and runs down to its last
            // cell's bottom.
            int left = viewLeft - horizontalDivider.getIntrinsicWidth();
            int right = viewLeft;
            int bottom = endView.getBottom();

            top = viewTop;
            horizontalDivider.setBounds(left, top, right, bottom);
            horizontalDivider.draw(canvas);
        }
    }

    private void drawRowDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        final int maxRow = childCount / spanCount;

        // Row i starts at child i * spanCount. For 7 children in 3 columns, row 1 covers children
        // 3 to 5 and row 2 ends at child 6. With exactly 6 children, row 2 would start at 6, so
        // the loop stops.
        for (int i = 1; i <= maxRow; i++) {

            int startViewIndex = i * spanCount;
            if (startViewIndex >= childCount) break;
            int endViewIndex;
            if (i == maxRow) {
                endViewIndex = childCount - 1;
            } else {
                endViewIndex = i * spanCount + spanCount - 1;
            }

            View startView = parent.getChildAt(startViewIndex);
            View endView = parent.getChildAt(endViewIndex);

            final int viewLeft = startView.getLeft();
            final int viewTop = startView.getTop();

            int left = viewLeft;
            // The line fills the gap above the row, from its first cell's left to its last cell's
            // right.
            int top = viewTop - verticalDivider.getIntrinsicHeight();
            int right = endView.getRight();
            int bottom = viewTop;

            verticalDivider.setBounds(left, top, right, bottom);
            verticalDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //第一列,不绘制左边
        if (parent.getChildAdapterPosition(view) % spanCount != 0) {
            // This reserves the gap that drawColumnDividers paints into.
            outRect.left = horizontalDivider.getIntrinsicWidth();
        }

        //第一行不绘制上面
        if (parent.getChildAdapterPosition(view) >= spanCount) {
            // This reserves the gap that drawRowDividers paints into.
            outRect.top = verticalDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both helpers divide by spanCount, so it must be positive.
        drawColumnDividers(c, parent);
        drawRowDividers(c, parent);
    }
}
