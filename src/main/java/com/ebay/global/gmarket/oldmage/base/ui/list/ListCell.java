/*
 * A FrameLayout that is both a RecyclerView row and its holder's item view. initializeView asks
 * the subclass's onCreateView for a content view and adds it, and makeViewHolder then sets layout
 * params to suit the RecyclerView's layout manager. The cell holds its adapter weakly and resolves
 * the click delegate and the message listener from itself first, then from the adapter. A parallax
 * cell sizes itself to its content after layout and shifts or fades that content in
 * onParallaxScroll.
 */
package com.ebay.global.gmarket.oldmage.base.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.oldmage.common.ImageLoader;
import com.ebay.global.gmarket.oldmage.common.ImageLoader.ImageOptions;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.lang.ref.WeakReference;

public abstract class ListCell<T> extends FrameLayout {

    /**
     * The item view is the cell itself, so getCell casts it back.
     */
    public static class CellViewHolder extends RecyclerView.ViewHolder {

        public CellViewHolder(View itemView) {
            super(itemView);
        }

        public ListCell getCell(){
            return (ListCell) itemView;
        }
    }

    /**
     * Weak, so a cell does not keep its adapter alive; getAdapter returns null before setAdapter
     * or after collection.
     */
    private WeakReference<BaseListAdapter<T>> parentListAdapter;

    /**
     * Null when onCreateView returns null; the parallax code uses it without checks, so a parallax
     * cell needs a content view.
     */
    private View contentsView;
    public int position;
    public T data;
    /**
     * True when the last setData received a different object reference from the one held before.
     */
    private boolean isChangeData = false;
    private boolean isParallaxCell = false;
    private boolean isParallaxCellUseUseFadeAlpha = false;
    private boolean isParallaxCellWorkOnVisiblePosition = false;

    private BaseListAdapter.OnListCellClickDelegate mOnListCellClickDelegate = null;
    private BaseListAdapter.OnListCellMessageListener mOnListCellMessageListener = null;

