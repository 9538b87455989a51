/*
 * Typesafe keys for the hints table passed to a Writer; the private constructor means only the
 * declared constants exist.
 */
package com.google.zxing.bb;

/**
 * These are a set of hints that you may pass to Writers to specify their behavior.
 */
public final class EncodeHintType {

  /**
   * Specifies what degree of error correction to use, for example in QR Codes.
   */
  public static final EncodeHintType ERROR_CORRECTION = new EncodeHintType();

  private EncodeHintType() {

  }
}
