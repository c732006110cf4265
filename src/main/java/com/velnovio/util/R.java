package com.velnovio.util;

public final class R {
  private R() {}

  public static final class xml {
    public static final int util_code_provider_paths = 0x7f110002;
    private xml() {}
  }

  public static final class style {
    public static final int ActivityTranslucent = 0x7f0f0000;
    private style() {}
  }
}
