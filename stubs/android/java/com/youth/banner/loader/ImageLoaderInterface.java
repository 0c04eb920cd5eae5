// Stand-in for Youth Banner 1.x (com.youth.banner), which no registry serves: only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
