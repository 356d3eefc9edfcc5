/*
 * Serves as the base view for list rows: a FrameLayout that wraps a child view built by a subclass
 * and holds the row's data, its position and a weak link to its adapter. bind inflates the child
 * and sets the data; update later changes only the position and the data. The click and message
 * lookups check the listeners set on the cell first, then fall back to the adapter's. Images load
 * through ImageLoader, and the adapter decides whether caching is allowed. setLayoutOptions needs
 * the child to exist, and applyDragOffset shifts and can fade that child while the list is
 * dragged.
 */
package com.ebay.kr.base.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ebay.kr.common.ImageLoader;

import java.lang.ref.WeakReference;

public abstract class BaseListCell<T> extends FrameLayout {

    /**
     * Holds the child returned by createView. It is null before inflateView runs, or when
     * createView returned null.
     */
    private View cellView;

    private boolean dataChanged = false;
    private boolean sizeOnLayout = false;
    private boolean fadeOnDrag = false;
    private boolean recyclable = false;

    public T data;

    /**
     * The reference is weak so the cell does not keep the adapter alive. Once the adapter is
     * collected, getAdapter returns null.
     */
    protected WeakReference<BaseListAdapter<T>> adapterRef;
    
    public int position;
    
    private BaseListAdapter.OnListCellClickDelegate clickDelegate = null;
    private BaseListAdapter.OnListCellMessageListener messageListener = null;
    
    /**
     * One listener is shared by every view passed to attachClickListener. It looks up the delegate
     * at click time, so a delegate changed after attaching is still honoured.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {

            if (getOnListCellClickDelegate() != null) {
                getOnListCellClickDelegate().onListCellClick(view, BaseListCell.this);
            }
        }
    };

    public BaseListCell(Context context) {
        super(context);
    }

    public BaseListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * If this returns null, the cell stays empty and every method that uses the child view cannot
     * work.
     */
    public abstract View createView(Context context, LayoutInflater inflater);

