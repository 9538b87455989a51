/*
 * Decoding failures are all signalled with the one shared instance from getInstance, so failures
 * cannot be told apart by identity or by message.
 */
package com.google.zxing.bb;

/**
 * The general exception class throw when something goes wrong
 * during decoding of a barcode. This includes, but is not limited to,
 * failing checksums / error correction algorithms, being unable to locate
 * finder timing patterns, and so on.
 *
 */
public final class ReaderException extends Exception {
  // (This class intentionally does not extend RuntimeException!)

  private static final ReaderException instance = new ReaderException();

  private ReaderException() {
    // do nothing
  }

  public static ReaderException getInstance() {
    return instance;
  }

  /**
   * Skips the stack walk, so the shared instance carries no stack trace and is cheap to throw.
   */
  public Throwable fillInStackTrace() {
    return null;
  }
}
