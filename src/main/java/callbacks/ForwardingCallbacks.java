/*
 * Turns an AppsFlyer deep-link result into one call to MatrixApplication.handleOneLinkUri, passing
 * the media source and deferred flag along. The listener keeps the application as an untyped
 * target and casts it on each callback. A non-empty deep-link value is passed on as it is. Without
 * one, a non-empty af_ddl parameter is URL-decoded and passed on, but only for a deferred link. A
 * result with no deep link does nothing.
 */
package callbacks;

import app.framework.common.MatrixApplication;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

// AppsFlyer's deep-link callback for MatrixApplication, moved out of the shrinker-merged
// app.framework.common.ForwardingCallbacks so that the application compiles without the screens
// that class also serves.
public final class ForwardingCallbacks implements DeepLinkListener {
   /**
    * The application that receives the link.
    */
   public final Object target;

   public ForwardingCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public final void onDeepLinking(DeepLinkResult result) {
      // The cast throws ClassCastException if the constructor was given anything other than a
      // MatrixApplication.
      MatrixApplication application = (MatrixApplication)this.target;
      int defaultIndex = MatrixApplication.DEFAULT_INDEX;
      // These Kotlin checks throw before anything is read when the application or result is null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
      DeepLink deepLink = result.getDeepLink();
      if (deepLink != null) {
         String afDdl = deepLink.getStringValue("af_ddl");
         String mediaSource = "";
         if (afDdl == null) {
            afDdl = "";
         }

         Boolean deferred = deepLink.isDeferred();
         // A missing deferred flag counts as a direct link, so af_ddl alone is then ignored.
         if (deferred == null) {
            deferred = Boolean.FALSE;
         }

         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deferred, "isDeferred ?: false");
         boolean isDeferred = deferred.booleanValue();
         String deepLinkValue = deepLink.getDeepLinkValue();
         if (deepLinkValue == null) {
            deepLinkValue = "";
         }

         String source = deepLink.getMediaSource();
         if (source != null) {
            mediaSource = source;
         }

         deepLink.getMediaSource();
         boolean hasDeepLinkValue;
         // Missing and empty values have both become an empty string, so length alone decides
         // which link is used.
         if (deepLinkValue.length() > 0) {
            hasDeepLinkValue = true;
         } else {
            hasDeepLinkValue = false;
         }

         if (hasDeepLinkValue) {
            application.handleOneLinkUri(deepLinkValue, mediaSource, isDeferred);
         } else {
            boolean hasAfDdl;
            if (afDdl.length() > 0) {
               hasAfDdl = true;
            } else {
               hasAfDdl = false;
            }

            // Example: no deep-link value, af_ddl "a%2Fb" and deferred true sends "a/b"; the same
            // af_ddl on a non-deferred link sends nothing.
            if (hasAfDdl && isDeferred) {
               String decoded;
               try {
                  // Every Java platform must support UTF-8, so this exception is not expected
                  // here.
                  decoded = URLDecoder.decode(afDdl, "UTF-8");
               } catch (UnsupportedEncodingException e) {
                  throw new IllegalStateException(e);
               }
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decoded, "decode(afDdl, \"UTF-8\")");
               // The link is reported as deferred because this branch runs only for deferred
               // results.
               application.handleOneLinkUri(decoded, mediaSource, true);
            }
         }
      }

   }
}
