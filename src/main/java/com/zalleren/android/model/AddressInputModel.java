package com.zalleren.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * One field of an address form: its value, whether it must be filled, its placeholders (texts or
 * string resource names; the second one shown when userHolder2 is set) and its checks.
 */
public class AddressInputModel implements Serializable {
    public String value;
    public boolean must;
    public String placeholder;
    public String placeholderRes;
    public boolean userHolder2;
    public String placeholder2;
    public String placeholder2Res;
    public List<ValidateRules> validateRules;

    /** A check of the field (e.g. type "notEmpty") and the message shown when it fails. */
    public static class ValidateRules implements Serializable {
        public String type;
        public String errorMessage;
        public String errorMessageRes;
    }
}
