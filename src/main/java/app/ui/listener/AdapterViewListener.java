package app.ui.listener;

/**
 * Receives the clicks of a list's cells.
 */
public interface AdapterViewListener {
    /**
     * viewId tells apart several clickable views within the same cell.
     */
    void onClickCell(int viewId, int position, Object data);
}
