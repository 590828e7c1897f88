// Stand-in for the Facebook SDK's com.facebook.share.widget.ShareButton: without Facebook's share
// dialog, a click offers the content to the system's share sheet (a link as text, a picture
// through the media store).
package com.facebook.share.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

/**
 * Unlike the SDK button, only the first photo is offered, and empty or missing content opens
 * nothing.
 */
public class ShareButton extends Button {
    private ShareContent shareContent;

    public ShareButton(Context context) {
        this(context, null);
    }

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Share");
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        Intent send = new Intent(Intent.ACTION_SEND);
        if (shareContent instanceof ShareLinkContent) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, String.valueOf(((ShareLinkContent) shareContent).getContentUrl()));
        } else if (shareContent instanceof SharePhotoContent && !((SharePhotoContent) shareContent).getPhotos().isEmpty()) {
            // The picture is first saved to the gallery; if that fails, nothing opens.
            String saved = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                    ((SharePhotoContent) shareContent).getPhotos().get(0).getBitmap(), "share", null);
            if (saved == null) {
                return handled;
            }
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
        } else {
            return handled;
        }
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
        return true;
    }
}
