/*
 * Stores app settings as key/value pairs and handles a few file jobs: reading text and properties
 * from assets or disk, writing strings and properties to files, and choosing where a camera
 * capture image goes. Every settings call goes through getPreferences, which picks Android
 * SharedPreferences named "zalleren" or an MMKV store with the same ID depending on the static
 * flag mUseSharedPreferences, and apply and commit consult the same flag. Calls without a Context
 * use AppUtil.getAppContext(); when no context is available on the SharedPreferences backend, the
 * loaders return their default and the savers do nothing. createImageFile leaves the MediaStore
 * Uri it creates in the shared static uri field.
 */
package com.zalleren.android.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.zalleren.android.application.BoxApplication;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

public class FileUtil
{

    /**
     * Selects the storage backend for every settings call: true uses SharedPreferences, false uses
     * MMKV. The two stores are separate, so changing it at runtime hides values written under the
     * other setting from later reads.
     */
    public static boolean mUseSharedPreferences = true;
    /**
     * Set by createImageFile on Android R and later to the MediaStore row it inserts. It is left
     * unchanged on older versions, so it may still hold the Uri of an earlier capture. It is
     * shared by all callers, so two captures in flight overwrite each other's value.
     */
    public static Uri uri;

    public static final String AD_CHANNEL_ID = "AD_CHANNEL_ID";
    public static final String AD_CHANNEL_CLICK_ID = "AD_CHANNEL_CLICK_ID";
    public static final String ADMITAD_DEEP_LINK_TIME = "ADMITAD_DEEP_LINK_TIME";

    public static final String PRODUCT_SUPPORTINCH = "PRODUCT_SUPPORTINCH";

    /**
     * Asynchronous write used only by asyncSaveString. With the MMKV backend nothing is called
     * here, and the put on the MMKV editor is left to persist on its own.
     */
    private static void apply(SharedPreferences.Editor editor)
    {
        if (mUseSharedPreferences)
        {
            editor.apply();
        }
    }

    /**
     * Synchronous write whose result reports success. With the MMKV backend it returns true
     * without calling commit, so saveStringReturn then reports true.
     */
    @SuppressLint("ApplySharedPref")
    private static boolean commit(SharedPreferences.Editor editor)
    {
        if (mUseSharedPreferences)
        {
            return editor.commit();
        }
        return true;
    }

