/*
 * Classifies the current connection as Wi-Fi, a mobile generation, unknown or none. getNetworkType
 * checks the active network through ConnectivityManager and settles NONE and WIFI itself. It
 * passes every other connected case to getMobileType, which reads the radio type from
 * TelephonyManager and maps it through formatMobileType.
 */
package com.zalleren.android.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

object NetworkUtil {

    /**
     * TYPE_UNKNOWN covers unlisted radio codes and failed lookups, while TYPE_NONE means no usable
     * connection or no telephony service.
     */
    enum class NetStateEnum(val intro: String) {
        TYPE_WIFI("WIFI"),
        TYPE_2G("2G"),
        TYPE_3G("3G"),
        TYPE_4G("4G"),
        TYPE_5G("5G"),
        TYPE_UNKNOWN("UNKNOWN"),
        TYPE_NONE("NONE")
    }

    /**
     * Groups raw TelephonyManager network-type codes into generations; any code not listed,
     * including the unknown type, falls to TYPE_UNKNOWN.
     */
    private fun formatMobileType(mobileType: Int): NetStateEnum {
        return when (mobileType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,//7
            TelephonyManager.NETWORK_TYPE_GPRS,//1
            TelephonyManager.NETWORK_TYPE_EDGE,//2
            TelephonyManager.NETWORK_TYPE_CDMA,//4
            TelephonyManager.NETWORK_TYPE_IDEN -> //11
                NetStateEnum.TYPE_2G
            TelephonyManager.NETWORK_TYPE_HSDPA,//8
            TelephonyManager.NETWORK_TYPE_HSPAP,//15
            TelephonyManager.NETWORK_TYPE_UMTS,//3
            TelephonyManager.NETWORK_TYPE_EVDO_0,//5
            TelephonyManager.NETWORK_TYPE_EVDO_A,//6
            TelephonyManager.NETWORK_TYPE_HSUPA,//9
            TelephonyManager.NETWORK_TYPE_HSPA,//10
            TelephonyManager.NETWORK_TYPE_EVDO_B,//12
            TelephonyManager.NETWORK_TYPE_EHRPD -> //14
                NetStateEnum.TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE,//13
            19 -> //LTE_CA
                NetStateEnum.TYPE_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetStateEnum.TYPE_5G
            else -> NetStateEnum.TYPE_UNKNOWN
        }
    }

    fun getMobileType(context: Context): NetStateEnum {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return NetStateEnum.TYPE_NONE
        // API 24 and above read dataNetworkType, the type of the data connection; older releases
        // fall back to networkType.
        val mobileType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            telephonyManager.dataNetworkType
        } else {
            telephonyManager.networkType
        }
        return formatMobileType(mobileType)
    }

    fun getNetworkType(context: Context): NetStateEnum {
        try {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                val nc = connManager.getNetworkCapabilities(connManager.activeNetwork)
                val isNet = nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                // A null capability set, meaning no active network, or one without the internet
                // capability counts as no connection.
                if (nc == null || isNet != true) {
                    return NetStateEnum.TYPE_NONE
                }
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NetStateEnum.TYPE_WIFI
                }
            } else {
                val netInfo = connManager.activeNetworkInfo ?: return NetStateEnum.TYPE_NONE
                if(netInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return NetStateEnum.TYPE_WIFI
                }
            }
            // Every connected network that is not Wi-Fi reaches here on both API branches.
            return getMobileType(context)
        } catch (e: Exception) {
            return NetStateEnum.TYPE_UNKNOWN
        }
    }

}
