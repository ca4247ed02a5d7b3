/*
 * Builds a searchable, letter-grouped list of countries and dialling codes from a string-array
 * resource, and hands the chosen code back through a static field. initData parses every entry
 * into allCountries, sorts it once, then calls filter with an empty key to fill shownCountries.
 * Each edit in the search box calls filter again. The adapter holds shownCountries itself, so
 * filter refills that list in place and then notifies. filter needs the adapter created in
 * initView, so initView has to run before initData.
 */
package com.lanretor.baselibrary.selectcountry;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanretor.baselibrary.R;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.utils.listandgrid.CommonAdapter;
import com.lanretor.baselibrary.utils.listandgrid.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/************************************************************
 功能描述 : 选择国家/地区区号：按拼音首字母分组排序，可按名称、拼音、区号搜索；
 点选后写入 Constants.COUNTRYNUMBER 并关闭（调用方在 onResume 里读取）
 *************************************************************/
public class CountryActivity extends BaseActivity {

    private EditText etSearch;
    private ListView lvCountry;
    /** 全部国家/地区（已排序） */
    private final List<CountrySortModel> allCountries = new ArrayList<>();
    /** 当前显示的（搜索过滤后） */
    private final List<CountrySortModel> shownCountries = new ArrayList<>();
    private CommonAdapter<CountrySortModel> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country;
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.country_et_search);
        lvCountry = findViewById(R.id.country_lv_list);
        findViewById(R.id.country_tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // shownCountries is passed in as the adapter's own list, so later changes to it appear
        // once notifyDataSetChanged runs.
        adapter = new CommonAdapter<CountrySortModel>(mContext, shownCountries, R.layout.item_country) {
            @Override
            public void convert(ViewHolder holder, CountrySortModel item) {
                // ViewHolder.get sets this to the row being bound, so it indexes shownCountries
                // directly and lets the row compare itself with the row above.
                int position = holder.getPosition();
                TextView tvLetter = holder.getView(R.id.country_tv_letter);
                // 每组第一项显示分组字母
                if (position == 0 || !shownCountries.get(position - 1).sortLetters.equals(item.sortLetters)) {
                    tvLetter.setVisibility(View.VISIBLE);
                    tvLetter.setText(item.sortLetters);
                } else {
                    // Hiding must be explicit because a recycled row may still carry the letter of
                    // its previous item. With letters A, A, B, rows 0 and 2 show a header and row
                    // 1 hides it.
                    tvLetter.setVisibility(View.GONE);
                }
                ((TextView) holder.getView(R.id.country_tv_name)).setText(item.countryName);
                ((TextView) holder.getView(R.id.country_tv_number)).setText(item.countryNumber);
            }
        };
        lvCountry.setAdapter(adapter);
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is into the filtered list the adapter shows, not into allCountries.
                Constants.COUNTRYNUMBER = shownCountries.get(position).countryNumber;
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming turns a key of only spaces into an empty key, which shows every
                // country.
                filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // 每项为 "名称,区号,拼音"
        for (String line : getResources().getStringArray(R.array.country_code_list)) {
            String[] parts = line.split(",");
            CountrySortModel model = new CountrySortModel(parts[0], parts[1], parts[2]);
            // simpleSpell keeps the first letter of each pinyin word, so "zhong guo" gives "zg",
            // while wholeSpell below becomes "zhongguo".
            StringBuilder simple = new StringBuilder();
            for (String word : parts[2].split(" ")) {
                simple.append(word.charAt(0));
            }
            model.sortToken.simpleSpell = simple.toString();
            model.sortToken.wholeSpell = parts[2].replace(" ", "");
            model.sortToken.chName = parts[0];
            String letter = parts[2].substring(0, 1).toUpperCase(Locale.ROOT);
            // Any first character outside A-Z after upper-casing, such as a digit, goes to the "#"
            // group.
            model.sortLetters = letter.matches("[A-Z]") ? letter : "#";
            allCountries.add(model);
        }
        // filter keeps this order, so group headers stay together in any filtered view.
        Collections.sort(allCountries, new CountryComparator());
        filter("");
    }

    /** 按名称、区号、拼音首字母或全拼过滤 */
    private void filter(String key) {
        shownCountries.clear();
        if (TextUtils.isEmpty(key)) {
            shownCountries.addAll(allCountries);
        } else {
            // Pinyin is compared lower-cased and without spaces, so "Zhong G" becomes "zhongg" and
            // matches wholeSpell "zhongguo". The name test uses the key as typed.
            String lower = key.toLowerCase(Locale.ROOT).replace(" ", "");
            // Plus, minus and whitespace are removed, so "+8 6" becomes "86". A key made only of
            // such symbols leaves number empty, and the code test is skipped.
            String number = key.replaceAll("\\+|\\-|\\s", "");
            for (CountrySortModel model : allCountries) {
                if (model.countryName.contains(key)
                        || (!number.isEmpty() && model.simpleCountryNumber.replace("+", "").startsWith(number))
                        || model.sortToken.simpleSpell.startsWith(lower)
                        || model.sortToken.wholeSpell.startsWith(lower)) {
                    shownCountries.add(model);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
