package com.zalleren.android.common.router.config

/**
 * Where a jump handed to LitbRouter comes from: a web page's own redirect (H5_REDIRECT) stays in
 * its web view when no screen of the app takes the link.
 */
enum class RouterJumpFromEnum {
    DEFAULT,
    H5_REDIRECT
}
