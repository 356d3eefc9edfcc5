/*
 * Provides the shared base for list adapters that keep one AdapterViewListener and hand each row's
 * data to its cell. When a row is bound, the adapter takes the holder's cell and, if the cell is
 * an MvpListAdapter, passes it the item at that position, the position and the payload list. The
 * data goes through getDataList, so clearing and reading share the list the parent adapter holds.
 */
package app.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.AdapterViewListener;

import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.oldmage.base.ui.list.BaseListAdapter;
import com.ebay.global.gmarket.oldmage.base.ui.list.ListCell;

import java.util.List;

/**
 * 뷰 리스너를 지원하는 MVP 리스트 어댑터들의 부모 클래스.
 */

public abstract class BaseMvpListAdapter<T> extends BaseListAdapter<T> implements MvpListAdapterView<AdapterViewListener, T> {

    /**
     * Starts as null until setAdapterViewListener is called, and it is returned as is by
     * getAdapterViewListener.
     */
    private AdapterViewListener mvpAdapterViewListener;

    public BaseMvpListAdapter(Context context) {
        super(context);
    }

    @Override
    public void clearDataList(){
        // Empties the held list in place, so anyone else holding that same list also sees it
        // empty. The method sends no change notice, so the caller has to send one, for example
        // through notifyDataSetChanged.
        getDataList().clear();
    }

    @Override
    public T getData(int position) {
        // Reads straight from the backing list with no range check of its own, so a position
        // outside 0 to size minus 1 throws from List.get.
        return getDataList().get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Every holder bound here has to be a ListCell.CellViewHolder, or this cast throws
        // ClassCastException.
        ListCell.CellViewHolder cellViewHolder = (ListCell.CellViewHolder) holder;
        // When the cell is null or is not an MvpListAdapter, the row is left as it was and no data
        // is passed.
        if (cellViewHolder.getCell() != null && cellViewHolder.getCell() instanceof MvpListAdapter) {
            MvpListAdapter cell = (MvpListAdapter) cellViewHolder.getCell();
            // The payloads list is passed on unchanged, so the cell decides whether to redraw
            // fully or only partly.
            cell.setData(getData(position),position, payloads);
        }

    }

    @Override
    public AdapterViewListener getAdapterViewListener() {
        return mvpAdapterViewListener;
    }
    @Override
    public void setAdapterViewListener(AdapterViewListener adapterViewListener) {
        mvpAdapterViewListener = adapterViewListener;
    }
}
