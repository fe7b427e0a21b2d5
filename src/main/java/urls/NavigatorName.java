package urls;

public final class NavigatorName {
  /**
   * toLowerCase() uses the default locale; this literal has no locale-sensitive letters.
   */
  public static final String navigatorKey = "Navigator".toLowerCase();

  static {
    // Reads LegalUrls so that it is initialized together with this class.
    String termsUrl = LegalUrls.termsUrl;
  }
}
