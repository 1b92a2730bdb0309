package com.zenritro.name.pic;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
