package com.zalleren.android.business.address.v2.layouts;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Comparator whose kind selects which of two compare helpers is applied, each given the same
 * function.
 */
public final class FunctionComparator implements Comparator {
    public final int kind;
    public final Function2 function;

    public FunctionComparator(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Any kind other than 0 uses the secondary comparison.
        switch (this.kind) {
            case 0:
                return AddAddressLayout$onAutoCompleteItemClick$1.comparePrimary(this.function, obj, obj2);
            default:
                return AddAddressLayout$onAutoCompleteItemClick$1.compareSecondary(this.function, obj, obj2);
        }
    }
}
