package urls;

import app.framework.common.ui.bookdetail.JsonValueWriter;

public final class LegalUrls {
  /**
   * Both URLs share one host prefix and differ only in the page path.
   */
  public static final String termsUrl =
      JsonValueWriter.concat("https://h5.readerapp.example/", "v1/h5/common/termsService.html");

  public static final String privacyUrl =
      JsonValueWriter.concat("https://h5.readerapp.example/", "v1/h5/common/privacyAgreement.html");
}
