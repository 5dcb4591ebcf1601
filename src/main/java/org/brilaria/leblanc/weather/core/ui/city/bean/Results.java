// One city found by the weather server's city search: id, name, province, coordinates and region codes.
package org.brilaria.leblanc.weather.core.ui.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.brilaria.leblanc.weather.core.bean.City;

/**
 * It is Parcelable so a search result can travel in an Intent or Bundle. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them; otherwise values shift into the
 * wrong fields.
 */
public class Results implements Parcelable {
    private String id;
    private String name;
    private String province;
    private String lng;
    private String lat;
    private long code_coun;
    private long code_city;

    public Results() {
    }

    protected Results(Parcel in) {
        id = in.readString();
        name = in.readString();
        province = in.readString();
        lng = in.readString();
        lat = in.readString();
        // readLong must pair with writeLong for both codes; a mismatched read width would misalign
        // everything read after it.
        code_coun = in.readLong();
        code_city = in.readLong();
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field by name to rebuild
     * instances; newArray supplies typed arrays.
     */
    public static final Creator<Results> CREATOR = new Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel in) {
            return new Results(in);
        }

        @Override
        public Results[] newArray(int size) {
            return new Results[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    /**
     * City has no province field, so the province is not carried into the returned City.
     */
    public City toCity() {
        City city = new City();
        city.setId(id);
        city.setName(name);
        city.setLng(lng);
        city.setLat(lat);
        city.setCode_coun(code_coun);
        city.setCode_city(code_city);
        return city;
    }

    @Override
    public int describeContents() {
        // The return value 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(province);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeLong(code_coun);
        dest.writeLong(code_city);
    }
}
