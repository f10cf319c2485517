/*
 * Schedules reminder broadcasts to AlarmReceiver through AlarmManager. The two-day and three-day
 * alarms use request code 333, and the daily alarm uses a code the caller passes in.
 * scheduleBootNotification reads the stored first-use date and reminder time from
 * AppStateManager's shared preferences and builds today's calendar at that hour and minute. It
 * then picks a cadence from UseDateFormats.getElapsedDays(). Each schedule method moves a past
 * time forward once by its cadence, cancels the matching broadcast and sets an exact alarm through
 * setExactAlarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.core.reminder.broadcastreceiver.AlarmReceiver;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Schedules the app's reminder alarms (request code 333) for AlarmReceiver.
 */
public final class NotificationAlarmScheduler {
    public final int kind;
    public final Context context;

    public NotificationAlarmScheduler(Context context, int i) {
        this.kind = i;
        this.context = context;
    }



    /**
     * Cancels any alarm registered with a matching PendingIntent, and does nothing when the alarm
     * service is unavailable.
     */
    public  void cancelAlarm(PendingIntent pIntent2) {
        AlarmManager manager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.cancel(pIntent2);
        }
    }



    /**
     * Targets the given time, or two days later if that time has passed. The shift is applied only
     * once, so a time more than two days old stays in the past. The calendar argument is changed
     * in place.
     */
    public  void scheduleTwoDayAlarm(Calendar calendar2Day) {
        AppLog.logInfo("LocalNotificationMan_Alarm", "New Scheduled Calendar : " + calendar2Day.getTime());
        PendingIntent pIntent2 = PendingIntent.getBroadcast(context,333,
                new Intent(context, AlarmReceiver.class).putExtra("code", 333), PendingIntent.FLAG_IMMUTABLE);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (calendar2Day.getTimeInMillis() < currentTime) {
            AppLog.logDebug("NotificationHelper", "Inside If");
            calendar2Day.add(Calendar.DAY_OF_MONTH, 2);
        }
        cancelAlarm(pIntent2);
        setExactAlarm(calendar2Day.getTimeInMillis(), pIntent2);
        AppLog.logInfo("LocalNotificationMan_Alarm", "Alarm SuccessFully Set");
    }

    /**
     * Works like the two-day case with a three-day shift, but depends on the "3_day" preference,
     * which defaults to true. When the preference is false, the code-333 alarm is only cancelled.
     * The shift happens before that check, so the calendar moves even when nothing is scheduled.
     */
    public  void scheduleThreeDayAlarm(Calendar calendar3Day) {
        AppLog.logInfo("LocalNotificationMan_Alarm", "****Selected Time*** :-\ncalendar3Day : ");

        PendingIntent pIntent3 = PendingIntent.getBroadcast(context, 333,
                new Intent(context, AlarmReceiver.class).putExtra("code", 333), PendingIntent.FLAG_IMMUTABLE);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (calendar3Day.getTimeInMillis() < currentTime) {
            AppLog.logDebug("NotificationHelper", "Inside If");
            AppLog.logDebug("NotificationHelper ", "Date Before :" + calendar3Day.getTime());
            calendar3Day.add(Calendar.DAY_OF_MONTH, 3);
            AppLog.logDebug("NotificationHelper ", "Date After :" + calendar3Day.getTime());
        }
        if (((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("3_day", true)) {
            cancelAlarm(pIntent3);
            setExactAlarm(calendar3Day.getTimeInMillis(), pIntent3);
            AppLog.logDebug("NotificationHelper", "Inside If");
            AppLog.logInfo("LocalNotificationMan_Alarm", "Alarm SuccessFully Set\ncalendar3Day : " + calendar3Day.getTime());
        } else {
            cancelAlarm(pIntent3);
            AppLog.logInfo("LocalNotificationMan_Alarm", "Alarm Cancel SuccessFully\ncalendar3Day : " + calendar3Day.getTime());
        }
    }


    /**
     * With a stored "app_use_date", the formatted date and the reminder time are parsed together.
     * The cadence then follows elapsed days: 2 or more gives daily, 1 gives two-day, and 0 gives
     * three-day. Without that date, only the reminder time is parsed and the three-day alarm is
     * used. When parsing fails, the error is printed and no alarm is set.
     */
    public  void scheduleBootNotification() {
        AppLog.logInfo("LocalNotificationMan_Alarm", "Schedule Boot Notification");
        DateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
        Calendar calendar3Day = Calendar.getInstance();
        if (!((SharedPreferences) AppStateManager.getPendingList().host).getString("app_use_date", "").equals("")) {
            String strDate = UseDateFormats.formatDate(((SharedPreferences) AppStateManager.getPendingList().host).getString("app_use_date", "")) + " " + AppStateManager.getPendingList().getReminderTime();
            try {
                Date date = UseDateFormats.parseDate(strDate);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                // Only the hour and minute are copied, so the alarm stays on today's date. For
                // example, a reminder of 9:30 PM gives today at 21:30:00, which the schedule call
                // moves forward if it has passed.
                calendar3Day.set(Calendar.HOUR_OF_DAY, calendar1.get(Calendar.HOUR_OF_DAY));
                calendar3Day.set(Calendar.MINUTE, calendar1.get(Calendar.MINUTE));
                calendar3Day.set(Calendar.SECOND, 0);
                AppLog.logInfo("LocalNotificationMan_Alarm", "calendar3Day :-Hours : " + calendar3Day.get(Calendar.HOUR_OF_DAY) + "  Minutes : " + calendar3Day.get(Calendar.MINUTE) + " Date :" + calendar3Day.get(Calendar.DATE));
                if (UseDateFormats.getElapsedDays() >= 2L) {
                    scheduleDailyAlarm(calendar3Day, 333);
                } else if (UseDateFormats.getElapsedDays() >= 1L) {
                    scheduleTwoDayAlarm(calendar3Day);
                } else {
                    scheduleThreeDayAlarm(calendar3Day);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The "h:mm a" pattern in the device locale turns "9:30 PM" into hour 21 and
                // minute 30. Text in another shape, or with an AM/PM marker from another locale,
                // throws ParseException.
                Date date = sdf.parse(AppStateManager.getPendingList().getReminderTime());
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                calendar3Day.set(Calendar.HOUR_OF_DAY, calendar1.get(Calendar.HOUR_OF_DAY));
                calendar3Day.set(Calendar.MINUTE, calendar1.get(Calendar.MINUTE));
                calendar3Day.set(Calendar.SECOND, 0);
                AppLog.logInfo("LocalNotificationMan_Alarm", "calendar3Day :-Hours : " + calendar3Day.get(Calendar.HOUR_OF_DAY) + "  Minutes : " + calendar3Day.get(Calendar.MINUTE) + " Date :" + calendar3Day.get(Calendar.DATE));
                scheduleThreeDayAlarm(calendar3Day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The code serves as both the PendingIntent request code and the "code" extra, so each code
     * gets its own alarm. A past time moves forward by one day, once.
     */
    public void scheduleDailyAlarm(Calendar calendar2Day, int code) {
        AppLog.logInfo("LocalNotificationMan_Alarm", "New Scheduled Calendar : " + calendar2Day.getTime());
        PendingIntent pIntent2 = PendingIntent.getBroadcast(context,code,
                new Intent(context, AlarmReceiver.class).putExtra("code", code),PendingIntent.FLAG_IMMUTABLE);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (calendar2Day.getTimeInMillis() < currentTime) {
            AppLog.logDebug("NotificationHelper", "Inside If");
            calendar2Day.add(Calendar.DAY_OF_MONTH, 1);
        }
        cancelAlarm(pIntent2);
        setExactAlarm(calendar2Day.getTimeInMillis(), pIntent2);
        AppLog.logInfo("LocalNotificationMan_Alarm", "Alarm SuccessFully Set");
    }

    /**
     * Sets an exact RTC_WAKEUP alarm on the wall clock. On Android 12 (S) and later it checks
     * canScheduleExactAlarms() first, and without that permission it only logs and sets no alarm.
     */
    public void setExactAlarm(long timeInMillis, PendingIntent alarmPendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, alarmPendingIntent);
                } else {
                    AppLog.logInfo("LocalNotificationMan_Alarm", " >>> setNotificationAlarm <<< : Needed Permission! -> ");
                }
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, alarmPendingIntent);
            }
        }
    }

}
