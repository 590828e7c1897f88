package com.zalleren.android.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.model.Country;
import com.zalleren.android.model.Currency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's country and currency tables, once loaded (see CountryInitUtil): countries by id, the
 * list shown to pick from, the countries not served, and currencies by code (from the bundled
 * currency list, res/raw/currency_list.json, on first use).
 */
public class AppConfigUtil extends ResourceInitUtil {
    private static final AppConfigUtil INSTANCE = new AppConfigUtil();
    private HashMap<String, Country> countryMap = new HashMap<>();
    private ArrayList<Country> mCountryList = new ArrayList<>();
    private List<Country> mBanedCountryList = new ArrayList<>();
    private HashMap<String, Currency> currencyMap = new HashMap<>();

    public static AppConfigUtil getInstance() {
        return INSTANCE;
    }

    /** Loads the bundled country table on the first read (CountryInitUtil). */
    public HashMap<String, Country> getCountryMap() {
        if (countryMap.isEmpty()) {
            new CountryInitUtil().setCountryMap();
        }
        return countryMap;
    }

    public void setCountryMap(HashMap<String, Country> countryMap) {
        this.countryMap = countryMap == null ? new HashMap<>() : countryMap;
    }

    public ArrayList<Country> getmCountryList() {
        getCountryMap();
        return mCountryList;
    }

    public void setmCountryList(List<Country> countryList) {
        this.mCountryList = countryList == null ? new ArrayList<>() : new ArrayList<>(countryList);
    }

    public List<Country> getBanedCountryList() {
        return mBanedCountryList;
    }

    public void setmBanedCountryList(List<Country> banedCountryList) {
        this.mBanedCountryList = banedCountryList == null ? new ArrayList<>() : banedCountryList;
    }

    public HashMap<String, Currency> getCurrencyMap() {
        if (currencyMap.isEmpty()) {
            loadCurrencies();
        }
        return currencyMap;
    }

    private void loadCurrencies() {
        Context context = AppUtil.getAppContext();
        String json = context == null ? null : loadListFile(context.getResources().openRawResource(R.raw.currency_list));
        if (json == null) {
            return;
        }
        for (Currency currency : new Gson().fromJson(json, Currency[].class)) {
            currencyMap.put(currency.currency_code, currency);
        }
    }

    public void setCurrencyMap(HashMap<String, Currency> currencyMap) {
        this.currencyMap = currencyMap == null ? new HashMap<>() : currencyMap;
    }

    public Currency getCurrency(String code) {
        return code == null ? null : getCurrencyMap().get(code);
    }

    /** The sign written before amounts in that currency, "" when it is unknown. */
    public String getSymbolLeft(String code) {
        Currency currency = getCurrency(code);
        return currency == null || currency.symbol_left == null ? "" : currency.symbol_left;
    }

    /** The telephone area code of the country with that id, "" when it is unknown. */
    public String getPhoneCode(String countryId) {
        Country country = countryId == null ? null : getCountryMap().get(countryId);
        return country == null || country.phoneCode == null ? "" : country.phoneCode;
    }
}
