// A weather city: id ("0" is the located city), name, coordinates and the region codes the weather server knows it by.
package org.brilaria.leblanc.weather.core.bean;

import java.io.Serializable;

/**
 * A plain Serializable holder. CloudWeatherDataBase stores it as one search_city row, and
 * Results.toCity builds it from a search result. It declares no serialVersionUID, so Java
 * serialization derives one from the class shape.
 */
public class City implements Serializable {
    private String id;
    private String name;
    private String lng;
    private String lat;
    /**
     * getCityByAdCode matches on code_coun; code_city is stored and read back alongside it.
     */
    private long code_coun;
    private long code_city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public long getCode_coun() {
        return code_coun;
    }

    public void setCode_coun(long code_coun) {
        this.code_coun = code_coun;
    }

    public long getCode_city() {
        return code_city;
    }

    public void setCode_city(long code_city) {
        this.code_city = code_city;
    }
}
