// Stand-in for Matisse's com.zhihu.matisse.engine.ImageEngine: draws the picker's thumbnails. The
// stand-in picker is the system's, which draws its own, so nothing is asked of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
