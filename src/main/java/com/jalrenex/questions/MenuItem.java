package com.jalrenex.questions;

/**
 * One row of a list: a name, a description, and a price and category where given. The image name
 * is accepted but not shown.
 */
public class MenuItem {
    private final String name;
    private final String description;
    private final String price;
    private final String category;

    public MenuItem(String name, String description, String price, String category, String imageName) {
        this.name = name;
        this.description = description;
        this.price = price;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getCategory() {
        return category;
    }
}
