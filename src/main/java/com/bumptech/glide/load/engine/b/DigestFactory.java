/*
 * Supplies a new SHA-256 MessageDigest, wrapped in SafeKeyGenerator.PoolableDigest, on each create
 * call made by a FactoryPools pool.
 */
package com.bumptech.glide.load.engine.b;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the SHA-256 digests that SafeKeyGenerator's pool hands out.
 */
final class DigestFactory implements FactoryPools.Factory<SafeKeyGenerator.PoolableDigest> {
  @Override
  public SafeKeyGenerator.PoolableDigest create() {
    try {
      return new SafeKeyGenerator.PoolableDigest(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-256, so its absence is treated as unrecoverable and
      // rethrown unchecked, since create declares no checked exception.
      throw new RuntimeException(e);
    }
  }
}
