/*
 * Typesafe keys for metadata attached to a decode result, compared by identity; the private
 * constructor prevents other instances.
 */
package com.google.zxing.bb;

public final class ResultMetadataType {

  public static final ResultMetadataType OTHER = new ResultMetadataType();
  public static final ResultMetadataType ORIENTATION = new ResultMetadataType();
  public static final ResultMetadataType BYTE_SEGMENTS = new ResultMetadataType();

  private ResultMetadataType() {
  }

}
