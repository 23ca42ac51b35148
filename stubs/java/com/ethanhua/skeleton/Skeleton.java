// Stand-in for ethanhua Skeleton (com.ethanhua:skeleton): entry point binding a skeleton to a view.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
