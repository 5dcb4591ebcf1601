/*
 * Counts named events per process, keeps the counts in a Properties file and periodically hands
 * them to EventSink as one event per name. init creates a static Handler on the caller's looper
 * with an EventBatcher as its callback, and loads earlier counts. recordEvent and scheduleFlush
 * only post messages, so counting, saving and reporting all run in order on that looper. Messages
 * 1, 2 and 3 count, save and report, and both posting methods do nothing until init has run.
 */
package app.analytics.debug;

import app.analytics.core.debug.EventSink;
import app.analytics.storage.CachedSettings;
import crash.util.io.stream.StreamCloser;
import app.startup.init.StringCipher;
import core.app.main.process.ProcessInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class EventBatcher implements Handler.Callback {

    /**
     * Each process gets its own counter file, because the process name is part of the file name.
     */
    public static final String fileName = ProcessInfo.INSTANCE.getProcessName() + StringCipher.setExtraData("");
    
    /**
     * Shared counts keyed by a fixed prefix plus the event name, with values stored as decimal
     * strings.
     */
    public static final Properties counters = new Properties();
    
    public final Context context;
    
    public static Handler handler;
    
    /**
     * Events counted since the last successful save; reaching 10 forces an immediate save.
     */
    public int pendingCount;
    
    public static boolean initialized;

    public EventBatcher(Context context) {
        this.context = context;
    }

    /**
     * Debounces reporting: each call cancels a pending report and schedules a new one 3 seconds
     * later, so a burst of calls produces one report.
     */
    public static void scheduleFlush() {
       if(handler == null) {
          return;
       }

       handler.removeMessages(3);
       handler.sendEmptyMessageDelayed(3, 3000L);
    }
   
    /**
     * Runs once per process; later calls return at once, even when given another looper or
     * context.
     */
    public static void init(Context context, Looper looper) {
        if(initialized) {
            return;
        }
        initialized = true;
        handler = new Handler(looper, new EventBatcher(context));
        FileInputStream inputStream = null;

        try {
           // A missing file throws FileNotFoundException, which is an IOException; it is ignored,
           // so counting starts from empty.
           inputStream = context.openFileInput(fileName);
           if(inputStream != null) {
              counters.load(inputStream);
           } else {
              EventSink.logEvent(22);
           }
        } catch(IOException ioException) {
           ;
        } catch(IllegalArgumentException illegalArgumentException) {
           // Properties.load throws IllegalArgumentException on a malformed unicode escape. When
           // the message contains the expected text, the file is deleted and event 21 is logged;
           // otherwise counts simply start empty.
           if(illegalArgumentException.getMessage() != null && illegalArgumentException.getMessage().contains(StringCipher.setExtraData(""))) {
              context.deleteFile(fileName);
              EventSink.logEvent(21);
           }
        } finally {
           if(inputStream != null) {
              StreamCloser.close(inputStream);
           }
        }

    }

    /**
     * Posts the name as message 1 instead of counting directly, so counting happens on the
     * handler's thread.
     */
    public static void recordEvent(String eventName) {
       if(handler == null) {
          return;
       }

       handler.sendMessage(handler.obtainMessage(1, eventName));
    }

    // 1: count an event, 2: persist the counters, 3: report and reset the counters
    @Override
    public boolean handleMessage(Message message) {
       switch(message.what) {
       case 1:
          String recordedName = (String) message.obj;
          String counterKey = StringCipher.setExtraData("") + recordedName;
          int count = 0;
          try {
        	  // A value that fails to parse counts as 0; otherwise the stored count goes up by
        	  // one, e.g. "4" becomes "5".
        	  Integer parsedInt = Integer.parseInt(counters.getProperty(counterKey, StringCipher.setExtraData("")));
        	  count = parsedInt.intValue();
        	  
          } catch(NumberFormatException numberFormatException) {
             ;
          }

          counters.setProperty(counterKey, String.valueOf(count + 1));
          this.pendingCount++;
          // Only one save is kept pending. Under 10 unsaved events it waits 3 seconds after the
          // latest event; the 10th event jumps to the front of the queue and saves at once.
          handler.removeMessages(2);
          if(this.pendingCount < 10) {
             handler.sendEmptyMessageDelayed(2, 3000L);
          } else {
             handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
          }
          break;
       case 2:
          FileOutputStream fileOutputStream = null;
          try {
             // Mode 0 opens the file privately and overwrites it, so each save replaces the whole
             // file with the current counts.
             fileOutputStream = this.context.openFileOutput(fileName, 0);
             if(fileOutputStream != null) {
                counters.store(fileOutputStream, (String) null);
                // pendingCount resets only when the store succeeds; after a failure it keeps
                // growing, so the next event triggers another immediate save.
                this.pendingCount = 0;
             }
          } catch(AssertionError ae) {
        	  ;
          } catch(Exception e) {
        	  ;
          } finally {
             if(fileOutputStream != null) {
                StreamCloser.close(fileOutputStream);
             }
          }
          break;
       case 3:
    	   
          Enumeration eventKeys = counters.keys();

          // Keys without the prefix are skipped; for the rest, each name with a positive count is
          // sent as a separate event carrying the name and the count.
          while(eventKeys.hasMoreElements()) {
             String eventKey = (String) eventKeys.nextElement();
             if(eventKey.startsWith(StringCipher.setExtraData(""))) {
                String eventName = eventKey.substring(StringCipher.setExtraData("").length());
                int parsedNumber = 0;
                try {
                   Integer parsedInt = Integer.parseInt(counters.getProperty(eventKey, StringCipher.setExtraData("")));
                   parsedNumber = parsedInt.intValue();
                } catch(NumberFormatException e) {
                   ;
                }

                if(parsedNumber > 0) {
                   Bundle bundle = new Bundle();
                   bundle.putString(StringCipher.setExtraData(""), eventName);
                   bundle.putInt(StringCipher.setExtraData(""), parsedNumber);

                   try {
                      // A 1 ms pause separates consecutive sends.
                      Thread.sleep(1L);
                   } catch(InterruptedException e) {
                      ;
                   }

                   EventSink.getInstance().send(67297397, bundle);
                }
             }
          }

          // After reporting, the timestamp is stored, the counts are cleared and message 2 is
          // sent, so the file is overwritten with the empty set and old counts are not reported
          // again after a restart.
          CachedSettings.setTimestamp(System.currentTimeMillis());
          counters.clear();
          handler.sendEmptyMessage(2);
       }

       // Returning false lets the Handler also run its own handleMessage, which does nothing in
       // the plain Handler created in init.
       return false;
    }

}
