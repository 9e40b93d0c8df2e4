/*
 * Carries a chosen city name and an int id, both fixed at construction; only the name has a
 * getter.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

public class CityEvent extends Event {
    private String cityName;
    private int id;

    public CityEvent(String cityName, int id) {
        this.cityName = cityName;
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }
}
