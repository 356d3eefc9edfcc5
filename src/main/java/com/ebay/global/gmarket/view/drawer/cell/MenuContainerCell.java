/*
 * A list cell that hosts its own vertical RecyclerView of drawer menu entries. onCreateView
 * inflates the layout, injects the views, attaches a nested adapter with a linear layout manager,
 * and then posts a resize that runs after layout. setData passes the item's wrapped items into
 * that nested adapter, which maps each MenuItem to a MenuItemCell and each MenuItemDivider to a
 * MenuItemDividerCell. onCreateView must run before setData, because setData uses the adapter that
 * onCreateView creates.
 */
package com.ebay.global.gmarket.view.drawer.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.mvp.view.MvpListAdapter;
import com.ebay.global.gmarket.data.main.MenuDrawerResult;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.util.DisplayUtils;

import app.ui.list.BaseMvpListAdapter;
import model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class MenuContainerCell extends MvpListAdapter<ListItem> {

    @InjectView(id = R.id.rv_menu_container)
    RecyclerView rvMenuContainer;
    MenuContainerAdapter menuContainerAdapter;
    /**
     * Left margin in dp, applied only when this cell is at position 0.
     */
    private final int FIRST_POSITION_CELL_MARGIN_LEFT_DP = 8;

    public MenuContainerCell(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.cell_menu_container, null);
        ViewInjector.inject(this, convertView);
        menuContainerAdapter = new MenuContainerAdapter(getContext());
        rvMenuContainer.setAdapter(menuContainerAdapter);
        rvMenuContainer.setLayoutManager(new LinearLayoutManager(getContext()));

        // Posted so it runs after a layout pass. Before that, the parent's measured height can
        // still be zero.
        rvMenuContainer.post(new Runnable() {
	        @Override
	        public void run() {
		        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rvMenuContainer.getLayoutParams();

		        //메뉴 레이아웃 사이즈 보정
		        final int DRAWER_WIDTH = DisplayUtils.getScreenSize(getContext()).x * 2 / 3;
		        // Width is two thirds of the screen width; for example, a 1080 px wide screen
		        // gives 720. Height copies the parent list's measured height, so the menu fills
		        // the drawer vertically.
		        final int DRAWER_HEIGHT = getAdapter().getParent().getMeasuredHeight();

		        // Params can be null if the view has none yet. The MATCH_PARENT fallback only
		        // supplies an object, because width and height are overwritten below.
		        if (params == null) {
			        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		        }

		        // Only the first cell is indented. Other positions keep whatever left margin their
		        // params already carry.
		        if (getPosition() == 0) {
			        params.leftMargin = (int)DisplayUtils.dipToPx(FIRST_POSITION_CELL_MARGIN_LEFT_DP, getContext());
		        }
		        params.width = DRAWER_WIDTH;
		        params.height = DRAWER_HEIGHT;
		        // Setting the params again is what applies the changed margin and size and
		        // requests a new layout.
		        rvMenuContainer.setLayoutParams(params);
	        }
        });

        return convertView;
    }

    @Override
    public void setData(ListItem data, int position, List payLoad) {
        super.setData(data, position, payLoad);
        if (data == null) {
            return;
        }

        if (data.getWrapItems() != null) {
	        // The nested list is replaced and redrawn only when isChangeData() reports new data,
	        // so rebinding the same item does not reset it.
	        if (isChangeData() == true) {
		        menuContainerAdapter.setDataList((ArrayList)data.getWrapItems());
		        menuContainerAdapter.notifyDataSetChanged();
	        }
        }
    }

    /**
     * Non-static inner adapter, so it holds a reference to the enclosing cell.
     */
    public class MenuContainerAdapter extends BaseMvpListAdapter<ListItem> {
        public MenuContainerAdapter(Context context) {
            super(context);
        }

        @Override
        protected void initItemViewTypes() {
            addItemViewType(MenuDrawerResult.MenuItem.class, MenuItemCell.class);
            addItemViewType(MenuDrawerResult.MenuItemDivider.class, MenuItemDividerCell.class);
        }
    }
}
