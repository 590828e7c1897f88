/*
 * Fetches the server's language list and keeps only the languages that are also known locally.
 * get() sends the request through HttpManager. parseSuccessResult then matches each server entry
 * against LanguageInitUtil's list, and it refreshes the stored display name of the language saved
 * under pref_language.
 */
package com.zalleren.android.request.system;

import com.zalleren.android.model.Language;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LanguageInitUtil;
import com.zalleren.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageRequest extends VelaJsonObjectRequest {

    public LanguageRequest(RequestResultListener listener) {
        super(RequestType.TYPE_SYS_LANGUAGES_GET, listener);
        setSid();
    }

    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        ArrayList<Language> data = new ArrayList<>();
        try {
            JSONArray jsonArray = ((JSONObject) result).optJSONArray("languages");
            // A reply without a languages array yields null rather than an empty list, while an
            // empty array yields an empty list.
            if(jsonArray != null) {
                String language_code = FileUtil.loadString("pref_language");
                Language lang;
                ArrayList<Language> langs = (ArrayList<Language>)LanguageInitUtil.getInstance().loadLanguageList();
                // The output keeps server order and includes an entry only if its code exists
                // locally: server [en, fr, xx] against local [en, fr] returns [en, fr]. A code the
                // server repeats is added once per occurrence, because the inner loop breaks after
                // the first local match.
                for(int i=0;i<jsonArray.length();i++) {
                    lang = GsonUtils.getGsonInstance().fromJson(jsonArray.get(i).toString(), Language.class);
                    if(lang != null) {
                        for(int j=0;j<langs.size();j++) {
                            if(langs.get(j).language_code.equals(lang.language_code)) {
                                if(lang.language_code.equals(language_code))
                                    FileUtil.saveString("pref_language_show", lang.language_text);
                                data.add(lang);
                                break;
                            }
                        }
                    }
                }
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.languages.get";
    }
}
