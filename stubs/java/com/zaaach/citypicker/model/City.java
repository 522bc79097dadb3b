// Stand-in for the outside library com.zaaach.citypicker (not served by any registry here): a city the
// picker lists and hands to the OnPickListener.
package com.zaaach.citypicker.model;

public class City {

    private final String name;

    public City(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
