package app.printer.codes;

/**
 * Fixed byte sequences: empty, "OK" and "NG"
 */
public final class ResponseCodes {

  /**
   * Empty byte sequence
   */
  public final static byte[] EMPTY_BYTES = {};

  /**
   * "OK"
   */
  public final static byte[] RESPONSE_CODE_A = {0x4F, 0x4B};

  /**
   * "NG"
   */
  public final static byte[] RESPONSE_CODE_B = {0x4E, 0x47};

}
