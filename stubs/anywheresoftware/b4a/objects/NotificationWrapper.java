// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.NotificationWrapper): a
// status-bar notification built with android.app.Notification.Builder (on a NotificationChannel) and
// shown with the NotificationManager. The wrapped object is the Notification built from the settings.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Object> {
    private static final String CHANNEL = "b4a_default";
    private static final String CHANNEL_VIBRATE = "b4a_vibrate";
    private Notification.Builder builder;
    private boolean vibrate;

    private static Context context() {
        return BA.applicationContext;
    }

    private static NotificationManager manager() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Initialize() {
        builder = new Notification.Builder(context(), CHANNEL);
        vibrate = false;
        rebuild();
    }

    private Notification.Builder builder() {
        if (builder == null)
            throw new RuntimeException("Notification should first be initialized.");
        return builder;
    }

    /** Builds the notification from the current settings (the channel is created when missing). */
    private void rebuild() {
        String channelId = vibrate ? CHANNEL_VIBRATE : CHANNEL;
        NotificationManager nm = manager();
        if (nm.getNotificationChannel(channelId) == null) {
            NotificationChannel ch = new NotificationChannel(channelId,
                    context().getApplicationInfo().loadLabel(context().getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT);
            ch.enableVibration(vibrate);
            nm.createNotificationChannel(ch);
        }
        builder.setChannelId(channelId);
        setObject(builder.build());
    }

    /** icon: the name of a drawable resource of the app (e.g. "icon"). */
    public void setIcon(String icon) {
        int id = context().getResources().getIdentifier(icon, "drawable", context().getPackageName());
        if (id == android.content.res.Resources.ID_NULL)
            throw new RuntimeException("Drawable resource not found: " + icon);
        builder().setSmallIcon(id);
        rebuild();
    }

    public void setVibrate(boolean value) {
        vibrate = value;
        builder().setDefaults(value ? Notification.DEFAULT_VIBRATE : 0);
        rebuild();
    }

    /**
     * Title and body; a tap opens activity (a module class, a module name or an Intent / IntentWrapper).
     */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Intent intent;
        if (activity instanceof IntentWrapper)
            intent = ((IntentWrapper) activity).getObject();
        else if (activity instanceof Intent)
            intent = (Intent) activity;
        else {
            intent = new Intent(context(), BA.getModuleClass(activity));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent pi = PendingIntent.getActivity(context(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder().setContentTitle(title).setContentText(body).setContentIntent(pi);
        rebuild();
    }

    /** Shows (or updates) the notification under the id. */
    public void Notify(int id) {
        manager().notify(id, (Notification) getObject());
    }
}
