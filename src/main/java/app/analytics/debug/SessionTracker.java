/*
 * Counts started activities, reports a usage event when a session begins and reports timing data
 * when activities stop. onActivityStarted resumes StatsManager on the first start after zero and
 * decides whether a new session begins: first start, new day, or more than five minutes since the
 * last stop. It also stamps the activity with a time-based id. onActivityStopped uses that id to
 * report time spent; when StatsManager's counter returns zero, it sends codes and pauses
 * StatsManager. sessionReported and firstStart are static, while counts and times belong to the
 * tracker created by register.
 */
package app.analytics.debug;

import app.analytics.core.debug.EventSink;
import app.analytics.debug.request.builder.EventBuilder;
import app.analytics.storage.CapabilityChecker;
import app.analytics.storage.PreferenceStore;
import app.bootstrap.StatsManager;
import app.base.context.AppContext;
import app.startup.init.StringCipher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks started and stopped activities and reports usage and session events.
 */
public final class SessionTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Canonical class names of activities that never trigger usage events; isTrackable reads it
     * under the class lock.
     */
    public static HashSet<String> excludedActivities = new HashSet<>(10);
    
    /**
     * Maps each started activity to the id made from its start time; onActivityStopped removes the
     * entry.
     */
    public HashMap<Activity, String> sessionIds = new HashMap<>(20);
    
    public static boolean firstStart = true;
    
    /**
     * Time of the last stop whose counter result was zero; it is 0 until then, so the first
     * comparison sees a large gap.
     */
    public long lastStopTime = 0L;
    /**
     * Set once a usage event is sent and cleared only by resetSessionFlag, so the five-minute-gap
     * check sends at most once per reset.
     */
    public static boolean sessionReported = false;

    /**
     * Number of activities started but not yet stopped.
     */
    public AtomicInteger activeCount = new AtomicInteger(0);

   /**
    * Clears the flag that marks the current session as already reported.
    */
    public static void resetSessionFlag() {
       sessionReported = false;
    }

   /**
    * Registers a new tracker as activity lifecycle callbacks of the given application.
    *
    * @param app The {@code Application} object to link up with
    */
   public static void register(Application app) {
	    SessionTracker tracker = new SessionTracker();
       app.registerActivityLifecycleCallbacks(tracker);
    }

   public static final synchronized boolean isTrackable(Activity activity) {
       return !excludedActivities.contains(activity.getClass().getCanonicalName());
    }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
    }

   @Override
   public void onActivityDestroyed(Activity activity) {
    }

   @Override
   public synchronized void onActivityPaused(Activity activity) {
    }

   @Override
   public synchronized void onActivityResumed(Activity activity) {
    }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

   @Override
   public void onActivityStarted(Activity activity) {
      // Resumes StatsManager only when moving from zero to one started activity.
      if(this.activeCount.get() == 0) {
         StatsManager.getInstance().resume();
      }

      if(isTrackable(activity)) {
         // The first trackable start in the process always reports. Later starts report on a new
         // day, or, if nothing was reported since the last reset, after a gap over 300000 ms or a
         // clock that moved backwards.
         if(firstStart) {
            this.sendUsageEvent(activity.getClass().getCanonicalName(), StringCipher.setExtraData(""));
            firstStart = false;
            sessionReported = true;
         } else {
        	String className;
            String eventType;
            if(isNewDay()) {
               className = activity.getClass().getCanonicalName();
               eventType = StringCipher.setExtraData("");
               this.sendUsageEvent(className, eventType);
               sessionReported = true;
            } else if(!sessionReported) {
               long now = System.currentTimeMillis();
               long lastStop = this.lastStopTime;
               if(now - lastStop > 300000L || now - lastStop < 0L) {
                  className = activity.getClass().getCanonicalName();
                  eventType = StringCipher.setExtraData("");
                  this.sendUsageEvent(className, eventType);
                  sessionReported = true;
               }
            }
         }
      }

      // Checked before the increment below, so code 2097152 goes out only on a start from zero.
      if(this.activeCount.get() == 0) {
         StatsManager.getInstance().sendCode(2097152);
      }

      // The result of addCounter is ignored here; onActivityStopped is where it is used.
      this.getProcessImportance(this.activeCount.incrementAndGet());
      // The start time in milliseconds, as a string, becomes the id that reportActivity later
      // passes to setDelay.
      String activityId = "" + System.currentTimeMillis();
      sessionIds.put(activity, activityId);
      EventBuilder builder = EventSink.getInstance().build();
      builder.setExplicitOnly();
      builder.setName(activityId);
    }

   @Override
   public void onActivityStopped(Activity activity) {
      // Decrements first, then lets StatsManager's per-process counter decide; a result of 0 sends
      // the closing codes and pauses StatsManager.
      int importance = this.getProcessImportance(this.activeCount.decrementAndGet());
      String activityId = sessionIds.remove(activity);
      if(importance == 0) {
         Bundle bundle = new Bundle();
         bundle.putInt(StringCipher.setExtraData(""), 512);
         StatsManager.getInstance().dispatchBundle(bundle);
         long currentTime = System.currentTimeMillis();
         long timeDiff = currentTime - this.lastStopTime;
         // A stop within 60000 ms of the previous such stop counts as hidden. A longer gap, a
         // backwards clock or the first such stop (lastStopTime 0) counts as closed, which adds
         // code 1048642.
         if(timeDiff >= 0L && timeDiff <= 60000L) {
            this.onActivityHidden(activity, activityId);
         } else {
            this.onActivityClosed(activity, activityId);
         }

         StatsManager.getInstance().sendCode(2048);
         // Stored after the comparison, so the next such stop measures from this one.
         this.lastStopTime = currentTime;
         StatsManager.getInstance().pause();
      } else {
         this.onActivityHidden(activity, activityId);
      }

    }

   /**
    * Passes the pid and count to StatsManager.addCounter and returns its result unchanged.
    */
   public final int getProcessImportance(int count) {
      int processId = android.os.Process.myPid();
      int result = StatsManager.getInstance().addCounter(processId, count);
      return result;
    }

   /**
    * Returns true when the stored start of day differs from today's and stores today's.
    */
   public final boolean isNewDay() {
      boolean result = false;

      Calendar calendar;
      try {
         TimeZone tz1 = TimeZone.getTimeZone(StringCipher.setExtraData(""));
         calendar = Calendar.getInstance(tz1);
      } catch(Exception e) {
         // If the time zone or calendar cannot be created, the day counts as unchanged.
         return result;
      }

      // Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so timeMillis
      // becomes midnight today in the chosen time zone.
      calendar.set(11, 0);
      calendar.set(13, 0);
      calendar.set(12, 0);
      calendar.set(14, 0);
      long timeMillis = calendar.getTimeInMillis();
      long storedTime = PreferenceStore.getLong2(StringCipher.setExtraData(""), 0L);
      // Writes only on change, so repeated starts on the same day cause no write; the second check
      // returns true in exactly that case.
      if(timeMillis != storedTime) {
         PreferenceStore.putLongApply(StringCipher.setExtraData(""), timeMillis);
      }

      if(timeMillis != storedTime) {
         result = true;
      }

      return result;
    }

   /**
    * Reports the same way as onActivityHidden and then sends code 1048642.
    */
   public final void onActivityClosed(Activity activity, String activityId) {
        reportActivity(activity, activityId);
        StatsManager.getInstance().sendCode(1048642);
    }

   public final void reportActivity(Activity activity, String activityId) {
      String className = activity.getClass().getCanonicalName();
      Bundle extras = new Bundle();
      extras.putString(StringCipher.setExtraData(""), className);
      EventBuilder debugLogger = EventSink.getInstance().build();
      debugLogger.setDelay(activityId);
      // Nothing is sent unless level ten is enabled and the time read back from the populated
      // bundle lies between 300 and 21600000 inclusive.
      if(CapabilityChecker.isLevelTenEnabled()) {
         Bundle populated = debugLogger.attachDelay(extras);
         long timeSpent = populated.getLong(StringCipher.setExtraData(""));
         if(timeSpent >= 300L && timeSpent <= 21600000L) {
        	 debugLogger.send(84040821, extras);
         }
      }
   }

   public final void onActivityHidden(Activity activity, String activityId) {
       reportActivity(activity, activityId);
    }

   /**
    * Bundles the app identifier, activity class name and event type, and sends them as event
    * 84019829.
    */
   public final void sendUsageEvent(String className, String eventType) {
      Bundle bundle = new Bundle();
      String identifierKey = StringCipher.setExtraData("");
      String identifier = AppContext.getIdentifier();
      bundle.putString(identifierKey, identifier);
      String classNameKey = StringCipher.setExtraData("");
      bundle.putString(classNameKey, className);
      String eventTypeKey = StringCipher.setExtraData("");
      bundle.putString(eventTypeKey, eventType);
      EventSink.getInstance().send(84019829, bundle);
    }
}
