/*
 * Typesafe constants naming black-point estimation strategies; the private constructor allows only
 * these two, compared by identity.
 */
package com.google.zxing.bb;

public final class BlackPointEstimationMethod {

  public static final BlackPointEstimationMethod ROW_SAMPLING = new BlackPointEstimationMethod();
  public static final BlackPointEstimationMethod TWO_D_SAMPLING = new BlackPointEstimationMethod();

  private BlackPointEstimationMethod() {
  }

}
