/*
 * Gives first-row items, those at adapter positions below numColumns, a top gap, sized by a
 * positive offsetPx or else by the drawable's intrinsic height. onDraw paints the drawable once
 * across the padded width.
 */
package recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 第一行顶部偏移
 *
 */
public class GridTopOffsetDecoration extends RecyclerView.ItemDecoration {

    private Drawable drawable;
    private int offsetPx;
    private int numColumns;

    public GridTopOffsetDecoration(Drawable drawable, int numColumns) {
        this.drawable = drawable;
        this.numColumns = numColumns;
    }

    public GridTopOffsetDecoration(int offsetPx, int numColumns) {
        this.offsetPx = offsetPx;
        this.numColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //第一行的item
        if (parent.getChildAdapterPosition(view) < numColumns) {
            // A view at NO_POSITION (-1) also passes the check above and gets the gap.
            if (offsetPx > 0) {
                outRect.top = offsetPx;
            } else if (drawable != null) {
                outRect.top = drawable.getIntrinsicHeight();
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (drawable == null) return;

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Bounds come from the parent's padding alone, never from a child, so the drawable stays
        // fixed inside the list whatever the scroll position.
        int top = parent.getPaddingTop();
        int bottom = top + drawable.getIntrinsicHeight();

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }
}
