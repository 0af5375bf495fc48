/*
 * Runs as a Robolectric test with no assertions, printing the service notification channel that
 * AndroidCompat builds and then delivering one broadcast to a receiver registered through
 * AndroidCompat's not-exported helper.
 */
package app.compat;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidCompatExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel must be created first, because getServiceChannel returns null until it
        // exists and getId() would then throw.
        manager.createNotificationChannel(AndroidCompat.createServiceChannel());
        NotificationChannel channel = AndroidCompat.getServiceChannel(manager);
        System.out.println("channel: " + channel.getId() + ", " + channel.getName() + ", importance "
                + channel.getImportance());

        AndroidCompat.registerReceiverNotExported(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                System.out.println("received: " + intent.getAction());
            }
        }, new IntentFilter("EXAMPLE"));
        // setPackage limits the broadcast to this app, and the receiver registered as not exported
        // still gets it.
        context.sendBroadcast(new Intent("EXAMPLE").setPackage(context.getPackageName()));
        // Robolectric queues broadcast delivery on the main looper, so idle() runs onReceive and
        // prints before the test returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
