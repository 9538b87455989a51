/*
 * Checked exception for encoding failures from a Writer; it can carry a detail message, which is
 * handed to the Exception constructor.
 */
package com.google.zxing.bb;

/**
 * A base class which covers the range of exceptions which may occur during the encoding of a
 * barcode using the Writer framework.
 *
 */
public final class WriterException extends Exception {

  /**
   * Constructs a WriterException.
   */
  public WriterException() {
  }

  /**
   * Constructs a WriterException with a message.
   *
   * @param message the exception detail message.
   */
  public WriterException(String message) {
    super(message);
  }
}
