/*
 * Holds one saint's name and description; toString returns the name, which ArrayAdapter rows
 * display.
 */
package com.norvirel.saint_info;

public class Data {

    String name;
    String description;

    public Data(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public String toString() {
        return name;
    }
}
