/*
 * Sets out how an adapter holds its items: it stores and replaces an ArrayList, reads items by
 * position, clears the list, and reports the item count and view type.
 */
package app.ui.list;

import java.util.ArrayList;

public interface ListDataSource<T> {
    int getItemViewType(int position);
    void setDataList(ArrayList<T> dataList);
    ArrayList<T> getDataList();
    void clearDataList();
    T getData(int position);
    int getItemCount();
}
