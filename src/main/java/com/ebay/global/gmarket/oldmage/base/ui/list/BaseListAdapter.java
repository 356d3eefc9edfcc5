/*
 * Maps each data item to a cell view class and builds those cells by reflection for a
 * RecyclerView. Subclasses register item-class or int-id mappings in initItemViewTypes, which runs
 * inside this constructor. getItemViewType turns an item into a view type id, either the id a
 * ListItem supplies or its class's registration index. onCreateViewHolder then looks that id up,
 * builds the cell, links it back to this adapter and wraps it in a holder. Cells read the click
 * and message listeners, the fade setting and the lifecycle manager from the adapter, and the
 * adapter weakly tracks the newest cell of the single parallax class.
 */
package com.ebay.global.gmarket.oldmage.base.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.oldmage.base.ui.lifecycle.LifeCycleListener;
import com.ebay.global.gmarket.oldmage.base.ui.lifecycle.LifeCycleManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

import model.ListItem;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter implements LifeCycleListener {

    /**
     * Receives clicks from views a cell passed to addOnListCellClickItem; a delegate set on the
     * cell itself takes precedence over the adapter's.
     */
    public interface OnListCellClickDelegate {
        void onCellClick(View v, ListCell cell);
    }

    /**
     * Receives what cells send through sendOnListCellMessage, resolved cell first and adapter
     * second, like the click delegate.
     */
    public interface OnListCellMessageListener {
        void onCellMessage(int messageId, Object data, ListCell cell);
    }

    /**
     * setDataList stores the caller's list itself, so later changes to that list show through
     * here; null counts as zero items.
     */
    private ArrayList<T> mDataList = null;

    /**
     * Item classes in registration order, where each class's index is its view type id:
     * registering A and then B gives A 0 and B 1. A class registered twice matches at its first
     * index.
     */
    private ArrayList<Class> mItemObjectList = null;
    private boolean mUseFadeImageAnimation = true;
    private boolean mParallaxCellUseFadeAlpha;
    private boolean mParallaxCellWorkOnVisiblePosition;
    /**
     * View type id to cell class; ids with no entry get a DefaultListCell.
     */
    private HashMap<Integer, Class> mItemViewMap = null;
    /**
     * Weak, so the adapter does not keep a recycled or detached parallax cell alive; it is
     * replaced by each new cell of the parallax class.
     */
    private WeakReference<ListCell> mParallaxCell;
    /**
     * Only one parallax class is held, so the last registration flagged as parallax wins.
     */
    private Class mParallaxCellClass;
    private OnListCellClickDelegate mOnListCellClickDelegate = null;
    private OnListCellMessageListener mOnListCellMessageListener = null;
    private LifeCycleManager mLifeCycleManger;
    /**
     * Recorded in onCreateViewHolder when the parent is a RecyclerView, so it stays null until the
     * first cell is created.
     */
    private RecyclerView mParent;

    /**
     * initItemViewTypes runs here, before the subclass constructor body and its field
     * initializers, so an override cannot rely on subclass fields.
     */
    public BaseListAdapter(Context context) {
        initialize(context);
    }

    private void initialize(Context context) {
        // Both collections must exist before initItemViewTypes, because every registration writes
        // into them.
        mItemObjectList = new ArrayList<>();
        mItemViewMap = new HashMap<>();
        initItemViewTypes();
    }

    protected abstract void initItemViewTypes();

    public void addItemViewType(Class itemObject, Class viewClass) {
        addItemViewType(itemObject, viewClass, false, false);
    }

    public void addItemViewType(Class itemObject, Class viewClass, boolean isParallaxCell, boolean isParallaxCellUseUseFadeAlpha) {
        addItemViewType(itemObject, viewClass, isParallaxCell, isParallaxCellUseUseFadeAlpha, false);
    }

    public void addItemViewType(Class itemObject, Class viewClass, boolean isParallaxCell, boolean isParallaxCellUseUseFadeAlpha, boolean isParallaxCellWorkOnVisiblePosition) {
        if (itemObject == null || viewClass == null) {
            throw new NullPointerException("ItemClass and ViewClass must be not null.");
        }

        mItemObjectList.add(itemObject);
        // The key is the class's list index, so an int id equal to that index shares its key,
        // e.g. registering type 1 by int and then a second class by Class both land on key 1.
        mItemViewMap.put(mItemObjectList.size() - 1, viewClass);

        if (isParallaxCell) {
            setParallaxCell(viewClass, isParallaxCellUseUseFadeAlpha, isParallaxCellWorkOnVisiblePosition);
        }
    }

    public void addItemViewType(int viewTypeValue, Class viewClass) {
        addItemViewType(viewTypeValue, viewClass, false, false);
    }

    public void addItemViewType(int viewTypeValue, Class viewClass, boolean isParallaxCell, boolean isParallaxCellUseUseFadeAlpha) {
        addItemViewType(viewTypeValue, viewClass, isParallaxCell, isParallaxCellUseUseFadeAlpha, false);
    }

    /**
     * Only the map is written; this id is reached only through a ListItem whose getViewTypeId
     * returns it, and an id already in the map has its class replaced.
     */
    public void addItemViewType(int viewTypeValue, Class viewClass, boolean isParallaxCell, boolean isParallaxCellUseUseFadeAlpha, boolean isParallaxCellWorkOnVisiblePosition) {
        if (viewClass == null) {
            throw new NullPointerException("ViewClass must be not null.");
        }

        mItemViewMap.put(viewTypeValue, viewClass);

        if (isParallaxCell) {
            setParallaxCell(viewClass, isParallaxCellUseUseFadeAlpha, isParallaxCellWorkOnVisiblePosition);
        }
    }

    public ArrayList<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An item without a type yields -1, which has no map entry unless a class was registered
        // under -1, so onCreateViewHolder falls back to DefaultListCell.
        if (mDataList == null || position >= mDataList.size()) {
            return -1;
        }

        // an item may supply its own view type id; -1 means none
        if (mDataList.get(position) instanceof ListItem) {
            ListItem item = (ListItem) mDataList.get(position);
            if (item.getViewTypeId() != -1) {
                return item.getViewTypeId();
            }
        }

        if (mItemObjectList == null || mItemObjectList.size() == 0) {
            return -1;
        }

        // The match is by exact class (==), so if only A is registered, an item of a subclass of A
        // returns -1.
        for (int i = 0; i < mItemObjectList.size(); i++) {
            if (mItemObjectList.get(i) == mDataList.get(position).getClass()) {
                return i;
            }
        }

        return -1;
    }

    public LifeCycleManager getLifeCycleManager() {
        return mLifeCycleManger;
    }

    public OnListCellClickDelegate getOnListCellClickDelegate() {
        return mOnListCellClickDelegate;
    }

    public OnListCellMessageListener getOnListCellMessageListener() {
        return mOnListCellMessageListener;
    }

    public ListCell getParallaxCell() {
        return (mParallaxCell != null) ? mParallaxCell.get() : null;
    }

    public RecyclerView getParent() {
        return mParent;
    }

    public int getViewTypeCount() {
        return (mItemViewMap == null) ? 1 : mItemViewMap.size();
    }

    public boolean isParallaxCell() {
        return (mParallaxCellClass != null);
    }

    public boolean isUseFadeImageAnimation() {
        return mUseFadeImageAnimation;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be a CellViewHolder from makeViewHolder; setData records the position
        // and flags whether the bound object changed.
        ListCell cell = ((ListCell.CellViewHolder)holder).getCell();
        cell.setData(mDataList.get(position), position);
    }

    /**
     * The lifecycle callbacks do nothing here, so a subclass reacts to lifecycle events only by
     * overriding them.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(parent instanceof RecyclerView)
            mParent = (RecyclerView) parent;

        ListCell cell = null;

        try {
            Class targetClass = mItemViewMap.get(viewType);

            if(targetClass != null){
                // The mapped class must declare a constructor taking one Context; a reflection
                // failure is caught and printed below.
                Constructor<?> ctor = targetClass.getDeclaredConstructor(new Class[]{Context.class});
                Object[] objs = {parent.getContext()};
                cell = (ListCell) ctor.newInstance(objs);
            }else{
                cell = new DefaultListCell(parent.getContext());
            }

            // The adapter is linked before initializeView, so onCreateView can already resolve the
            // adapter's delegates and fade setting.
            cell.setAdapter(this);
            cell.initializeView(parent.getContext());

            // setParallaxCell comes after initializeView so contentsView exists when it installs
            // the resize listener.
            if (targetClass == mParallaxCellClass) {
                cell.setParallaxCell(true, mParallaxCellUseFadeAlpha, mParallaxCellWorkOnVisiblePosition);
                mParallaxCell = new WeakReference<>(cell);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cell.makeViewHolder(parent);
    }

    /**
     * setLifeCycleManager must be called first, or this throws a NullPointerException.
     */
    public void registerLifeCycleManager(LifeCycleListener lifeCycleListener) {
        if (mLifeCycleManger == null) {
            throw new NullPointerException("setLifeCycleManger() must set.");
        }
        mLifeCycleManger.addListener(lifeCycleListener);
    }

    public void setDataList(ArrayList<T> itemList) {
        mDataList = itemList;
    }

    public void setLifeCycleManager(LifeCycleManager lifeCycleManger) {
        mLifeCycleManger = lifeCycleManger;
    }

    public void setOnListCellClickDelegate(OnListCellClickDelegate onListCellClickDelegate) {
        mOnListCellClickDelegate = onListCellClickDelegate;
    }

    public void setOnListCellMessageListener(OnListCellMessageListener onListCellMessageListener) {
        mOnListCellMessageListener = onListCellMessageListener;
    }

    public void setParallaxCell(Class cellClass, boolean isParallaxCellUseUseFadeAlpha) {
        setParallaxCell(cellClass, isParallaxCellUseUseFadeAlpha, false);
    }

    /**
     * Replaces any earlier parallax class and its flags; cells created before this call keep their
     * old setting.
     */
    public void setParallaxCell(Class cellClass, boolean isParallaxCellUseUseFadeAlpha, boolean isParallaxCellWorkOnVisiblePosition) {
        mParallaxCellClass = cellClass;
        mParallaxCellUseFadeAlpha = isParallaxCellUseUseFadeAlpha;
        mParallaxCellWorkOnVisiblePosition = isParallaxCellWorkOnVisiblePosition;
    }

    public void setUseFadeImageAnimation(boolean fadeImageAnimation) {
        mUseFadeImageAnimation = fadeImageAnimation;
    }

    /**
     * Without a manager this does nothing, so it is harmless to call before setLifeCycleManager.
     */
    public void unRegisterLifeCycleManager(LifeCycleListener lifeCycleListener) {
        if (mLifeCycleManger != null) {
            mLifeCycleManger.removeListener(lifeCycleListener);
        }
    }

}
