/*
 * Fetches this device's public IP address as plain text from the ipify service and returns an
 * empty string on any failure.
 */
package com.zalleren.android.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class Ipify {
    private Ipify() {}

    public static String getPublicIp() throws IOException {
        return getPublicIp(false);
    }

    /**
     * Returns the first line of the response body. If the body is empty, readLine gives null, and
     * that null is returned. The no-argument form uses plain http.
     */
    public static String getPublicIp(boolean secure) {
        String returnString = "";
        try {
            // Get public ip address with ipify!
            URL url = secure ? new URL("https://api.ipify.org")
                    : new URL("http://api.ipify.org");
            URLConnection urlConnection = url.openConnection();
            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            try {
                returnString = br.readLine();
            } finally {
                br.close();
            }
        } catch (Exception e) {
            returnString = "";
        }
        return returnString;
    }
}
