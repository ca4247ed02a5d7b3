/*
 * Carries three string fields for a country name's spellings, each starting empty.
 */
package com.lanretor.baselibrary.selectcountry;

/**
 * 获取对应的拼音
 */

public class CountrySortToken {
    public String simpleSpell="";
    public String wholeSpell="";
    public String chName="";
}
