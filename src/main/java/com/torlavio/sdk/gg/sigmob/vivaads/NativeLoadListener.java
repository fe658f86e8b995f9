/*
 * Turns the native load result into an onLoad call on the NativeAd. On success it reads the data
 * list from the owner's vivaNative and stores it in dataList. Errors pass the SDK error text.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.natives.TBVivaNative;
import com.vivatb.sdk.natives.TBVivaNativeData;

import java.util.List;

class NativeLoadListener implements TBVivaNative.NativeAdLoadListener {
    final NativeAd owner;

    NativeLoadListener(NativeAd owner){
        this.owner = owner;
    }

    @Override
    public void onFeedAdLoad(String adChannel) {
        //获取加载的原生信息
        List<TBVivaNativeData> list = owner.vivaNative.getNativeADDataList();
        // A null or empty list fails the load, and dataList then keeps its previous value.
        if (list != null && list.size() > 0) {
            owner.dataList = list;
            owner.onLoad(true, null);
        } else {
            owner.onLoad(false, "getNativeADDataList is null.");
        }
    }

    @Override
    public void onError(TBVivaError tbVivaError, String s) {
        owner.onLoad(false, tbVivaError.toString());
    }
}
