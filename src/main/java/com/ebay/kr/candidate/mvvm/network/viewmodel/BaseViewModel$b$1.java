package com.ebay.kr.candidate.mvvm.network.viewmodel;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

import com.ebay.kr.candidate.mvvm.network.repository.Listing;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 3, mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = "\0\u001a\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001\"\f\b\0\u0010\u0003*\u0006\u0012\u0002\b\u00030\u00042\u001a\u0010\u0005\u001a\u0016\u0012\u0004\u0012\u0002H\u0003 \u0007*\n\u0012\u0004\u0012\u0002H\u0003\u0018\u00010\u00060\u0006H\n\u00a2\u0006\u0002\b\b", d2 = {"<anonymous>", "Landroid/arch/lifecycle/LiveData;", "Lcom/ebay/kr/candidate/mvvm/network/repository/NetworkState;", "Item", "Lcom/ebay/kr/candidate/mvvm/recycler/ListItem;", "it", "Lcom/ebay/kr/candidate/mvvm/network/repository/Listing;", "kotlin.jvm.PlatformType", "apply"})
final class BaseViewModel$b$1 implements Function {
    public static final BaseViewModel$b$1 INSTANCE = new BaseViewModel$b$1();

    @NotNull
    public final LiveData toNetworkState(Listing listing) {
        return listing.getNetworkState();
    }

    @Override
    public Object apply(Object input) {
        return toNetworkState((Listing) input);
    }
}
