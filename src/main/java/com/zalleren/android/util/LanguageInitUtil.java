package com.zalleren.android.util;

import com.zalleren.android.R;
import com.zalleren.android.model.Language;
import com.zalleren.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The languages the app knows, loaded from the bundled res/raw/language_list.json.
 */
public class LanguageInitUtil extends ResourceInitUtil {
    private static final LanguageInitUtil INSTANCE = new LanguageInitUtil();

    public static LanguageInitUtil getInstance() {
        return INSTANCE;
    }

    /** The bundled languages in file order; an empty list when the file can't be parsed. */
    public List<Language> loadLanguageList() {
        ArrayList<Language> languages = new ArrayList<>();
        try {
            String json = loadListFile(AppUtil.getAppContext().getResources().openRawResource(R.raw.language_list));
            JSONArray array = new JSONObject(json).getJSONArray("languages");
            for (int i = 0; i < array.length(); i++) {
                languages.add(GsonUtils.getGsonInstance().fromJson(array.get(i).toString(), Language.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return languages;
    }
}
