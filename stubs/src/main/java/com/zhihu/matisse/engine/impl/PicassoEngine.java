// Stand-in for Matisse's PicassoEngine (com.zhihu.matisse.engine.impl): names the image loader; the system picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

public class PicassoEngine {
}
