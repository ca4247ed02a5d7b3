/*
 * Orders CountrySortModel entries by sortLetters, placing "@" ahead of all other letters, "#"
 * after all others, and the rest in String order.
 */
package com.lanretor.baselibrary.selectcountry;

import java.util.Comparator;

/**
 * 排序
 */

public class CountryComparator implements Comparator<CountrySortModel> {

    @Override
    public int compare(CountrySortModel lhs, CountrySortModel rhs) {
        if (lhs.sortLetters.equals(rhs.sortLetters)) {
            return 0;
        }
        // Equal letters already returned 0, so "@" vs "#" gives -1 and "#" vs "A" gives 1.
        if (lhs.sortLetters.equals("@")
                || rhs.sortLetters.equals("#")) {
            return -1;
        } else if (lhs.sortLetters.equals("#")
                || rhs.sortLetters.equals("@")) {
            return 1;
        } else {
            return lhs.sortLetters.compareTo(rhs.sortLetters);
        }
    }

}
