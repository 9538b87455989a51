/*
 * Contract for a black-and-white image that can be read pixel by pixel or as whole rows and
 * columns packed into a BitArray. Callers choose a black-point estimation strategy by passing a
 * BlackPointEstimationMethod constant. rotateCounterClockwise is paired with isRotateSupported,
 * which callers check first.
 */
package com.google.zxing.bb;

import com.google.zxing.bb.common.BitArray;

/**
 * <p>A monochrome bitmap image with methods to determine whether or not a given
 * point is set (black) or not.</p>
 *
 */
public interface MonochromeBitmapSource {

  int getWidth();

  int getHeight();

  boolean isBlack(int x, int y);

  BitArray getBlackRow(int y, BitArray row, int startX, int width);

  BitArray getBlackColumn(int x, BitArray column, int starty, int height);

  void estimateBlackPoint(BlackPointEstimationMethod method, int argument) throws ReaderException;

  BlackPointEstimationMethod getLastEstimationMethod();

  /** Indicates if the rotate operation is supported. */
  boolean isRotateSupported();

  /** Returns a rotated instance of this bitmap image. */
  MonochromeBitmapSource rotateCounterClockwise();

}
