package com.prisanex.hai.christmas2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