    public static void asyncSaveString(String key, String str)
    {
        SharedPreferences preferences = getPreferences();
        if (preferences != null)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, str);
            apply(editor);
        }
    }

    /**
     * Same effect as remove: deletes the key with a synchronous commit, and a missing key is a
     * no-op.
     */
    public static void clearValue(String key)
    {
        SharedPreferences preferences = getPreferences();
        if (preferences != null)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            commit(editor);
        }
    }

    /**
     * Builds the File a camera capture should be written to, but does not create the file itself.
     * On Android R and later the path is in the public Pictures directory, and a matching
     * MediaStore image row is inserted; its Uri goes into the static uri field for the caller to
     * hand to the camera. Earlier versions get a path under capture in the app's external files
     * directory. Any exception yields null.
     */
    public static File createImageFile(Context context, boolean isCrop) {
        try
        {
            // The timestamp has one-second resolution, so two calls within the same second with
            // the same isCrop produce the same name, such as IMG_<timestamp>.jpg or
            // IMG_<timestamp>_CROP.jpg.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName;
            if (isCrop)
            {
                imageFileName = "IMG_" + timeStamp + "_CROP.jpg";
            }
            else
            {
                imageFileName = "IMG_" + timeStamp + ".jpg";
            }
            File appRootPath = FileUtil.getAppRootDirPath();
            // The capture directory is created on every call, even on Android R and later, where
            // the returned path does not use it.
            File sumDir = new File(appRootPath + File.separator + "capture");
            if (!sumDir.exists())
            {
                sumDir.mkdirs();
            }

            File image;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageFileName);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // insert may return null, in which case uri becomes null while the File is still
                // returned.
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                image = new File(sumDir.getAbsolutePath() +File.separator + imageFileName);
            }

            return image;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Resolves the app-specific external files directory through the application singleton.
     * getExternalFilesDir can return null when shared storage is unavailable, and the dereference
     * then throws NullPointerException.
     */
    public static File getAppRootDirPath()
    {
        return BoxApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsoluteFile();

    }

    /**
     * Returns null only on the SharedPreferences backend when AppUtil has no context; the MMKV
     * backend ignores the context.
     */
    @Nullable
    public static SharedPreferences getPreferences() {
        Context context = AppUtil.getAppContext();
        if (context == null) {
            return null;
        }
        return getPreferences(context);
    }

    public static boolean hasValue(String key) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            return preferences.contains(key);
        }
        return false;
    }

    public static boolean loadBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * A missing key and an unavailable context both yield -1.
     */
    public static int loadInt(String key) {
        return loadInt(AppUtil.getAppContext(), key, -1);
    }

    /**
     * A missing key and a null store both yield 0.
     */
    public static long loadLong(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getLong(key, 0);
        }
        return 0;
    }

    /**
     * A missing key gives the empty string rather than null.
     */
    public static String loadString(String key) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            return preferences.getString(key, "");

        }
        return "";
    }

    /**
     * Appends an asset file's text to out one line at a time, ending each line with a newline. A
     * file without a trailing newline therefore gains one, and CRLF endings become LF. Only names
     * in the asset root listing are accepted, so a path into a subdirectory is rejected as not
     * found. Every exception is swallowed, and out then holds whatever was appended before the
     * failure.
     */
    public static void readAssetsFileToBuffer(StringBuffer out, String filePath)
    {
        AssetManager am = AppUtil.getAppContext().getResources().getAssets();
        InputStream instream = null;
        BufferedReader reader = null;
        try
        {
            List<String> names = Arrays.asList(am.list(""));
            if (names.contains(filePath) == false)
            {
                throw new FileNotFoundException("Unable to find properties file: " + filePath);
            }
            instream = am.open(filePath);

            reader = new BufferedReader(new InputStreamReader(instream));
            String line = reader.readLine();
            while (line != null)
            {
                out.append(line);
                out.append("\n");
                line = reader.readLine();
            }

        }
        catch (Exception e)
        {

        }
        finally
        {
            try
            {
                if (instream != null)
                {
                    instream.close();
                }
                if (reader != null)
                {
                    reader.close();
                }
            }
            catch (Exception ignore)
            {

            }
        }
    }

    /**
     * Returns the empty string for a missing or unreadable asset, because the buffer reader
     * reports no failure.
     */
    public static String readAssetsFileToString(String filePath)
    {
        StringBuffer sb = new StringBuffer();
        readAssetsFileToBuffer(sb, filePath);
        return sb.toString();
    }

    /**
     * Returns null when the file does not exist or cannot be read or parsed. Otherwise it returns
     * a Properties holding the entries, decoded the way Properties.load does for a byte stream, as
     * ISO 8859-1 with escapes.
     */
    public static Properties readFileProperties(String filePath)
    {
        Properties p = new Properties();
        FileInputStream fis = null;
        try
        {
            File file = new File(filePath);
            if (!file.exists())
            {
                return null;
            }
            fis = new FileInputStream(file);
            p.load(fis);
            fis.close();
            return p;
        }
        catch (Exception e)
        {

        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
            }
            catch (Exception ignore)
            {

            }
        }
        return null;
    }

    public static void remove(String key) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            commit(editor);
        }
    }

    /**
     * This save method, like every save method except asyncSaveString, commits synchronously on
     * the calling thread when SharedPreferences is the backend.
     */
    public static void saveBoolean(String key, boolean value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            commit(editor);
        }
    }

    public static void saveInt(String key, int value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            commit(editor);
        }
    }

    public static void saveLong(String key, long value) {
        saveLong(AppUtil.getAppContext(), key, value);
    }

    public static void saveString(String key, String str) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, str);
            commit(editor);
        }
    }

    /**
     * Returns false only when no store is available. Otherwise it returns the commit result, which
     * is always true on the MMKV backend.
     */
    public static boolean saveStringReturn(String key, String str) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, str);
            return commit(editor);
        }
        return false;
    }

    /**
     * Writes strValue's bytes in the platform default charset to dir/fileName, creating dir first
     * if needed, and either appends or truncates. Returns true only when the write and close
     * succeed. A null strValue or a directory that cannot be created makes the write or open
     * throw, and the result is false.
     */
    public static boolean writeFileBytes(String dir, String fileName, String strValue, boolean append)
    {
        FileOutputStream fos = null;
        try
        {
            File fileDir = new File(dir);
            if (!fileDir.exists())
            {
                fileDir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file, append);
            fos.write(strValue.getBytes());
            fos.flush();
            fos.close();
            return true;
        }
        catch (Exception e)
        {

        }
        finally
        {
            try
            {
                if (fos != null)
                {
                    fos.flush();
                    fos.close();
                }
            }
            catch (Exception ignore)
            {

            }
        }
        return false;
    }

    /**
     * Replaces the file at filePath with p in Properties.store format, using an empty header
     * comment. The old file is deleted before the new stream is opened. Returns true on success
     * and false on any exception.
     */
    public static boolean writeFileProperties(String filePath, Properties p)
    {
        FileOutputStream fos = null;
        try
        {
            File file = new File(filePath);
            if (file.exists())
            {
                file.delete();
            }
            fos = new FileOutputStream(file);
            p.store(fos, "");
            fos.flush();
            fos.close();
            return true;
        }
        catch (Exception e)
        {

        }
        finally
        {
            try
            {
                if (fos != null)
                {
                    fos.flush();
                    fos.close();
                }
            }
            catch (Exception ignore)
            {

            }
        }
        return false;
    }

    public static int loadInt(Context context, String key)
    {
        return loadInt(context, key, -1);
    }

    /**
     * Resolves the backing store. On SharedPreferences it is the private file zalleren if a
     * context exists, else null. On MMKV it is the instance with that ID, whatever the context.
     */
    @Nullable
    private static SharedPreferences getPreferences(Context context) {
        if (mUseSharedPreferences) {
            if (context != null) {
                return context.getSharedPreferences("zalleren", Context.MODE_PRIVATE);
            } else {
                return null;
            }
        } else {
            return MMKV.mmkvWithID("zalleren", Context.MODE_PRIVATE);
        }
    }

    public static boolean loadBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Base of the int loaders; the overloads without a default pass -1.
     */
    public static int loadInt(Context context, String key, int defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public static long loadLong(String key) {
        return loadLong(AppUtil.getAppContext(), key);
    }

    public static String loadString(String key, String defValue) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            return preferences.getString(key, defValue);
        }
        return defValue;
    }

    /**
     * Base of saveLong(String, long), which supplies the AppUtil context.
     */
    public static void saveLong(Context context, String key, long value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            commit(editor);
        }
    }

    public static String loadString(Context context, String key)
    {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null)
        {
            return preferences.getString(key, "");
        }
        return "";
    }


    public static void saveBoolean(Context context, String key, boolean value)
    {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            commit(editor);
        }
    }

    public static void saveInt(Context context, String key, int value)
    {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            commit(editor);
        }
    }

    public static void saveString(Context context,  String key, String str)
    {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, str);
            commit(editor);
        }
    }

}
