/*
 * Maps a Key to the hex form of a message digest that the key fills through updateDiskCacheKey.
 * Results are memoized in an LruCache limited to 1000 and guarded by locking on it. Digests come
 * from a thread-safe pool sized 10, so concurrent callers need not share one.
 */
package com.bumptech.glide.load.engine.b;

import android.support.v4.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public class SafeKeyGenerator {
  private final LruCache<Key, String> loadIdToSafeHash = new LruCache<>(1000L);
  private final Pools.Pool<PoolableDigest> digestPool =
      FactoryPools.threadSafe(10,
          new DigestFactory());

  public String getSafeKey(Key key) {
    String safeKey;
    // The lock covers only the lookup and the store, so hashing runs unlocked and two threads
    // missing on the same key may each compute it; storing again after a hit also marks the key as
    // recently used.
    synchronized (loadIdToSafeHash) {
      safeKey = loadIdToSafeHash.get(key);
    }
    if (safeKey == null) {
      safeKey = calculateHash(key);
    }

    synchronized (loadIdToSafeHash) {
      loadIdToSafeHash.put(key, safeKey);
    }

    return safeKey;
  }

  private String calculateHash(Key key) {
    PoolableDigest poolableDigest = Preconditions.checkNotNull(digestPool.acquire());
    try {
      key.updateDiskCacheKey(poolableDigest.messageDigest);
      // digest() resets the MessageDigest, so the instance goes back to the pool ready for the
      // next key; the finally block returns it even if hashing throws.
      return Util.sha256BytesToHex(poolableDigest.messageDigest.digest());
    } finally {
      digestPool.release(poolableDigest);
    }
  }

  static final class PoolableDigest implements FactoryPools.Poolable {
    private final StateVerifier stateVerifier = StateVerifier.newInstance();
    final MessageDigest messageDigest;

    PoolableDigest(MessageDigest messageDigest) {
      this.messageDigest = messageDigest;
    }

    @Override
    public StateVerifier getVerifier() {
      return stateVerifier;
    }
  }
}
