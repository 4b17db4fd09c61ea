/*
 * Unchecked exception that ImageCache.get hands to Analytics.recordException after removing stale
 * cache entries.
 */
package com.bramerel.baseutils.cache;

import androidx.annotation.Keep;

@Keep
class ImageCache$RecordItemCacheException extends RuntimeException {
  public ImageCache$RecordItemCacheException(String s) {
    super(s);
  }
}
