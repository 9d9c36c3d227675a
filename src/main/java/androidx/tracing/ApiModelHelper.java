/*
 * Wraps single constructor and method calls of credential-service, WebView and RecyclerView APIs
 * in static methods, so callers reach them through one class. Each method forwards its arguments
 * unchanged and returns any result, and with no fields the class keeps no state, so calls need no
 * order.
 */
package androidx.tracing;

import android.app.slice.Slice;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.CredentialEntry;
import android.util.AttributeSet;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Static wrappers around constructors and methods of newer platform and library APIs.
 */
public final class ApiModelHelper {
  /**
   * Empty body, so a call has no effect.
   */
  public static void noOp() {}

  public static void doNothing() {}

  public static Action newAction(Slice slice) {
    return new Action(slice);
  }

  /**
   * The id, type and data go to the constructor in that same order, unchecked.
   */
  public static BeginGetCredentialOption newBeginGetCredentialOption(String id, String type, Bundle data) {
    return new BeginGetCredentialOption(id, type, data);
  }

  /**
   * Each call returns a new builder, so callers never share one.
   */
  public static BeginGetCredentialRequest.Builder newBeginGetCredentialRequestBuilder() {
    return new BeginGetCredentialRequest.Builder();
  }

  public static CredentialEntry newCredentialEntry(BeginGetCredentialOption beginOption, Slice slice) {
    return new CredentialEntry(beginOption, slice);
  }

  /**
   * Data and ports reach the constructor as given; this wrapper checks neither.
   */
  public static WebMessage newWebMessage(String data, WebMessagePort[] ports) {
    return new WebMessage(data, ports);
  }

  public static TracingConfig.Builder newTracingConfigBuilder() {
    return new TracingConfig.Builder();
  }

  /**
   * The recyclerView must be non-null, since the call below is made on it; the other six values
   * pass through in their given order.
   */
  public static void saveAttributeData(
      RecyclerView recyclerView,
      Context context,
      int[] attrs,
      AttributeSet attrsSet,
      TypedArray typedArray,
      int defStyleAttr,
      int defStyleRes) {
    recyclerView.saveAttributeDataForStyleable(
        context, attrs, attrsSet, typedArray, defStyleAttr, defStyleRes);
  }
}
