/** Stand-in for Matisse's ImageEngine (not served by any registry): how the picker loads thumbnails. */
package com.zhihu.matisse.engine;

/**
 * Declares no methods, unlike Matisse's, which declares the image-loading calls.
 */
public interface ImageEngine {
}
