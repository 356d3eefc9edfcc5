/*
 * Lets a view register a listener of type L and sends change notices for list items. The notify
 * methods use the same names and parameters as those of RecyclerView.Adapter, so a subclass of
 * that adapter already has public methods that match them.
 */
package app.ui.list;

public interface AdapterViewHost<L> {
    void setAdapterViewListener(L l);

    L getAdapterViewListener();



    void notifyDataSetChanged();


    void notifyItemChanged(int position);

    void notifyItemChanged(int position, Object payload);

    void notifyItemRangeChanged(int positionStart, int itemCount);

    void notifyItemRangeChanged(int positionStart, int itemCount, Object payload);

    void notifyItemInserted(int position);

    void notifyItemMoved(int fromPosition, int toPosition);

    void notifyItemRangeInserted(int positionStart, int itemCount);

    void notifyItemRemoved(int position);

    void notifyItemRangeRemoved(int positionStart, int itemCount);
}
