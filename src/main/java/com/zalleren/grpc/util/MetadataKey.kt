package com.zalleren.grpc.util

import io.grpc.Metadata

/** The ASCII header key of a gRPC call's metadata. */
fun metadataKey(name: String): Metadata.Key<String> = Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER)
