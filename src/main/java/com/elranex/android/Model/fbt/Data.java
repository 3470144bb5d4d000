/*
 * Holds a sale flag as text, starting at "0" until set, alongside a list of Product entries.
 */
package com.elranex.android.Model.fbt;

import java.util.ArrayList;

public class Data {
    public String isSale = "0";



    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }



    /**
     * Stays null until setProducts assigns a list, so callers must check before iterating.
     */
    public ArrayList<Product> products;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
