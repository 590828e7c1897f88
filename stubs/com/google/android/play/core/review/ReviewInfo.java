// Stand-in for Play Core's com.google.android.play.core.review.ReviewInfo: a granted review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
