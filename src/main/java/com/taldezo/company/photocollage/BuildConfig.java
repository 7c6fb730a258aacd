package com.taldezo.company.photocollage;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
