/*
 * Contract for encoding a string into a barcode image of a chosen format, returned as a
 * ByteMatrix. Both overloads take a preferred pixel width and height. The second also takes a
 * Hashtable of hints, keyed by EncodeHintType constants such as ERROR_CORRECTION, while the first
 * uses default settings.
 */
package com.google.zxing.bb;

import com.google.zxing.bb.common.ByteMatrix;

import java.util.Hashtable;

public interface Writer {

  /**
   * Encode a barcode using the default settings.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param width The preferred width in pixels
   * @param height The preferred height in pixels
   * @return {@link ByteMatrix} representing encoded barcode image
   * @throws WriterException
   */
  public ByteMatrix encode(String contents,
                           BarcodeFormat format,
                           int width,
                           int height)
      throws WriterException;

  /**
   * @param hints additional parameters to encode with
   * @return {@link ByteMatrix} representing encoded barcode image
   * @throws WriterException if contents cannot be encoded in a format
   */
  public ByteMatrix encode(String contents,
                           BarcodeFormat format,
                           int width,
                           int height,
                           Hashtable hints)
      throws WriterException;
}
