package app.framework.common;

import android.database.Cursor;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import api.ApiResponse;

import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.library.folder.FolderInfo;
import app.framework.common.ui.library.folder.MoveFolderDialog;
import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;

import auth.TokenApiClient;

import com.airbnb.epoxy.l0_2;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.ml.ModelManager;
import com.ficcaopop.com.R;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import fensatix.FensaTixHandler;

import download.DownloadTask;

import eventbus.AppEventBus;

import eventstore.EventStore;
import eventstore.GuardedTask;

import group.deny.app.analytics.SensorsAnalytics;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import mlmodel.ModelFiles;
import mlmodel.RuleFileCallback;
import mlmodel.Tensor;
import mlmodel.WeightModel;

import app.model.CostDetail;

import oauth.OAuthApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import sync.SyncGuard;

import token.StoredToken;

import transport.Encoding;

import util.UriUtils;

import elritix.io.component.widget.FlowLayout;

// Callback adapter that forwards each interface call to the captured target.
public final class ForwardingCallbacks implements DeepLinkListener, BaseQuickAdapter.OnItemChildClickListener,
      BaseQuickAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener, FlowLayout.OnChildClickListener,
      BaseQuickAdapter.RequestLoadMoreListener, DownloadTask.Callback, SyncGuard.CriticalSection,
      EventStore.Operation, TokenApiClient.TokenCall {
   /**
    * Each callback method casts target to its own type. A target of another type fails with
    * ClassCastException when that method is called.
    */
   public final Object target;

   public ForwardingCallbacks(Object target) {
      this.target = target;
   }

   @Override
   public final Object execute() {
      // Returns the guarded task's result unchanged.
      return ((GuardedTask)this.target).run();
   }

   @Override
   public final Object apply(Object value) {
      EventStore store = (EventStore)this.target;
      Cursor cursor = (Cursor)value;
      Encoding encoding = EventStore.ENCODING;
      Objects.requireNonNull(store);

      // Each row holds a count in column 0 and a source in column 1. Every row is recorded as
      // dropped with reason MESSAGE_TOO_OLD.
      while(cursor.moveToNext()) {
         int count = cursor.getInt(0);
         String source = cursor.getString(1);
         store.recordDroppedEvent(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, source);
      }

      return null;
   }

   @Override
   public final void onComplete(File file) {
      List handlers = (List)this.target;
      l0_2.j(handlers, "$slaves");
      l0_2.j(file, "file");
      WeightModel.Companion companion = WeightModel.Companion;
      boolean crashed = FensaTixHandler.isCrashed(ModelFiles.class);
      int index = 0;
      HashMap weights;
      // File layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
      parse: {
         if (!crashed) {
            try {
               InputStream input = new FileInputStream(file);
               // The whole file is read into memory, and available() is taken as its size.
               int available = input.available();
               DataInputStream dataInput = new DataInputStream(input);
               byte[] bytes = new byte[available];
               dataInput.readFully(bytes);
               dataInput.close();
               // A file shorter than 4 bytes leaves weights null.
               if (available >= 4) {
                  ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                  headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                  int headerLength = headerBuffer.getInt();
                  // Tensor data starts right after the header. For example, a header length of 20
                  // puts the first float at byte 24.
                  int offset = headerLength + 4;
                  if (available >= offset) {
                     String header = new String(bytes, 4, headerLength, kotlin.text.a_2.b);
                     JSONObject headerJson = new JSONObject(header);
                     JSONArray names = headerJson.names();
                     int nameCount = names.length();
                     String[] keys = new String[nameCount];
                     int lastName = nameCount - 1;
                     if (lastName >= 0) {
                        int nameIndex = 0;
                        while(true) {
                           int next = nameIndex + 1;
                           keys[nameIndex] = names.getString(nameIndex);
                           if (next > lastName) {
                              break;
                           }
                           nameIndex = next;
                        }
                     }

                     // Tensors are read from the data in sorted key order, so the file's float
                     // data must follow that order.
                     if (nameCount > 1) {
                        Arrays.sort(keys);
                     }

                     weights = new HashMap<>();
                     int keyIndex = 0;

                     while(true) {
                        if (keyIndex >= nameCount) {
                           break parse;
                        }

                        String key = keys[keyIndex];
                        keyIndex++;
                        if (key == null) {
                           continue;
                        }

                        JSONArray shapeJson = headerJson.getJSONArray(key);
                        int dimensions = shapeJson.length();
                        int[] shape = new int[dimensions];
                        int lastDimension = dimensions - 1;
                        int size;
                        // Size is the product of the dimensions. A shape of [2, 3] is 6 floats, or
                        // 24 bytes. An empty shape counts as one float.
                        if (lastDimension >= 0) {
                           size = 1;
                           while(true) {
                              int next = index + 1;
                              shape[index] = shapeJson.getInt(index);
                              size *= shape[index];
                              if (next > lastDimension) {
                                 break;
                              }
                              index = next;
                           }
                        } else {
                           size = 1;
                        }

                        int byteCount = size * 4;
                        int end = offset + byteCount;
                        // A tensor running past the end of the file stops the loop and falls
                        // through to weights = null. Only a file in which every tensor fits yields
                        // a map.
                        if (end > available) {
                           break;
                        }

                        ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        Tensor tensor = new Tensor(shape);
                        dataBuffer.asFloatBuffer().get(tensor.data, 0, size);
                        weights.put(key, tensor);
                        // index is shared across keys, so it must return to 0 before the next
                        // shape is read.
                        index = 0;
                        offset = end;
                     }
                  }
               }
            } catch (Exception ignored) {
            } catch (Throwable throwable) {
               // Other Exceptions only yield null weights. Any other Throwable is also recorded
               // against ModelFiles.
               FensaTixHandler.recordCrash(throwable, ModelFiles.class);
            }
         }

         weights = null;
      }

      HashMap renamed;
      rename: {
         missing: {
            if (weights != null) {
               renamed = new HashMap<>();
               Map keyMapping;
               if (!FensaTixHandler.isCrashed(WeightModel.class)) {
                  try {
                     keyMapping = WeightModel.keyMapping;
                  } catch (Throwable throwable) {
                     FensaTixHandler.recordCrash(throwable, WeightModel.class);
                     keyMapping = null;
                  }
               } else {
                  keyMapping = null;
               }

               for (Map.Entry entry : (Set<Map.Entry>)weights.entrySet()) {
                  String key = (String)entry.getKey();
                  // Keys listed in keyMapping are replaced by their mapped name. A mapping to null
                  // discards the whole renamed map.
                  if (keyMapping.containsKey(entry.getKey())) {
                     key = (String)keyMapping.get(entry.getKey());
                     if (key == null) {
                        break missing;
                     }
                  }

                  renamed.put(key, entry.getValue());
               }

               break rename;
            }
         }

         renamed = null;
      }

      WeightModel weightModel;
      if (renamed == null) {
         weightModel = null;
      } else {
         weightModel = null;
         try {
            // If construction fails, weightModel stays null and no handler is called.
            weightModel = new WeightModel(renamed, null);
         } catch (Exception ignored) {
         }
      }

      if (weightModel != null) {
         for (ModelManager.a_2 handler : (List<ModelManager.a_2>)handlers) {
            // The rule file name is a, then '_', then d, then "_rule".
            String ruleFileName = androidx.appcompat.widget.b_2.d(new StringBuilder().append(handler.a).append('_'), handler.d, "_rule");
            String ruleUri = handler.c;
            RuleFileCallback callback = new RuleFileCallback(handler, weightModel);
            File ruleFile = new File(ModelFiles.getModelDirectory(), ruleFileName);
            // The rule is downloaded only when a URI is given and no local copy exists. Otherwise
            // the callback gets the local file directly, even if that file does not exist.
            if (ruleUri != null && !ruleFile.exists()) {
               new DownloadTask(ruleUri, ruleFile, callback).execute(new String[0]);
               continue;
            }

            callback.onComplete(ruleFile);
         }
      }

   }

   @Override
   public final ApiResponse call(StoredToken token) {
      TokenApiClient client = (TokenApiClient)this.target;
      // The cache is cleared before the revoke request is sent, so it is empty whatever the
      // request returns.
      client.tokenCache.clear();
      OAuthApiClient oauthClient = client.oauthClient;
      String clientId = client.clientId;
      // Posts the refresh token and client id to oauth2/v2.1/revoke, with no extra headers.
      Uri uri = UriUtils.buildUri(oauthClient.baseUri, "oauth2/v2.1", "revoke");
      Map<String, String> params = UriUtils.buildParams("refresh_token", token.refreshToken, "client_id", clientId);
      return oauthClient.httpClient.post(uri, Collections.emptyMap(), params, OAuthApiClient.NO_RESULT_PARSER);
   }

   @Override
   public final void onChildClick(View parent, View view, int position) {
      SearchHintFragment fragment = (SearchHintFragment)this.target;
      SearchHintFragment.Companion companion = SearchHintFragment.companion;
      l0_2.j(fragment, "this$0");
      // position indexes hotKeywords, so the flow layout's children must be in the same order as
      // that list.
      Object keyword = fragment.hotKeywords.get(position);
      l0_2.i(keyword, "mHotKeywords[position]");
      String text = (String)keyword;
      AppEventBus.getDefault().post(SearchActivity.HistoryEvent.EVENT.setKeyword(text));
      SensorsAnalytics.trackHotKeywordClick(text, position);
   }

   @Override
   public final void onDeepLinking(DeepLinkResult result) {
      MatrixApplication application = (MatrixApplication)this.target;
      int defaultIndex = MatrixApplication.DEFAULT_INDEX;
      l0_2.j(application, "this$0");
      l0_2.j(result, "it");
      DeepLink deepLink = result.getDeepLink();
      // A result without a deep link is ignored.
      if (deepLink != null) {
         String afDdl = deepLink.getStringValue("af_ddl");
         String mediaSource = "";
         if (afDdl == null) {
            afDdl = "";
         }

         Boolean deferred = deepLink.isDeferred();
         if (deferred == null) {
            deferred = Boolean.FALSE;
         }

         l0_2.i(deferred, "isDeferred ?: false");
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
         if (deepLinkValue.length() > 0) {
            hasDeepLinkValue = true;
         } else {
            hasDeepLinkValue = false;
         }

         // A non-empty deep link value takes priority. af_ddl is used only when that value is
         // empty, the link is deferred and af_ddl is non-empty.
         if (hasDeepLinkValue) {
            application.handleOneLinkUri(deepLinkValue, mediaSource, isDeferred);
         } else {
            boolean hasAfDdl;
            if (afDdl.length() > 0) {
               hasAfDdl = true;
            } else {
               hasAfDdl = false;
            }

            if (hasAfDdl && isDeferred) {
               String decoded;
               try {
                  decoded = URLDecoder.decode(afDdl, "UTF-8");
               } catch (UnsupportedEncodingException e) {
                  // UTF-8 is always supported, so this branch is not expected to run.
                  throw new IllegalStateException(e);
               }
               l0_2.i(decoded, "decode(afDdl, \"UTF-8\")");
               application.handleOneLinkUri(decoded, mediaSource, true);
            }
         }
      }

   }

   @Override
   public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      CommentFragment.onCommentItemChildClick((CommentFragment)this.target, adapter, view, position);
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      MoveFolderDialog dialog = (MoveFolderDialog)this.target;
      int defaultValue = MoveFolderDialog.DEFAULT_VALUE;
      l0_2.j(dialog, "this$0");
      // The folder is found by position in the adapter's data. The dialog closes after the
      // callback runs.
      dialog.onOpenBookFolder.invoke(((FolderInfo)dialog.getAdapter().getData().get(position)).folderName);
      dialog.dismiss();
   }

   @Override
   public final void onLoadMoreRequested() {
      ChapterSubscribeFragment fragment = (ChapterSubscribeFragment)this.target;
      int initialPage = ChapterSubscribeFragment.INITIAL_PAGE;
      l0_2.j(fragment, "this$0");
      List<CostDetail> data = fragment.getAdapter().getData();
      l0_2.i(data, "mAdapter.data");
      // The number of items already loaded is passed as the starting offset for the next page.
      fragment.getViewModel().loadMore(data.size());
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      PaymentFragment fragment = (PaymentFragment)this.target;
      PaymentFragment.Companion companion = PaymentFragment.Companion;
      l0_2.j(fragment, "this$0");
      // Only the restore item starts a restore. Every item is tracked, and true is returned so the
      // click counts as handled.
      if (item.getItemId() == R.id.gp_menu_restore) {
         fragment.restoreDialogPending = true;
         fragment.getViewModel().restorePurchases();
      }

      SensorsDataAutoTrackHelper.trackMenuItem(item);
      return true;
   }
}
