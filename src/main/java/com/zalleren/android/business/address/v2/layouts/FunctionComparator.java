/*
 * Comparator that delegates to one of two static comparison routines, passing its stored Kotlin
 * Function2: kind 0 selects comparePrimary and any other value compareSecondary. The order it
 * produces therefore depends entirely on those routines and the supplied function.
 */
package com.zalleren.android.business.address.v2.layouts;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final int kind;
    public final Function2 function;

    public FunctionComparator(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return AddAddressLayout$onAutoCompleteItemClick$1.comparePrimary(this.function, first, second);
            default:
                return AddAddressLayout$onAutoCompleteItemClick$1.compareSecondary(this.function, first, second);
        }
    }
}
