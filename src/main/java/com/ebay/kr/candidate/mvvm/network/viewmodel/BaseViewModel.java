package com.ebay.kr.candidate.mvvm.network.viewmodel;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.PagedList;

import com.ebay.kr.candidate.mvvm.network.repository.Listing;
import com.ebay.kr.candidate.mvvm.network.repository.NetworkState;
import com.ebay.kr.candidate.mvvm.recycler.ListItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = "\u00006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b&\u0018\0*\f\b\0\u0010\u0001*\u0006\u0012\u0002\b\u00030\u00022\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u0016\u001a\u00020\u0017J\u0006\u0010\u0018\u001a\u00020\u0017R'\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u00070\u00068FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\tR!\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u00068FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u000b\u001a\u0004\b\u000e\u0010\tR!\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\r0\u00068FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0012\u0010\u000b\u001a\u0004\b\u0011\u0010\tR\u001e\u0010\u0013\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u00140\u0006X\u00a4\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0015\u0010\t\u00a8\u0006\u0019", d2 = {"Lcom/ebay/kr/candidate/mvvm/network/viewmodel/BaseViewModel;", "Item", "Lcom/ebay/kr/candidate/mvvm/recycler/ListItem;", "Landroid/arch/lifecycle/ViewModel;", "()V", "items", "Landroid/arch/lifecycle/LiveData;", "Landroid/arch/paging/PagedList;", "getItems", "()Landroid/arch/lifecycle/LiveData;", "items$delegate", "Lkotlin/Lazy;", "networkState", "Lcom/ebay/kr/candidate/mvvm/network/repository/NetworkState;", "getNetworkState", "networkState$delegate", "refreshState", "getRefreshState", "refreshState$delegate", "repoResult", "Lcom/ebay/kr/candidate/mvvm/network/repository/Listing;", "getRepoResult", "refresh", "", "retry", "appBaseLibrary_release"})
public abstract class BaseViewModel<Item extends ListItem<?>> extends ViewModel {
    // References to the lazily delegated properties items, networkState and refreshState
    static final KProperty[] propertyRefs = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseViewModel.class), "items", "getItems()Landroid/arch/lifecycle/LiveData;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseViewModel.class), "networkState", "getNetworkState()Landroid/arch/lifecycle/LiveData;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseViewModel.class), "refreshState", "getRefreshState()Landroid/arch/lifecycle/LiveData;"))};
    @NotNull
    private final Lazy itemsDelegate;
    @NotNull
    private final Lazy networkStateDelegate;
    @NotNull
    private final Lazy refreshStateDelegate;

    public BaseViewModel() {
        @Metadata(k = 3, mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = "\0\u0014\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a>\u0012\u0018\u0012\u0016\u0012\u0004\u0012\u0002H\u0003 \u0004*\n\u0012\u0004\u0012\u0002H\u0003\u0018\u00010\u00020\u0002 \u0004*\u001e\u0012\u0018\u0012\u0016\u0012\u0004\u0012\u0002H\u0003 \u0004*\n\u0012\u0004\u0012\u0002H\u0003\u0018\u00010\u00020\u0002\u0018\u00010\u00010\u0001\"\f\b\0\u0010\u0003*\u0006\u0012\u0002\b\u00030\u0005H\n\u00a2\u0006\u0002\b\u0006", d2 = {"<anonymous>", "Landroid/arch/lifecycle/LiveData;", "Landroid/arch/paging/PagedList;", "Item", "kotlin.jvm.PlatformType", "Lcom/ebay/kr/candidate/mvvm/recycler/ListItem;", "invoke"})
        final class ItemsInitializer extends Lambda implements Function0<LiveData<PagedList<Item>>> {
            ItemsInitializer() {
                super(0);
            }

            @Override
            public final LiveData<PagedList<Item>> invoke() {
                return Transformations.switchMap(BaseViewModel.this.getRepoResult(), (Function) BaseViewModel$a$1.INSTANCE);
            }
        }

        this.itemsDelegate = LazyKt.lazy((Function0) new ItemsInitializer());
        @Metadata(k = 3, mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = "\0\u0014\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a&\u0012\f\u0012\n \u0003*\u0004\u0018\u00010\u00020\u0002 \u0003*\u0012\u0012\f\u0012\n \u0003*\u0004\u0018\u00010\u00020\u0002\u0018\u00010\u00010\u0001\"\f\b\0\u0010\u0004*\u0006\u0012\u0002\b\u00030\u0005H\n\u00a2\u0006\u0002\b\u0006", d2 = {"<anonymous>", "Landroid/arch/lifecycle/LiveData;", "Lcom/ebay/kr/candidate/mvvm/network/repository/NetworkState;", "kotlin.jvm.PlatformType", "Item", "Lcom/ebay/kr/candidate/mvvm/recycler/ListItem;", "invoke"})
        final class NetworkStateInitializer extends Lambda implements Function0<LiveData<NetworkState>> {
            NetworkStateInitializer() {
                super(0);
            }

            @Override
            public final LiveData<NetworkState> invoke() {
                return Transformations.switchMap(BaseViewModel.this.getRepoResult(), (Function) BaseViewModel$b$1.INSTANCE);
            }
        }

        this.networkStateDelegate = LazyKt.lazy((Function0) new NetworkStateInitializer());
        @Metadata(k = 3, mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = "\0\u0014\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a&\u0012\f\u0012\n \u0003*\u0004\u0018\u00010\u00020\u0002 \u0003*\u0012\u0012\f\u0012\n \u0003*\u0004\u0018\u00010\u00020\u0002\u0018\u00010\u00010\u0001\"\f\b\0\u0010\u0004*\u0006\u0012\u0002\b\u00030\u0005H\n\u00a2\u0006\u0002\b\u0006", d2 = {"<anonymous>", "Landroid/arch/lifecycle/LiveData;", "Lcom/ebay/kr/candidate/mvvm/network/repository/NetworkState;", "kotlin.jvm.PlatformType", "Item", "Lcom/ebay/kr/candidate/mvvm/recycler/ListItem;", "invoke"})
        final class RefreshStateInitializer extends Lambda implements Function0<LiveData<NetworkState>> {
            RefreshStateInitializer() {
                super(0);
            }

            @Override
            public final LiveData<NetworkState> invoke() {
                return Transformations.switchMap(BaseViewModel.this.getRepoResult(), (Function) BaseViewModel$c$1.INSTANCE);
            }
        }

        this.refreshStateDelegate = LazyKt.lazy((Function0) new RefreshStateInitializer());
    }

    @NotNull
    protected abstract LiveData<Listing<Item>> getRepoResult();

    @NotNull
    public final LiveData<PagedList<Item>> getItems() {
        Lazy itemsDelegate = this.itemsDelegate;
        KProperty property = propertyRefs[0];
        return (LiveData) itemsDelegate.getValue();
    }

    @NotNull
    public final LiveData<NetworkState> getNetworkState() {
        Lazy networkStateDelegate = this.networkStateDelegate;
        KProperty property = propertyRefs[1];
        return (LiveData) networkStateDelegate.getValue();
    }

    @NotNull
    public final LiveData<NetworkState> getRefreshState() {
        Lazy refreshStateDelegate = this.refreshStateDelegate;
        KProperty property = propertyRefs[2];
        return (LiveData) refreshStateDelegate.getValue();
    }

    public final void refresh() {
        Listing value = (Listing) getRepoResult().getValue();
        if (value != null) {
            Function0 refreshFunction = value.getRefresh();
            if (refreshFunction != null) {
                Unit result = (Unit) refreshFunction.invoke();
            }
        }
    }

    public final void retry() {
        Listing value = (Listing) getRepoResult().getValue();
        if (value != null) {
            Function0 retryFunction = value.getRetry();
            if (retryFunction != null) {
                Unit result = (Unit) retryFunction.invoke();
            }
        }
    }
}
