// Stand-in for youth Banner 1.4.x loader.ImageLoader, with the View-typed displayImage the project's loader overrides.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public abstract class ImageLoader {

    /** Loads path into imageView (the Banner passes an ImageView). */
    public abstract void displayImage(Context context, Object path, View imageView);
}
