/*
 * Builds and cancels the single ongoing playback notification. showNotification inflates a custom
 * RemoteViews layout with the title and a play/pause control, and wires the close and control
 * buttons to broadcasts. Tapping the body opens WatchRecordVideoActivity. On Android O and later
 * it also registers a channel before posting. cancelNotification removes it by the same fixed ID,
 * so repeated show calls replace one notification rather than stacking.
 */
package app.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.reocordvideo.WatchRecordVideoActivity;
import com.squareup.picasso.Picasso;

public class PlayNotifier {

  public static void cancelNotification(Context context) {
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager == null) {
      return;
    }
    notificationManager.cancel(NOTIFICATION_ID);
  }

  public static void showNotification(Context context,
                                      String pic,
                                      String name,
                                      boolean playing) {
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager == null) {
      return;
    }

    /* create custom notification remote views */
    RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_bg_play);
    // The control image reflects the current playing flag, so callers re-invoke showNotification
    // after each state change to refresh it.
    contentView.setImageViewResource(R.id.control, playing ? R.drawable.icon_bgplay_play : R.drawable.icon_bgplay_pause);
    contentView.setTextViewText(R.id.title, name);

    /* close button clicked */
    Intent closeIntent = new Intent("action_close");
    // Both broadcasts use request code 0 but carry different actions, so they resolve to two
    // distinct PendingIntents. FLAG_UPDATE_CURRENT refreshes any existing one.
    PendingIntent closeActionPendingIntent =
        PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    contentView.setOnClickPendingIntent(R.id.close, closeActionPendingIntent);

    /* play or pause button clicked */
    Intent playActionClose = new Intent("action_control");
    PendingIntent colseActionPendingIntent =
        PendingIntent.getBroadcast(context, 0, playActionClose, PendingIntent.FLAG_UPDATE_CURRENT);
    contentView.setOnClickPendingIntent(R.id.control, colseActionPendingIntent);

    // finally, build the notification itself
    //noinspection deprecation
    Intent openAppIntent = new Intent(context.getApplicationContext(), WatchRecordVideoActivity.class);
    PendingIntent pendingOpenAppIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "BgPlayNotificationManager");
    builder.setSmallIcon(R.drawable.appicon);
    builder.setContentIntent(pendingOpenAppIntent);
    builder.setContent(contentView);
    builder.setPriority(2);

    final int importance = NotificationManager.IMPORTANCE_HIGH;

    // Channels exist only from API 26; setChannelId replaces the channel ID given to the builder
    // constructor.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      NotificationChannel notchannel = new NotificationChannel("notify_001",
          "Channel human readable title", importance);

      notificationManager.createNotificationChannel(notchannel);
      builder.setChannelId(notchannel.getId());
    }

    Notification notification = builder.build();
    // Assigning (not OR-ing) the flag sets the notification to ongoing only, so the user cannot
    // swipe it away; cancelNotification is the removal path.
    notification.flags = Notification.FLAG_ONGOING_EVENT;

    Picasso picasso = Picasso.with(context);
    // Picasso loads the cover asynchronously and reposts the notification under NOTIFICATION_ID
    // once the image arrives; the notify below shows it immediately without the cover.
    picasso.load(pic).into(contentView, R.id.cover, NOTIFICATION_ID, notification);

    notificationManager.notify(NOTIFICATION_ID, notification);
  }


  private static final int NOTIFICATION_ID = 0;
}
