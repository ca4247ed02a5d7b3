/*
 * Holds one country's name, dialing number and sort key, plus a compact copy of the number.
 */
package com.lanretor.baselibrary.selectcountry;

import android.graphics.drawable.Drawable;

public class CountryModel {

    public CountryModel(String name, String number, String sortKey) {
        this.countryName = name;
        this.countryNumber = number;
        this.countrySortKey = sortKey;
        if (number != null) {
            // Strips hyphens and whitespace, so "+1 - 684" becomes "+1684"; the field stays null
            // for a null number.
            this.simpleCountryNumber = number.replaceAll("\\-|\\s", "");
        }
    }

    public String countrySortKey;
    public String countryName;
    public String countryNumber;
    public Drawable contactPhoto;
    public String simpleCountryNumber;
}
