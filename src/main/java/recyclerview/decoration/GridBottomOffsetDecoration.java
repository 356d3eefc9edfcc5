/*
 * Adds a bottom gap under each item in a grid's last row and, when built with a drawable, paints
 * that drawable once below the row. getItemOffsets and onDraw both call lastRowSize to find the
 * first adapter position of that row. A positive offsetPx sets the gap ahead of the drawable's
 * height, but only the drawable is painted.
 */
package recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridBottomOffsetDecoration extends RecyclerView.ItemDecoration {

    private Drawable drawable;
    private int offsetPx;
    private int numColumns;

    /**
     * 最后一行偏移
     *
     * @param drawable
     * @param numColumns
     */
    public GridBottomOffsetDecoration(Drawable drawable, int numColumns) {
        this.drawable = drawable;
        this.numColumns = numColumns;
    }

    public GridBottomOffsetDecoration(int offsetPx, int numColumns) {
        this.offsetPx = offsetPx;
        this.numColumns = numColumns;
    }

    /**
     * For 10 items in 3 columns, 10 % 3 = 1 gives one item in the last row; 9 items gives 0, which
     * becomes a full row of 3. A numColumns of 0 throws ArithmeticException.
     */
    private int lastRowSize(int itemCount) {
        int lastRowCount = itemCount % numColumns;
        if (lastRowCount == 0) lastRowCount = numColumns;
        return lastRowCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemCount = state.getItemCount();

        int lastRowCount = lastRowSize(itemCount);
        int lastRowFirstItem = itemCount - lastRowCount;

        //最后一行
        int childPosition = parent.getChildAdapterPosition(view);
        if (childPosition >= lastRowFirstItem) {
            // If offsetPx is 0 and there is no drawable, outRect is left as the superclass set it.
            if (offsetPx > 0) {
                outRect.bottom = offsetPx;
            } else if (drawable != null) {
                outRect.bottom = drawable.getIntrinsicHeight();
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (drawable == null) return;

        int itemCount = state.getItemCount();

        int lastRowCount = lastRowSize(itemCount);
        int lastRowFirstItem = itemCount - lastRowCount;

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = 0;
        int bottom = 0;

        // Each visible child in the last row overwrites top and bottom, so the drawable lands
        // under the last such child. If there is none, a zero-height bounds at y 0 is drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position < lastRowFirstItem
                    || position >= itemCount) continue;
            top = child.getBottom();
            bottom = top + drawable.getIntrinsicHeight();
        }

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }
}
