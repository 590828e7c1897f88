/*
 * Reads two country lists stored as JSON in raw resources, the full list and a list of countries
 * to hide, and parses them into Country objects. The results go into the AppConfigUtil singleton
 * as the hidden list, the id-to-country map and the country list. The chosen country is kept in
 * four FileUtil string keys: pref_country, pref_country_name, pref_country_code3 and
 * pref_country_code2. Every public method reloads and reparses the resources, so each call also
 * refreshes the AppConfigUtil state as a side effect.
 */
package com.zalleren.android.util;

import android.text.TextUtils;

import com.zalleren.android.R;
import com.zalleren.android.model.Country;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryInitUtil extends ResourceInitUtil {

    /**
     * Writes fixed fallback values to all four preference keys together, so they always describe
     * one country.
     */
    private void defaultSelectCountry() {
        FileUtil.saveString("pref_country", "223");
        FileUtil.saveString("pref_country_name", "United States");
        FileUtil.saveString("pref_country_code3", "USA");
        FileUtil.saveString("pref_country_code2", "US");
    }

    private String loadBanedCountryList() {
        InputStream inputStream = AppUtil.getAppContext().getResources()
                .openRawResource(R.raw.hide_country_list);
        return loadListFile(inputStream);
    }

    private String loadCountryList() {
        InputStream inputStream = AppUtil.getAppContext().getResources()
                .openRawResource(R.raw.country_list);
        return loadListFile(inputStream);
    }

    /**
     * The "countries" array has two sections split by the first entry whose id or name is empty.
     * Entries up to and including that separator go only into the list stored in AppConfigUtil.
     * Entries after it also read phone_code and, unless hidden, go into the map, the stored list
     * and the returned list.
     */
    private Object parseCountryInfo(String strResult) {
        List<Country> banedCountryList = (List<Country>) onlyParseCountryInfo(loadBanedCountryList());
        if (banedCountryList != null && banedCountryList.size() > 0) {
            AppConfigUtil.getInstance().setmBanedCountryList(banedCountryList);
        }
        try {
            JSONObject rsp = new JSONObject(strResult);
            JSONArray jsonArray = rsp.optJSONArray("countries");
            List<Country> countrys = new ArrayList<>();
            List<Country> sourceCountryList = new ArrayList<>();
            int country_id_index = 0;
            // For example, [A, B, {empty}, C, D] puts A, B and the separator into
            // sourceCountryList and stops at index 2. With no separator the loop runs to the end,
            // the second loop adds nothing, and the returned list is empty.
            while (country_id_index < jsonArray.length()) {
                JSONObject object = jsonArray.optJSONObject(country_id_index);
                Country country = new Country();
                country.country_id = object.optString("country_id");
                country.country_name = object.optString("country_name");
                country.country_title = object.optString("country_title");
                country.country_iso_code_2 = object.optString("country_iso_code_2");
                country.country_iso_code_3 = object.optString("country_iso_code_3");
                sourceCountryList.add(country);
                if (TextUtils.isEmpty(country.country_id) ||
                        TextUtils.isEmpty(country.country_name))
                    break;
                country_id_index++;
            }
            HashMap<String, Country> countryHashMap = new HashMap<>();
            // The pre-increment skips the separator entry itself.
            while (++country_id_index < jsonArray.length()) {
                JSONObject object = jsonArray.optJSONObject(country_id_index);
                Country country = new Country();
                country.country_id = object.optString("country_id");
                country.country_name = object.optString("country_name");
                country.country_title = object.optString("country_title");
                country.country_iso_code_2 = object.optString("country_iso_code_2");
                country.country_iso_code_3 = object.optString("country_iso_code_3");
                country.phoneCode = object.optString("phone_code");
                // Matching against hidden entries uses Country's equals; when two kept entries
                // share an id, the map keeps the later one while both lists keep both.
                if (!banedCountryList.contains(country)) {
                    countryHashMap.put(country.country_id, country);
                    countrys.add(country);
                    sourceCountryList.add(country);
                }
            }
            AppConfigUtil.getInstance().setCountryMap(countryHashMap);
            AppConfigUtil.getInstance().setmCountryList(sourceCountryList);
            return countrys;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If countryId equals, ignoring case, the id of any hidden country, the saved selection is
     * reset to the fallback country.
     */
    public void checkCountryBan(String countryId) {
        ArrayList<Country> banedCountryList = (ArrayList<Country>) onlyParseCountryInfo(loadBanedCountryList());
        if (countryId != null) {
            for (Country country : banedCountryList) {
                if (TextUtils.isEmpty(country.country_id) || !country.country_id.equalsIgnoreCase(countryId))
                    continue;
                defaultSelectCountry();
                break;
            }
        }
    }

    /**
     * Reads every entry with no separator handling and no phone code, and stores the result as the
     * hidden list in AppConfigUtil whatever JSON was passed in.
     */
    public Object onlyParseCountryInfo(String strResult) {
        try {
            JSONObject rsp = new JSONObject(strResult);
            JSONArray jsonArray = rsp.optJSONArray("countries");
            ArrayList<Country> countries = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                Country country = new Country();
                country.country_id = object.optString("country_id");
                country.country_name = object.optString("country_name");
                country.country_title = object.optString("country_title");
                country.country_iso_code_2 = object.optString("country_iso_code_2");
                country.country_iso_code_3 = object.optString("country_iso_code_3");
                countries.add(country);
            }
            AppConfigUtil.getInstance().setmBanedCountryList(countries);
            return countries;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks for an exact id match among the visible, post-separator countries and saves only its
     * ISO-3 code. An empty code, no match, or a failed parse leaves the preference untouched.
     */
    public void recoverIsoCode3(String countryId) {
        if (TextUtils.isEmpty(countryId)) {
            return;
        }
        ArrayList<Country> countries = (ArrayList<Country>) parseCountryInfo(this.loadCountryList());
        if (countries == null || countries.isEmpty()) {
            return;
        }
        for (Country country : countries) {
            if (TextUtils.equals(countryId, country.country_id)) {
                final String isoCode3 = country.country_iso_code_3;
                if (!TextUtils.isEmpty(isoCode3)) {
                    FileUtil.saveString("pref_country_code3", isoCode3);
                }
                return;
            }
        }
    }

    public void setCountry() {
        // The device locale's region code is used here; it can be empty, in which case nothing
        // matches.
        String countryStr = Locale.getDefault().getCountry();
        if (countryStr.equalsIgnoreCase("CN"))
            countryStr = "US";
        // The ISO-2 code is compared ignoring case, and the first match writes all four keys. The
        // fallback is written only when no country id has been saved before, so an earlier choice
        // survives a failed lookup.
        ArrayList<Country> countries = (ArrayList<Country>) parseCountryInfo(this.loadCountryList());
        if (countries != null) {
            for (Country country : countries) {
                if (TextUtils.isEmpty(country.country_iso_code_2) ||
                        !country.country_iso_code_2.equalsIgnoreCase(countryStr))
                    continue;
                FileUtil.saveString("pref_country", country.country_id);
                FileUtil.saveString("pref_country_name", country.country_name);
                FileUtil.saveString("pref_country_code3", country.country_iso_code_3);
                FileUtil.saveString("pref_country_code2", country.country_iso_code_2);
                return;
            }
        }
        if (TextUtils.isEmpty(FileUtil.loadString("pref_country")))
            defaultSelectCountry();
    }

    /**
     * Only checks whether id exists in the visible list and never saves it; the fallback is
     * written only when the id is absent.
     */
    public void setCountryById(String id) {
        List<Country> countryList = (List<Country>) this.parseCountryInfo(loadCountryList());
        Boolean found = false;

        for (Country country : countryList) {
            if (country.country_id.equals(id)) {
                found = true;
                break;
            }
        }

        if (!found) {
            defaultSelectCountry();
        }
    }


    /**
     * Refreshes both ISO codes from the saved country id; an empty saved id, or one not in the
     * list, changes nothing.
     */
    public void setCountryCode() {
        List<Country> countries = (List<Country>) parseCountryInfo(this.loadCountryList());
        String countryId = FileUtil.loadString("pref_country");
        if (!TextUtils.isEmpty(countryId)) {
            for (Country country : countries) {
                if (TextUtils.isEmpty(country.country_id) || !country.country_id.equalsIgnoreCase(countryId))
                    continue;
                FileUtil.saveString("pref_country_code3", country.country_iso_code_3);
                FileUtil.saveString("pref_country_code2", country.country_iso_code_2);
                break;
            }
        }
    }

    /**
     * Called only for the AppConfigUtil side effects of parsing; the returned list is discarded.
     */
    public void setCountryMap() {
        parseCountryInfo(this.loadCountryList());
    }

    /**
     * Parses the given JSON instead of the raw resource, but the hidden list still comes from the
     * resource.
     */
    public void setCountryMap(String data) {
        parseCountryInfo(data);
    }

}
