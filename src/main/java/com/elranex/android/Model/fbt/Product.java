/*
 * Carries one product's id, title, type, reference, prices, delivery charge and images, mostly as
 * strings, plus a selection flag that can be toggled. Every field is public, so code can read or
 * write it directly as well as through the paired getters and setters.
 */
package com.elranex.android.Model.fbt;

import java.util.ArrayList;

public class Product {
    public String id;
    public String title;
    public String product_type;
    public String reference;
    /**
     * Prices and the delivery charge are kept as text, so any arithmetic on them needs the caller
     * to parse them first.
     */
    public String price;
    public String price_sp;
    public String image;
    /**
     * The setter stores the given list reference itself, so later changes made to that list by the
     * caller also show up here.
     */
    public ArrayList<String> images;
    public String delivery_charge;
    /**
     * Primitive, so it starts false and can never be null, unlike the string fields.
     */
    public boolean  isselected;

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getReference() {
        return reference;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_sp() {
        return price_sp;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_sp(String price_sp) {
        this.price_sp = price_sp;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }
}
