/** Stand-in for Matisse's GlideEngine (not served by any registry). */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads nothing here; Matisse's GlideEngine loads images through Glide.
 */
public class GlideEngine implements ImageEngine {
}
