/*
 * Gathers static one-line wrappers so callers reach platform and library members through this
 * class; each method passes its arguments to a single call or field and returns that call's result
 * unchanged. The notification helpers come in pairs: a create method builds a channel under a
 * fixed id and a matching get method looks up that same id, so the two strings in a pair must stay
 * equal or the lookup returns null. Methods marked RequiresApi must only run on devices at or
 * above that API level.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.textfield.TextInputLayout;

import java.nio.file.LinkOption;
import java.nio.file.StandardOpenOption;

/**
 * Static wrappers around newer platform APIs and enum constants.
 */
public abstract class AndroidCompat {

    // The touch* methods only reference an enum constant and do nothing else.
    public static void touchCreateOption() {
        StandardOpenOption option = StandardOpenOption.CREATE;
    }

    public static void touchAppendOption() {
        StandardOpenOption option = StandardOpenOption.APPEND;
    }

    public static void touchTruncateExistingOption() {
        StandardOpenOption option = StandardOpenOption.TRUNCATE_EXISTING;
    }

    public static void touchNoFollowLinksOption() {
        LinkOption option = LinkOption.NOFOLLOW_LINKS;
    }

    /**
     * clipOutRect removes the rectangle from the canvas's current clip, so later drawing skips
     * that area until the caller restores an earlier saved canvas state.
     */
    public static void clipCanvasOutRect(@NonNull Canvas canvas, @NonNull RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void setFontVariation(@NonNull TextPaint paint, @NonNull String settings) {
        // The settings string is passed through unchecked and must use the font-variation syntax
        // that TextPaint accepts.
        paint.setFontVariationSettings(settings);
    }

    public static void markAutofillImportant(@NonNull TextInputLayout layout) {
        layout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void setColorMode(@NonNull Configuration configuration, int mode) {
        // Writes the public field directly with no check, so mode should be built from
        // Configuration's COLOR_MODE constants.
        configuration.colorMode = mode;
    }

    public static void noop() {
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static @Nullable Intent registerReceiverNotExported(@NonNull Context context, @NonNull BroadcastReceiver receiver, @NonNull IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver; the
        // returned Intent is the current sticky broadcast matching the filter, or null if there is
        // none.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static @NonNull NotificationChannel createServiceChannel() {
        // IMPORTANCE_LOW shows the channel's notifications without sound.
        return new NotificationChannel("FM全球加速", "SERVICE_CHANNEL",
                NotificationManager.IMPORTANCE_LOW);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static @Nullable NotificationChannel getServiceChannel(@NonNull NotificationManager manager) {
        return manager.getNotificationChannel("FM全球加速");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static @NonNull NotificationChannel createAvailabilityChannel(@NonNull String name) {
        // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up
        // popups.
        return new NotificationChannel("com.google.android.gms.availability", name,
                NotificationManager.IMPORTANCE_HIGH);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static @Nullable NotificationChannel getAvailabilityChannel(@NonNull NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static @NonNull NotificationChannel createFcmFallbackChannel(@NonNull String name) {
        // IMPORTANCE_DEFAULT allows sound but no heads-up popup.
        return new NotificationChannel("fcm_fallback_notification_channel", name,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static @Nullable NotificationChannel getFcmFallbackChannel(@NonNull NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