    /**
     * One listener for all registered views; the delegate is looked up at click time, so one set
     * after registration still gets clicks, and the clicked view is passed along.
     */
    private View.OnClickListener onListCellClickDelegateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getOnListCellClickDelegate() != null) {
                getOnListCellClickDelegate().onCellClick(v, ListCell.this);
            }
        }
    };

    public ListCell(Context context) {
        super(context);
    }

    /**
     * With initContents true the content is built before any adapter is linked, so onCreateView
     * cannot reach the adapter here.
     */
    public ListCell(Context context, boolean initContents) {
        super(context);
        if (initContents) {
            initializeView(context);
        }
    }

    // once measured, the cell takes the size of its contents
    private void applyParallaxLayout() {
        // The listener stays attached until a layout pass gives a non-zero width and then removes
        // itself, so the size is copied once. In the adapter's order, isParallaxCell is still
        // false during initializeView, so the listener comes from the later setParallaxCell call.
        if (isParallaxCell) {
            contentsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (contentsView.getMeasuredWidth() != 0) {
                        contentsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        getLayoutParams().width = contentsView.getMeasuredWidth();
                        getLayoutParams().height = contentsView.getMeasuredHeight();
                    }
                }
            });
        }
    }

    protected void addOnListCellClickItem(View view) {
        // The delegate must already resolve; since the adapter links itself before initializeView,
        // setting its delegate before cells are created satisfies this check inside onCreateView.
        if (getOnListCellClickDelegate() == null) {
            throw new IllegalStateException("Adapter나 Cell에 OnListCellClickDelegate 를 설정한 후에 사용할 수 있습니다.");
        }
        view.setOnClickListener(onListCellClickDelegateListener);
    }

    protected void displayImage(String imageUrl, ImageView imageView) {
        displayImage(imageUrl, imageView, true);
    }

    protected void displayImage(String imageUrl, ImageView imageView, boolean useParentAdapterFadeImageAnimation) {
        // Fade needs both flags: a caller's true with the adapter's false gives false, and no
        // adapter gives false.
        boolean fade = useParentAdapterFadeImageAnimation & ((getAdapter() != null) ? getAdapter().isUseFadeImageAnimation() : false);
        displayImage(imageUrl, imageView, new ImageOptions().setFadeEnabled(fade));
    }

    /**
     * Only the corner radius is set, so fade stays at the ImageOptions default rather than
     * following the adapter.
     */
    protected void displayRoundImage(final String imageUrl, final ImageView imageView, final int cornerPixel) {
        ImageOptions options = new ImageOptions();
        options.setRoundedCorners(cornerPixel);

        displayImage(imageUrl, imageView, options);
    }

    protected void displayImage(String imageUrl, ImageView imageView, ImageOptions options) {
        ImageLoader.getInstance().displayUrlWithOptions(getContext(), imageUrl, imageView, options);
    }

    public BaseListAdapter getAdapter() {
        if (parentListAdapter != null && parentListAdapter.get() != null) {
            return parentListAdapter.get();
        }
        return null;
    }

    public T getData() {
        return this.data;
    }

    /**
     * Null unless the adapter is a ViewModelListAdapter.
     */
    public ViewModelListAdapter getMvvmAdapter() {
        if (parentListAdapter != null && parentListAdapter.get() != null && parentListAdapter.get() instanceof ViewModelListAdapter) {
            return (ViewModelListAdapter) parentListAdapter.get();
        }
        return null;
    }

    public BaseListAdapter.OnListCellClickDelegate getOnListCellClickDelegate() {
        if (mOnListCellClickDelegate != null) {
            return mOnListCellClickDelegate;
        } else if (getAdapter() != null && getAdapter().getOnListCellClickDelegate() != null) {
            return getAdapter().getOnListCellClickDelegate();
        } else {
            return null;
        }
    }

    public BaseListAdapter.OnListCellMessageListener getOnListCellMessageListener() {
        if (mOnListCellMessageListener != null) {
            return mOnListCellMessageListener;
        } else if (getAdapter() != null && getAdapter().getOnListCellMessageListener() != null) {
            return getAdapter().getOnListCellMessageListener();
        } else {
            return null;
        }
    }

    public int getPosition() {
        return position;
    }

    public void initializeView(Context context) {
        // A null content view leaves the frame empty, as in DefaultListCell.
        contentsView = onCreateView(context, LayoutInflater.from(context));
        if (contentsView != null) {
            addView(contentsView);
        }
        // This acts only if parallax was already enabled, for example by a subclass calling
        // setParallaxCell before initializeView.
        applyParallaxLayout();
    }

    public boolean isChangeData() {
        return isChangeData;
    }

    /**
     * Subclasses return true to span every column of a staggered grid; makeViewHolder reads it.
     */
    public boolean isFullSpan() {
        return false;
    }

    public boolean isParallaxCellWorkOnVisiblePosition() {
        return isParallaxCellWorkOnVisiblePosition;
    }

    public abstract View onCreateView(Context context, LayoutInflater inflater);

    public RecyclerView.ViewHolder makeViewHolder(ViewGroup parent) {

        // A staggered grid is checked before LinearLayoutManager, and a GridLayoutManager falls
        // into the linear branch as a subclass. A horizontal linear layout, a Flexbox layout
        // without a content view, or a parent that is not a RecyclerView leaves the params
        // untouched.
        if(parent instanceof RecyclerView){
            RecyclerView rv = (RecyclerView)parent;
            if (rv.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(isFullSpan());
                setLayoutParams(params);
            } else if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                if(lm.getOrientation() == RecyclerView.VERTICAL){
                    setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else if (rv.getLayoutManager() instanceof FlexboxLayoutManager) {
                if(contentsView != null){
                    // A cell can set custom Flexbox params as a tag on its content view; anything
                    // else falls back to wrap-content with a flex basis of the full main size.
                    ViewGroup.LayoutParams params = (ViewGroup.LayoutParams)contentsView.getTag(R.id.flex_layout_params_key);
                    if(params == null || !(params instanceof FlexboxLayoutManager.LayoutParams)){
                        params = new FlexboxLayoutManager.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        ((FlexboxLayoutManager.LayoutParams) params).setFlexBasisPercent(1.0f);
                    }
                    setLayoutParams(params);
                }
            }
        }

        return new CellViewHolder(this);
    }

    /**
     * The margin builds on its current value. With a height of 400, a margin of 0 and first 100,
     * amount is 50 and the alpha with fade is 1 - 50/400 = 0.875. With first 600, amount 300 is
     * capped at 200 and the alpha becomes 0.5. A percentage of 0 or an amount of 0 or less resets
     * the margin to 0. An unmeasured cell is left unchanged.
     */
    public void onParallaxScroll(float percentage, float first) {
        int height = getMeasuredHeight();
        if (height > 0) {
            FrameLayout.LayoutParams params = (LayoutParams) contentsView.getLayoutParams();
            int amount = (int) (params.topMargin + (first / 2f));

            if (amount <= 0 || percentage == 0) {
                amount = 0;
            } else if (amount > height / 2) {
                amount = height / 2;
            }

            if (isParallaxCellUseUseFadeAlpha) {
                contentsView.setAlpha(1.0f - ((float) amount / (float) height));
            }

            params.topMargin = amount;
            contentsView.setLayoutParams(params);
        }

    }

    /**
     * With no listener on the cell or the adapter this throws an IllegalStateException.
     */
    protected void sendOnListCellMessage(int messageId, Object data) {
        if (getOnListCellMessageListener() != null) {
            getOnListCellMessageListener().onCellMessage(messageId, data, this);
        } else {
            throw new IllegalStateException("Adapter나 Cell에 OnListCellMessageListener 를 설정한 후에 사용할 수 있습니다.");
        }
    }

    public void setAdapter(BaseListAdapter<T> adapter) {
        parentListAdapter = new WeakReference<BaseListAdapter<T>>(adapter);
    }

    public void setData(T data, int position) {
        setPosition(position);
        setData(data);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Identity, not equals: rebinding the same object after it changed in place gives false, and
     * an equal but distinct object gives true.
     */
    public void setData(T data) {
        if (data != getData()) {
            isChangeData = true;
        } else {
            isChangeData = false;
        }

        this.data = data;
    }

    public void setOnListCellClickDelegate(BaseListAdapter.OnListCellClickDelegate onListCellClickDelegate) {
        mOnListCellClickDelegate = onListCellClickDelegate;
    }

    public void setOnListCellMessageListener(BaseListAdapter.OnListCellMessageListener onListCellMessageListener) {
        mOnListCellMessageListener = onListCellMessageListener;
    }

    public void setParallaxCell(boolean isParallaxCell, boolean isParallaxCellUseUseFadeAlpha) {
        setParallaxCell(isParallaxCell, isParallaxCellUseUseFadeAlpha, false);
    }

    /**
     * Flags are stored before applyParallaxLayout, which reads them; the adapter calls this after
     * initializeView, so contentsView is already in place.
     */
    public void setParallaxCell(boolean isParallaxCell, boolean isParallaxCellUseUseFadeAlpha, boolean isParallaxCellWorkOnVisiblePosition) {
        this.isParallaxCell = isParallaxCell;
        this.isParallaxCellUseUseFadeAlpha = isParallaxCellUseUseFadeAlpha;
        this.isParallaxCellWorkOnVisiblePosition = isParallaxCellWorkOnVisiblePosition;
        applyParallaxLayout();
    }

}
