package com.zalleren.android.model;

/**
 * Marks the item types that the waterfall lists show.
 */
public interface IType {
}