    /**
     * Each call adds another child and replaces cellView, so it is meant to run once per cell.
     */
    public void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        cellView = this.createView(context, inflater);
        if (cellView != null) {
            this.addView(cellView);
        }
    }

    /**
     * Throws unless a click delegate is set on the cell or on its adapter. The check happens when
     * the listener is attached, not when the view is clicked.
     */
    protected void attachClickListener(View view) {
        if (this.getOnListCellClickDelegate() == null) {
            throw new IllegalStateException("Adapter\ub098 Cell\uc5d0 OnListCellClickDelegate \ub97c \uc124\uc815\ud55c \ud6c4\uc5d0 \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
        }
        view.setOnClickListener(clickListener);
    }

    /**
     * Inflates a new child, so call it only for a fresh cell. Returns the cell itself, not the
     * child view.
     */
    public View bind(Context context, T data) {
        this.inflateView(context);
        this.setData(data);
        return this;
    }

    /**
     * Reuses the existing child without inflating again. The position is set before setData
     * records whether the data changed.
     */
    public void update(T data, int position) {
        this.setPosition(position);
        this.setData(data);
    }
    
    // 셀 뷰가 측정되면 그 크기를 셀 자체의 크기로 맞춘다.
    private void installSizeListener() {
        // The listener runs on each global layout until the child reports a non-zero width. It
        // then removes itself and copies the child's measured size into the cell's layout params,
        // so the cell must already have layout params at that point.
        if (this.sizeOnLayout) {
            cellView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
    
                @Override
                public void onGlobalLayout() {
                    if (cellView.getMeasuredWidth() != 0) {
                        cellView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        BaseListCell.this.getLayoutParams().width = cellView.getMeasuredWidth();
                        BaseListCell.this.getLayoutParams().height = cellView.getMeasuredHeight();
                    }
                }
    
            });
        }
    }
    
    /**
     * This asks for caching, but loadImageCached turns caching off when there is no adapter or the
     * adapter disables its image cache.
     */
    protected void loadImage(String url, ImageView imageView) {
        loadImageCached(url, imageView, true);
       
    }

    protected void loadImageWith(String url, ImageView imageView, ImageLoader.LoadOptions params){

        ImageLoader.getInstance().load(getContext(),url,imageView,params);
    }

    protected void loadImageCached(String url, ImageView imageView, boolean cached) {
        
        // Example: with cached=true but the adapter already collected, cached becomes false and
        // the image loads without the cache.
        cached &= (getAdapter() != null && getAdapter().isImageCacheEnabled());
        loadImageWith(url,imageView,new ImageLoader.LoadOptions()
                .setCacheEnabled(cached));
    }

    /**
     * Skips the adapter check and leaves the cache flag at LoadOptions' default.
     */
    protected void loadImageSized(String url, ImageView imageView, int displaySize) {
        ImageLoader.LoadOptions options = new ImageLoader.LoadOptions();
        options.setDisplaySize(displaySize);
        loadImageWith(url,imageView, options);
    }

    /**
     * Throws unless a message listener is set on the cell or on its adapter. Otherwise it passes
     * the id, the message and this cell to that listener.
     */
    protected void postMessage(int id, Object message) {

        if (getOnListCellMessageListener() == null) {
            throw new IllegalStateException("Adapter\ub098 Cell\uc5d0 OnListCellMessageListener \ub97c \uc124\uc815\ud55c \ud6c4\uc5d0 \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
        }
        
        getOnListCellMessageListener().onListCellMessage(id, message, this);
    }
    
    public BaseListAdapter getAdapter() {
        if (adapterRef != null && adapterRef.get() != null) {
            return adapterRef.get();
        }
        return null;
    }
    
    /**
     * Does nothing until the cell has been measured. Example: height 200, current topMargin 40,
     * offset 30 gives (int)(40 + 15) = 55, which lies inside the range 1 to 100. With fading on,
     * alpha is 1 - 55/200 = 0.725.
     */
    public void applyDragOffset(float dragDistance, float offset) {
        int height = this.getMeasuredHeight();
        if (height > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cellView.getLayoutParams();
            int topMargin = (int) (params.topMargin + offset / 2);
            // A dragDistance of zero resets the margin to 0. The margin is capped at half the
            // height, so with fading on the alpha never drops below 0.5.
            if (topMargin <= 0 || dragDistance == 0) {
                topMargin = 0;
            } else if (topMargin > height / 2) {
                topMargin = height / 2;
            }
            
            if (fadeOnDrag) {
                float value = 1 - (float) topMargin / (float) height;
                cellView.setAlpha(value);
            }
            
            params.topMargin = topMargin;
            cellView.setLayoutParams(params);
        }
    }

    public T getData() {
        return data;
    }
    
    public boolean isDataChanged() {
        return dataChanged;
    }
    
    public boolean isRecyclable() {
        return recyclable;
    }

    /**
     * Clears the recyclable flag and, like setLayoutOptions, needs the child view to exist
     * already.
     */
    public void setBehavior(boolean sizeOnLayout, boolean fadeOnDrag) {
        this.setLayoutOptions(sizeOnLayout, fadeOnDrag, false);
    }

    public void setAdapter(BaseListAdapter<T> adapter) {
        this.adapterRef = new WeakReference<BaseListAdapter<T>>(adapter);
    }

    /**
     * The comparison is by reference, so passing the same object again, even after its contents
     * changed, sets dataChanged to false.
     */
    public void setData(T data) {
        if (data != getData()) {
            dataChanged = true;
        } else {
            dataChanged = false;
        }
        this.data = data;
    }

    /**
     * A delegate set directly on the cell takes priority over the adapter's.
     */
    public BaseListAdapter.OnListCellClickDelegate getOnListCellClickDelegate() {
        if (clickDelegate != null) return clickDelegate;
        if (getAdapter() != null && getAdapter().getOnListCellClickDelegate() != null) {
            return getAdapter().getOnListCellClickDelegate();
        }
        return null;
    }
    
    public BaseListAdapter.OnListCellMessageListener getOnListCellMessageListener() {
        if (messageListener != null) return messageListener;
        if (getAdapter() != null && getAdapter().getOnListCellMessageListener() != null) {
            return getAdapter().getOnListCellMessageListener();
        }
        return null;
    }
    
    public int getPosition() {
        return position;
    }

    public void setOnListCellClickDelegate(BaseListAdapter.OnListCellClickDelegate onListItemClickDelegate) {
        this.clickDelegate = onListItemClickDelegate;
    }
    
    public void setOnListCellMessageListener(BaseListAdapter.OnListCellMessageListener messageListener) {
        this.messageListener = messageListener;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    /**
     * Each call with sizeOnLayout true adds another layout listener. With sizeOnLayout true it
     * must run after inflateView, because it reads cellView.
     */
    public void setLayoutOptions(boolean sizeOnLayout, boolean fadeOnDrag, boolean recyclable) {
        this.sizeOnLayout = sizeOnLayout;
        this.fadeOnDrag = fadeOnDrag;
        this.recyclable = recyclable;
        this.installSizeListener();
    }
}
