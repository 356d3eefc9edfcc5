package model;

import java.util.List;

/**
 * A row of a list adapter. It may name its own view type id (-1: none, the adapter then matches the
 * row by its class), and a row that stands for several rows wraps them.
 */
public class ListItem {
    private int viewTypeId = -1;
    private List<? extends ListItem> wrapItems;

    /**
     * The wrapper keeps the default view type id -1, so the adapter matches it by its class.
     */
    public static ListItem wrap(List<? extends ListItem> items) {
        ListItem item = new ListItem();
        item.wrapItems = items;
        return item;
    }

    public int getViewTypeId() {
        return viewTypeId;
    }

    public void setViewTypeId(int viewTypeId) {
        this.viewTypeId = viewTypeId;
    }

    /**
     * Null unless the item was made by wrap.
     */
    public List<? extends ListItem> getWrapItems() {
        return wrapItems;
    }
}
