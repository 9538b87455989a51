package com.google.zxing.bb;

import java.util.Hashtable;

/**
 * Implementations of this interface can decode an image of a barcode in some format into
 * the String it encodes. The decoder may optionally receive hints from the caller which may help
 * it decode the barcode in the image.
 *
 */
public interface Reader {

  /**
   * @return the decoded String, never null
   *
   * @throws ReaderException if the barcode image does not contain a barcode at all, or there is
   * too much error to correct (at last for error-correcting barcode formats)
   */
  Result decode(MonochromeBitmapSource image) throws ReaderException;

  /**
   * @param hints passes additional information about the barcode being decoded to
   * the decoder. Decoders may or may not change their behavior based on these hints.
   *
   * @return the decoded String, never null
   *
   * @throws ReaderException if the barcode image does not contain a barcode at all, or there is
   * too much error to correct (at last for error-correcting barcode formats)
   */
  Result decode(MonochromeBitmapSource image, Hashtable hints) throws ReaderException;
}
