/*
 * Carries one category between screens as an Intent extra, which Serializable allows. The
 * no-argument constructor serves entries read from categoryList, while TypeBean(int) builds the
 * favourites case with every other field at its default.
 */
package com.talteto.cloudfactory.bean;

import java.io.Serializable;

/**
 * A service category from categoryList (parentId 0 marks a top-level category). It travels to
 * AddOrderActivity under "typeBean": either a picked subcategory with its parent's name, or, from
 * the favourites list, only the worker id the new order is meant for.
 */
public class TypeBean implements Serializable {

    private int id;
    private String categoryName;
    private String imgUrl;
    private int parentId;
    /**
     * Filled through setParentName rather than a constructor, so the receiving screen can show the
     * parent's name without a second lookup.
     */
    private String parentName;
    /**
     * The invited worker's id; 0 (never sent by the server) when the order is not for one worker.
     */
    private int workId;
    /**
     * Whether the category picker shows this item checked; set only on the client.
     */
    private boolean check;

    public TypeBean() {
    }

    /**
     * Leaves id 0, the names null and check false, so a receiver tells this case apart by a
     * non-zero workId.
     */
    public TypeBean(int workId) {
        this.workId = workId;
    }

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getWorkId() {
        return workId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
