/*
 * Receives Firebase data messages, joins their title and body fields into one title and one text,
 * and shows them as a system notification that opens NotificationActivity. onMessageReceived
 * builds the strings, copies them into NotificationActivity's static title and body, then passes
 * them to sendNotification, which also puts them in the launch Intent's extras. Messages whose
 * data map is empty are ignored.
 */
package com.eltavia.helperclasses;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.eltavia.qoutes2016.NotificationActivity;
import com.eltavia.qoutes2016.R;

public class HandleMessages extends FirebaseMessagingService{

    /**
     * Both strings are overwritten on every data message, so they hold only the latest message's
     * text.
     */
    private String s_title="";
    private String s_body="";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //when message is received, grab the data and send
        if(remoteMessage.getData().size()>0){
            s_title=remoteMessage.getData().get("title").toString();
            s_body = remoteMessage.getData().get("body").toString()+" ";
            // Appends optional parts body0 to body7 in order, each followed by a space; absent
            // keys are skipped, and an empty part stops the loop after its space is added.
            // Example: body "A", body1 "B", body2 "" gives "A B  ".
            for(int i=0;i<=7;i++){
                String bodyi ="body"+i;
                String part = remoteMessage.getData().get(bodyi);
                if(part!=null){
                    s_body+=part+" ";
                    if(part.isEmpty()){
                        break;
                    }
                }
            }
            NotificationActivity.title = s_title;
            NotificationActivity.body = s_body;
            sendNotification(s_title,s_body);
            return;
        }
    }

    private void sendNotification(String title,String messageBody) {
        Intent i = new Intent(this, NotificationActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("title",title);
        i.putExtra("body",messageBody);

        // The same number serves as request code and notification ID, so each new message replaces
        // the previous notification; FLAG_ONE_SHOT lets the PendingIntent fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 758738, i, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.quoteicon)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(758738, notificationBuilder.build());
    }
}
