/*
 * Turns JSON text into model objects through the shared Gson instance. The plain variants parse a
 * bare value or array. The fromJSON variants first read the text as a JSON-RPC envelope (jsonrpc,
 * result, error) and convert only its result member. Array parsing first reads a list of raw
 * JsonElements and then converts each element to the requested class.
 */
package com.zalleren;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zalleren.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseModule<T> {

    /**
     * Gson fills these fields by reflection, so the private constructor does not stop
     * deserialization.
     */
    public static class RpcModule {
        private JsonElement error;
        private String jsonrpc;
        private JsonElement result;

        private RpcModule() {
        }

        public static JsonElement extractResult(RpcModule rpc) {
            return rpc.result;
        }

        public JsonElement getError() {
            return this.error;
        }

        public JsonElement getResult() {
            return this.result;
        }

        public void setError(JsonElement error) {
            this.error = error;
        }

        public void setResult(JsonElement result) {
            this.result = result;
        }
    }

    /**
     * TypeToken keeps the element type at runtime, so Gson yields JsonElements that can each be
     * converted to classOfT. A Class<T> alone cannot express ArrayList<T>.
     */
    private static final Type listType = new TypeToken<ArrayList<JsonElement>>() {
    }.getType();

    /**
     * A null element makes Gson return null rather than throw.
     */
    public static <T> T doFromJSON(JsonElement result, Class<T> classOfT) {
        return GsonUtils.getGsonInstance().fromJson(result, classOfT);
    }

    /**
     * Example: "[{..},{..}]" gives two JsonElements, which become two T objects in the same order.
     */
    public static <T> ArrayList<T> doFromJSONArray(String result, Class<T> classOfT) {
        Gson mGson = GsonUtils.getGsonInstance();
        ArrayList<JsonElement> jsonElements = (ArrayList) mGson.fromJson(result, listType);
        ArrayList<T> models = new ArrayList<>();
        Iterator<JsonElement> iterator = jsonElements.iterator();
        while (iterator.hasNext()) {
            models.add(doFromJSON(iterator.next(), classOfT));
        }
        return models;
    }

    /**
     * Only the result member is read. If the envelope has no result, Gson receives null and
     * returns null.
     */
    public static <T> T fromJSON(String json, Class<T> classOfT) {
        Gson mGson = GsonUtils.getGsonInstance();
        RpcModule rpc = mGson.fromJson(json, RpcModule.class);
        JsonElement result = RpcModule.extractResult(rpc);
        return mGson.fromJson(result, classOfT);
    }

    /**
     * Same element-by-element conversion as doFromJSONArray, but applied to the envelope's result
     * member instead of the whole text.
     */
    public static <T> ArrayList<T> fromJSONArray(String callback, Class<T> classOfT) {
        Gson mGson = GsonUtils.getGsonInstance();
        RpcModule rpc = mGson.fromJson(callback, RpcModule.class);
        JsonElement result = RpcModule.extractResult(rpc);
        ArrayList<JsonElement> jsonElements = (ArrayList) mGson.fromJson(result, listType);
        ArrayList<T> models = new ArrayList<>();
        Iterator<JsonElement> iterator = jsonElements.iterator();
        while (iterator.hasNext()) {
            models.add(doFromJSON(iterator.next(), classOfT));
        }
        return models;
    }

    public static <T> T doFromJSON(String result, Class<T> classOfT) {
        return GsonUtils.getGsonInstance().fromJson(result, classOfT);
    }
}
