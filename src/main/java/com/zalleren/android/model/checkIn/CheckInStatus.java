package com.zalleren.android.model.checkIn;

import java.io.Serializable;

/**
 * Whether the user can check in today.
 */
public class CheckInStatus implements Serializable {
    public boolean canCheckIn;
}
