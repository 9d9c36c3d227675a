/*
 * Checks under Robolectric that ApiModelHelper's factories return platform credential-provider and
 * webkit objects that give back exactly what they were handed. It also checks that an empty
 * credential type is refused and that saveAttributeData records which style supplied each
 * attribute. Only the last test changes shared static state, and it restores that state in a
 * finally block, so the tests do not depend on their order.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.TracingConfig;
import android.webkit.WebMessagePort;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ApiModelHelperTest {
    @Test
    public void credentialProviderObjectsHoldWhatTheyAreGiven() {
        // Built only so that later getters can be compared to it by identity.
        Slice slice = new Slice.Builder(Uri.parse("content://c"), new SliceSpec("entry", 1)).build();
        Bundle query = new Bundle();
        query.putString("origin", "o");
        // The query Bundle carries "origin" so the test can see that it survives into
        // getCandidateQueryData.
        var option = ApiModelHelper.newBeginGetCredentialOption("opt-1", "password", query);
        var entry = ApiModelHelper.newCredentialEntry(option, slice);

        assertSame(slice, ApiModelHelper.newAction(slice).getSlice());
        // Comparing lists checks id, type and query value in one assertion, in that order.
        assertEquals(List.of("opt-1", "password", "o"),
                List.of(option.getId(), option.getType(), option.getCandidateQueryData().getString("origin")));
        // A builder given one option must yield a list that holds only that option.
        assertEquals(List.of(option), ApiModelHelper.newBeginGetCredentialRequestBuilder()
                .addBeginGetCredentialOption(option).build().getBeginGetCredentialOptions());
        // The entry takes its id from the option ("opt-1") rather than from a value of its own.
        assertEquals(List.of("opt-1", "password", slice), List.of(entry.getBeginGetCredentialOptionId(), entry.getType(), entry.getSlice()));
    }

    @Test
    public void emptyCredentialTypeIsRefused() {
        // Only the type is empty here, so the IllegalArgumentException can only come from the
        // type.
        assertThrows(IllegalArgumentException.class, () -> ApiModelHelper.newBeginGetCredentialOption("opt-1", "", new Bundle()));
    }

    @Test
    public void webkitObjectsHoldWhatTheyAreGiven() {
        WebMessagePort[] ports = new WebMessagePort[0];
        // List.equals compares the array by identity, so getPorts must return this same empty
        // array rather than a copy.
        var message = ApiModelHelper.newWebMessage("hello", ports);
        var config = ApiModelHelper.newTracingConfigBuilder()
                .addCategories(TracingConfig.CATEGORIES_WEB_DEVELOPER).setTracingMode(TracingConfig.RECORD_UNTIL_FULL).build();

        assertEquals(List.of("hello", ports), List.of(message.getData(), message.getPorts()));
        assertEquals(List.of(TracingConfig.CATEGORIES_WEB_DEVELOPER, TracingConfig.RECORD_UNTIL_FULL),
                List.of(config.getPredefinedCategories(), config.getTracingMode()));
    }

    @Test
    public void saveAttributeDataRecordsWhereEachValueCameFrom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        var view = new androidx.recyclerview.widget.RecyclerView(activity);
        int[] attrs = {android.R.attr.textSize};
        // The same style is passed to obtainStyledAttributes and as defStyleRes, so textSize is
        // resolved from it.
        int style = android.R.style.TextAppearance_Small;
        // The platform's debug-view-attributes switch, which saving and reading need.
        ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", true);
        try {
            ApiModelHelper.saveAttributeData(view, activity, attrs, null, activity.obtainStyledAttributes(null, attrs, 0, style), 0, style);
            // Expected result: textSize maps to the TextAppearance_Small resource id that supplied
            // it.
            assertEquals(Map.of(android.R.attr.textSize, style), view.getAttributeSourceResourceMap());
        } finally {
            // Reset even when the assertion fails, so later tests in the same JVM see the default
            // switch.
            ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", false);
        }
    }
}
