package com.google.android.gms.internal.ads;

/** Stand-in (mobile-ads SDK, not served here): the kinds of method a protocol-buffer message answers through Y, in its ordinal order. */
public enum c45 {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
