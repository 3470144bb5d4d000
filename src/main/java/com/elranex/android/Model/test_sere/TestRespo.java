package com.elranex.android.Model.test_sere;

import gf.b_2;

public class TestRespo {
    /**
     * Data here is this package's Data, not the fbt one.
     */
    @b_2("data")
    private Data mData;
    /**
     * Boxed Long: null when unset, so unboxing it throws.
     */
    @b_2("is_ios_price")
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
