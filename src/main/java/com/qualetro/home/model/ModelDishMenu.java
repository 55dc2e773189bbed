/*
 * Pairs a menu name with a list of ModelDish entries. The list reference is stored and returned
 * exactly as given, so changes made through either side are seen by both. The no-argument
 * constructor leaves both fields null.
 */
package com.qualetro.home.model;

import java.util.ArrayList;

public class ModelDishMenu {
    private String menuName;
    private ArrayList<ModelDish> mModelDishList;

    public ModelDishMenu() {

    }

    public String getMenuName() {
        return menuName;
    }

    public ArrayList<ModelDish> getModelDishList() {
        return mModelDishList;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setModelDishList(ArrayList<ModelDish> mModelDishList) {
        this.mModelDishList = mModelDishList;
    }

    public ModelDishMenu(String menuName, ArrayList mModelDishList) {
        this.menuName = menuName;
        this.mModelDishList = mModelDishList;
    }


}
