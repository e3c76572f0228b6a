/*
 * Wraps any non-null throwable in a RuntimeException and throws it; null is ignored.
 */
package com.bumptech.glide.load.engine.executor;

final class ThrowStrategy implements GlideExecutor.UncaughtThrowableStrategy {
  @Override
  public void handle(Throwable throwable) {
    if (throwable != null) {
      throw new RuntimeException("Request threw uncaught throwable", throwable);
    }
  }
}
