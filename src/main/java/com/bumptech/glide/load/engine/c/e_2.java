package com.bumptech.glide.load.engine.c;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Rethrows any throwable wrapped in a RuntimeException; a null throwable is ignored.
 */
final class e_2 implements GlideExecutor.UncaughtThrowableStrategy {
  @Override
  public void handle(Throwable throwable) {
    if (throwable != null) {
      throw new RuntimeException("Request threw uncaught throwable", throwable);
    }
  }
}
