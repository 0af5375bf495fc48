/*
 * Checks each AndroidCompat helper against the Android object it changes, in Robolectric's
 * simulated application. Each test builds its own canvas, paint, view, configuration or manager
 * and reads the result back through the platform getter. The receiver and channel tests also check
 * that null is returned when nothing exists yet.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AndroidCompatTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clipCanvasOutRect() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        AndroidCompat.clipCanvasOutRect(canvas, new RectF(0, 0, 5, 5));
        canvas.drawColor(Color.RED);
        // The clip removes the square from 0 to 5, so pixel (2,2) inside it stays transparent (0)
        // and pixel (7,7) outside it turns red; native graphics mode makes the drawing write real
        // pixels.
        assertEquals(0, bitmap.getPixel(2, 2));
        assertEquals(Color.RED, bitmap.getPixel(7, 7));
    }

    @Test
    public void setFontVariation() {
        TextPaint paint = new TextPaint();
        AndroidCompat.setFontVariation(paint, "'wght' 700");
        // The settings string must come back exactly as it was passed.
        assertEquals("'wght' 700", paint.getFontVariationSettings());
    }

    @Test
    public void markAutofillImportant() {
        TextInputLayout layout = new TextInputLayout(context);
        AndroidCompat.markAutofillImportant(layout);
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, layout.getImportantForAutofill());
    }

    @Test
    public void setColorMode() {
        Configuration configuration = new Configuration();
        // Both flags are combined with OR, so the helper must keep the wide gamut and HDR bits
        // together.
        AndroidCompat.setColorMode(configuration,
                Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_YES | Configuration.COLOR_MODE_HDR_YES);
        assertTrue(configuration.isScreenWideColorGamut() && configuration.isScreenHdr());
    }

    @Test
    public void registerReceiverNotExported() {
        int[] received = {0};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0]++;
            }
        };
        // With no matching sticky broadcast, registration returns null.
        assertNull(AndroidCompat.registerReceiverNotExported(context, receiver, new IntentFilter("PING")));
        context.sendBroadcast(new Intent("PING").setPackage(context.getPackageName()));
        // Delivery waits on the main looper until idle() runs it, so the count is read only
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received[0]);

        // The sticky broadcast is sent before the second registration, so registering returns that
        // intent at once; the same receiver is registered twice here.
        context.sendStickyBroadcast(new Intent("STICKY"));
        assertEquals("STICKY", AndroidCompat.registerReceiverNotExported(context, receiver,
                new IntentFilter("STICKY")).getAction());
    }

    @Test
    public void notificationChannels() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Before any channel is created, each lookup gives null.
        assertNull(AndroidCompat.getServiceChannel(manager));
        assertNull(AndroidCompat.getAvailabilityChannel(manager));
        assertNull(AndroidCompat.getFcmFallbackChannel(manager));
        // The string passed to the availability and FCM fallback factories becomes the channel
        // name, while the service channel always gets the fixed name checked below.
        manager.createNotificationChannels(List.of(AndroidCompat.createServiceChannel(),
                AndroidCompat.createAvailabilityChannel("A"), AndroidCompat.createFcmFallbackChannel("F")));
        assertChannel("SERVICE_CHANNEL", NotificationManager.IMPORTANCE_LOW, AndroidCompat.getServiceChannel(manager));
        assertChannel("A", NotificationManager.IMPORTANCE_HIGH, AndroidCompat.getAvailabilityChannel(manager));
        assertChannel("F", NotificationManager.IMPORTANCE_DEFAULT, AndroidCompat.getFcmFallbackChannel(manager));
    }

    /**
     * A null channel throws NullPointerException here rather than failing an assertion.
     */
    private static void assertChannel(String name, int importance, NotificationChannel channel) {
        assertEquals(name, channel.getName());
        assertEquals(importance, channel.getImportance());
    }
}
