package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A language of the shop: its code and the name shown for it.
 */
public class Language implements Serializable {
    public String language_code;
    public String language_text;
}
