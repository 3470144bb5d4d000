/*
 * Maps a response holding a "data" object and an "is_ios_price" number onto private fields, using
 * Gson's SerializedName keys.
 */
package com.elranex.android.Model.test_sere;

import com.google.gson.annotations.SerializedName;

public class TestRespo {
    @SerializedName("data")
    private Data mData;
    @SerializedName("is_ios_price")
    private Long mIsIosPrice;

    public Data getData() {
        return mData;
    }

    public void setData(Data mData) {
        this.mData = mData;
    }

    public Long getIsIosPrice() {
        return mIsIosPrice;
    }

    public void setIsIosPrice(Long IsIosPrice) {
        this.mIsIosPrice = IsIosPrice;
    }

}
