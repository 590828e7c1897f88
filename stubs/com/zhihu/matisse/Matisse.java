// Stand-in for Matisse's com.zhihu.matisse.Matisse: starts the configuration of a picture pick.
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {
    private Matisse() {
    }

    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    /** A new configuration, replacing the previous one, that picks the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mimeTypes);
    }
}
