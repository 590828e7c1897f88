// Stand-in for the Facebook SDK's com.facebook.share.model.ShareContent: what a share shows.
package com.facebook.share.model;

public abstract class ShareContent {
}
