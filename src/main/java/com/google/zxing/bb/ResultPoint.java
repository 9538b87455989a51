/*
 * A located point in image coordinates, read as floating-point x and y.
 */
package com.google.zxing.bb;

public interface ResultPoint {
  public float getX();
  public float getY();
}
