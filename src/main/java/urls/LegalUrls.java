/*
 * Holds two page addresses, each formed by joining one shared base with its own path.
 */
package urls;

import kotlin.jvm.internal.Intrinsics;

public final class LegalUrls {
  public static final String termsUrl =
      Intrinsics.stringPlus("https://h5.readerapp.example/", "v1/h5/common/termsService.html");

  public static final String privacyUrl =
      Intrinsics.stringPlus("https://h5.readerapp.example/", "v1/h5/common/privacyAgreement.html");
}
