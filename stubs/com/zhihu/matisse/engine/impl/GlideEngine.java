// Stand-in for Matisse's com.zhihu.matisse.engine.impl.GlideEngine: the Glide thumbnail engine
// (see ImageEngine: the system picker draws its own thumbnails).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
