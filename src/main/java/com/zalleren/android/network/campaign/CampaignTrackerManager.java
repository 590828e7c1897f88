/*
 * Reads the device's advertising id and ad-tracking setting from Google Play services on a
 * background thread and keeps them in one static instance. Builder.build() creates the object,
 * which starts the fetch and stores itself as that instance; getInstance() returns null until
 * then. Until the fetch ends, adId holds AppUtil.getPhoneSign() and trackingState holds 0.
 */
package com.zalleren.android.network.campaign;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.zalleren.android.util.AppUtil;

import java.io.IOException;

public class CampaignTrackerManager {
    private static CampaignTrackerManager instance;

    private CampaignTrackerManager(Context mContext) {
        fetchAdInfo(mContext);
        // Because instance is static, each build() call replaces the previously stored instance.
        this.instance = this;
    }

    public static CampaignTrackerManager getInstance() {
        return instance;
    }

    /**
     * Field initialisers run before the constructor body, so this default is set before the thread
     * starts and cannot overwrite a fetched id. volatile makes the thread's writes visible to
     * callers.
     */
    public volatile String adId = AppUtil.getPhoneSign();
    public volatile int trackingState = 0;

    private void fetchAdInfo(final Context mContext) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext.getApplicationContext());
                    if (adInfo != null) {
                        adId = adInfo.getId();
                        // 1 means ad tracking is allowed and 0 means it is limited. On each caught
                        // failure the thread returns and both defaults remain.
                        trackingState = adInfo.isLimitAdTrackingEnabled() ? 0 : 1;
                    }
                } catch (GooglePlayServicesNotAvailableException e) {
                    return;
                } catch (GooglePlayServicesRepairableException e) {
                    return;
                } catch (IOException e) {
                    return;
                }
            }
        }.start();
    }

    public String getAdid() {
        return adId;
    }

    public static class Builder {
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CampaignTrackerManager build() {
            return new CampaignTrackerManager(context);
        }
    }
}
