/*
 * Shows one super-deal item as a header cell with its related items in a list below it, and
 * finishes on back or close. open stores the item in the component registry under this class's key
 * and starts the screen. onCreate injects views, subscribes to favourite updates and builds the
 * header and list. onPostCreate then asks the presenter to load the item, which calls back
 * showSuperDeal and fills the adapter. Favourite refreshes redraw both the header and the list,
 * and the listener is removed in onDestroy.
 */
package com.ebay.global.gmarket.view.similaritem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.api.FavoriteSyncManager;
import com.ebay.global.gmarket.base.view.GMKTBasePresenterActivity;
import com.ebay.global.gmarket.data.main.FavoriteListResult;
import com.ebay.global.gmarket.data.main.HomeMainResponse;
import com.ebay.global.gmarket.oldmage.base.annotation.InjectView;
import com.ebay.global.gmarket.oldmage.base.annotation.ViewInjector;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.util.ActivityNavigator;

import java.util.HashMap;

import javax.inject.Inject;

import com.ebay.global.gmarket.view.main.home.cell.SuperDealCellView;

public class SimilarItemActivity extends GMKTBasePresenterActivity<SimilarItemContract.View, SimilarItemContract.Presenter>
        implements SimilarItemContract.View, View.OnClickListener, FavoriteSyncManager.FavoriteListener {

    /**
     * InjectView fields are bound by ViewInjector.inject in onCreate, so they stay null until
     * after setContentView; click = "this" routes their clicks to onClick.
     */
    @InjectView(id = R.id.similar_item_recycler)
    RecyclerView similarItemRecycler;
    @InjectView(id = R.id.header_container)
    LinearLayout headerContainer;

    @InjectView(id = R.id.back_button, click = "this")
    ImageButton backButton;
    @InjectView(id = R.id.close_button, click = "this")
    ImageButton closeButton;

    @Inject
    SimilarItemPresenter similarItemPresenter;
    @Inject
    SimilarItemAdapter adapter;

    private SuperDealCellView superDealView;

    /**
     * The item travels through the shared object registry keyed by this class, not through Intent
     * extras, so the intent carries nothing; on a fresh launch the presenter reads it back under
     * the same class key.
     */
    public static void open(Context context, HomeMainResponse.SuperDealItem data) {
        // Replace any item left from a previous launch before handing over the new one
        if (ComponentProvider.getInstance().getObjectRegistry().contains(SimilarItemActivity.class)) {
            ComponentProvider.getInstance().getObjectRegistry().remove(SimilarItemActivity.class);
        }
        ComponentProvider.getInstance().getObjectRegistry().put(SimilarItemActivity.class, data);
        Intent intent = new Intent(context, SimilarItemActivity.class);

        ActivityNavigator.startPushActivity(context, intent);
    }

    /**
     * Subscribes only when the application has a favourite sync manager, then asks it to refresh
     * so that onFavoriteItemsLoaded receives the current favourites.
     */
    private void registerListener() {
        if (GlobalGmarketApplication.getInstance().getFavoriteSyncManager() != null) {
            GlobalGmarketApplication.getInstance().getFavoriteSyncManager().addListener(this);
            GlobalGmarketApplication.getInstance().getFavoriteSyncManager().refresh();
        }
    }

    @Override
    public void onFavoriteItemsLoaded(HashMap<String, FavoriteListResult.FavoriteItem> favoriteItems) {
        superDealView.updateFavoriteState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFavoriteListFailed() {
    }

    /**
     * Builds a new adapter with this activity as its context and stores it in the field in place
     * of the injected one. It then attaches that adapter with a vertical linear layout and a
     * slide-in animation scheduled for the first layout pass.
     */
    private void initRecyclerView() {
        adapter = new SimilarItemAdapter(this);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animataion_slide);
        similarItemRecycler.setAdapter(adapter);
        similarItemRecycler.setLayoutManager(new LinearLayoutManager(this));
        similarItemRecycler.setLayoutAnimation(animation);
        similarItemRecycler.scheduleLayoutAnimation();
    }

    private void initHeaderView() {
        superDealView = new SuperDealCellView(this);
        superDealView.initializeView(this);
        headerContainer.addView(superDealView, 0);
    }

    @Override
    public void showSuperDeal(HomeMainResponse.SuperDealItem selectedItem) {
        superDealView.setData(selectedItem);
    }

    @Override
    protected void initViews() {
        // Hands the presenter whatever adapter the field holds at this point, as both its adapter
        // view and its model; loadSuperDeal later fills and notifies it.
        getPresenter().setMvpAdapterViewAndModel(adapter);
    }

    @Override
    protected SimilarItemContract.Presenter createPresenter() {
        return similarItemPresenter;
    }

    public void onPageLoadFinished() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button || v.getId() == R.id.close_button) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_item);
        ViewInjector.inject(this);

        registerListener();
        initHeaderView();
        initRecyclerView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Passes true only on a fresh launch, so the presenter takes the item from the registry;
        // after recreation it passes false and keeps the presenter's own selectedItem.
        getPresenter().loadSuperDeal(savedInstanceState == null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(GlobalGmarketApplication.getInstance().getFavoriteSyncManager() != null){
            GlobalGmarketApplication.getInstance().getFavoriteSyncManager().removeListener(this);
        }
    }
}
