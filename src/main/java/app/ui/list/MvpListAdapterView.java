/*
 * Combines listener hosting with item-list access into one contract, so a single adapter type
 * provides both.
 */
package app.ui.list;

public interface MvpListAdapterView<L, T> extends AdapterViewHost<L>, ListDataSource<T> {

   }
