/*
 * Holds one dish with a name, a price and two counters, a total and a remaining count, where the
 * remaining count starts equal to the total. equals compares all four fields, while hashCode uses
 * only the name and the price.
 */
package com.qualetro.home.model;

public class ModelDish {
    private String dishName;
    private double dishPrice;

    //剩余次数
    private int dishRemain;

    //总次数
    private int dishAmount;

    public ModelDish(String dishName, double dishPrice, int dishAmount) {
        this.dishName = dishName;
        this.dishPrice = dishPrice;
        this.dishAmount = dishAmount;
        // Remaining starts at the total: new ModelDish("x", 12.5, 3) gives remain 3 and amount 3,
        // and later changes go through setDishRemain.
        dishRemain = dishAmount;
    }

    @Override
    public boolean equals(Object obj) {
        // 若为同一引用返回真
        if (obj == this) {
            return true;
        }
        // 若为相同类型
        if (obj instanceof ModelDish) {
            ModelDish dish = (ModelDish) obj;
            // 若所有成员都相同
            if ((this.dishName.equals(dish.dishName))
                    && (this.dishPrice == dish.dishPrice)
                    && (this.dishAmount == dish.dishAmount)
                    && (this.dishRemain == dish.dishRemain)) {
                // 返回真
                return true;
            }
        }

        return false;
    }

    public int getDishAmount() {
        return dishAmount;
    }

    public String getDishName() {
        return dishName;
    }

    public double getDishPrice() {
        return dishPrice;
    }

    public int getDishRemain() {
        return dishRemain;
    }

    @Override
    public int hashCode() {
        // Adds the name's hash to the price truncated toward zero, so a price of 12.9 contributes
        // 12. Equal dishes share name and price, so they hash equally. A null name throws here and
        // in equals.
        return this.dishName.hashCode() + (int) this.dishPrice;
    }

    public void setDishAmount(int dishAmount) {
        this.dishAmount = dishAmount;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public void setDishPrice(double dishPrice) {
        this.dishPrice = dishPrice;
    }

    public void setDishRemain(int dishRemain) {
        this.dishRemain = dishRemain;
    }


}
