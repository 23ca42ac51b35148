// Stand-in for ethanhua Skeleton's SkeletonScreen: a skeleton that can be hidden.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void hide();
}
