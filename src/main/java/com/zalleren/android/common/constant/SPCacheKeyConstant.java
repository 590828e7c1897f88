/*
 * Defines the string keys under which three environment or host index values are cached.
 */
package com.zalleren.android.common.constant;

public class SPCacheKeyConstant {
    public static final String GRPC_ENVIRONMENT_INDEX = "grpcEnvironmentIndexKey";
    public static final String JUPITER_HOST_INDEX = "jupiterHostIndexKey";
    public static final String ZEUS_ENVIRONMENT_INDEX = "zeusEnvironmentIndexKey";
}
