/*
 * Adds a group letter and a search token to each country. CountryActivity fills both right after
 * construction, before it sorts and filters.
 */
package com.lanretor.baselibrary.selectcountry;

/**
 * 带排序字母的国家/地区（CountryComparator 按 sortLetters 排序）
 */
public class CountrySortModel extends CountryModel {

    /** 首字母，"@"（置顶）/"#"（其它）由 CountryComparator 特殊处理 */
    public String sortLetters;
    public CountrySortToken sortToken = new CountrySortToken();

    public CountrySortModel(String name, String number, String sortKey) {
        super(name, number, sortKey);
    }
}
