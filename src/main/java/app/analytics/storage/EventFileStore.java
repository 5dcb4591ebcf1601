/*
 * Persists lists of ReportRecord and A objects to files in the app's files directory with Java
 * serialization, each file holding one array. Reading a file also deletes it, and a file over 2
 * MiB is deleted unread after a debug event is sent through EventSink. Saving merges: it first
 * loads, and so deletes, the target file, appends the new items and writes the whole array back.
 * The flush methods scan the files directory for names containing a marker, gather every matching
 * file's contents and save them under one file named after the current process.
 */
package app.analytics.storage;

import app.analytics.core.debug.EventSink;
import app.base.context.AppContext;
import app.startup.init.StringCipher;
import core.app.main.process.ProcessInfo;
import model.report.entry.ReportRecord;

import j.g.z.A;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件读写器
 *
 */

public class EventFileStore {
    /**
     * 将event追加保存到文件
     */
    public static boolean saveEvents(List<ReportRecord> events, String filename) {
        // Returns true only when a non-empty list was written; null or empty input writes nothing
        // and returns false.
        boolean result;
        ObjectOutputStream oos = null;
        result = false;
        try {
            if (events != null && events.size() > 0) {
                List<ReportRecord> totalEvents = new ArrayList<ReportRecord>();
                // loadEvents deletes the file it reads, so the write below is what puts the older
                // records back, in front of the new ones.
                totalEvents.addAll(loadEvents(filename));
                totalEvents.addAll(events);
                // Mode 0 is Context.MODE_PRIVATE, which truncates the file, so the merged array
                // replaces the old contents.
                oos = new ObjectOutputStream(
                    new BufferedOutputStream(AppContext.getContext().openFileOutput(filename, 0)));
                ReportRecord[] array = new ReportRecord[totalEvents.size()];
                totalEvents.toArray(array);
                // The list is written as one array object, matching the array cast in loadEvents.
                oos.writeObject(array);
                result = true;
            }
        } catch (Exception e) {
        } finally {
            // Closing also flushes the buffered stream; a close failure is ignored and the result
            // keeps its value.
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {

                }
            }
        }
        return result;
    }

    /**
     * 从event文件读取event
     */
    public static List<ReportRecord> loadEvents(String filename) {
        List<ReportRecord> eventList = new ArrayList<ReportRecord>();
        ObjectInputStream ois = null;
        try {
            // The path is the files directory, a StringCipher string and the name; a file over
            // 2,097,152 bytes (2 × 1024 × 1024) is deleted unread and an empty list is returned,
            // while a missing file has size 0 and goes to the read branch, where
            // FileNotFoundException is caught.
            if (fileSize(new File(AppContext.getContext().getFilesDir() + StringCipher.setExtraData("") + filename)) > (1024 * 1024 * 2)) { //最大2M
                // Type 31 is sent for an oversized record file; loadAnalytics sends 30 for its own
                // files.
                EventSink.logEvent(31);
                AppContext.getContext().deleteFile(filename); // 删除文件
            } else {
                ois = new ObjectInputStream(AppContext.getContext().openFileInput(filename));
                ReportRecord[] objArray = (ReportRecord[]) ois.readObject();
                // Arrays.asList gives a fixed-size list backed by the array; callers here only
                // copy it with addAll.
                eventList = Arrays.asList(objArray);
                // Deletion comes only after a successful read, so a file whose read throws stays
                // on disk.
                AppContext.getContext().deleteFile(filename); // 删除文件
            }
        } catch (FileNotFoundException e) {

        } catch (ClassNotFoundException e) {

        } catch (IOException e) {

        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {

                }
            }
        }
        // After a caught file, IO or class-lookup error, the empty list created above is returned.
        return eventList;
    }

    /**
     * 合并待上传的analytics文件
     */
    public static void flushLegacyEvents() {
        // Concatenating "" turns the directory into a path string; if list() returns null,
        // hasPendingFile returns false and the loop is never reached.
        File fm = new File(AppContext.getContext().getFilesDir() + "");
        List<A> list = new ArrayList<A>();
        String[] fileNames = fm.list();

        if (hasPendingFile(fileNames, StringCipher.setExtraData(""))) {
            for (int index = 0; index < fileNames.length; index++) {
                if (fileNames[index] != null && fileNames[index].contains(StringCipher.setExtraData(""))) {
                    list.addAll(loadAnalytics(fileNames[index]));
                }
            }
            // The merged items go to a file named from the process name plus two StringCipher
            // strings; saveAnalytics loads and deletes that file first, so its earlier items stay
            // at the front.
            saveAnalytics(list, ProcessInfo.INSTANCE.getProcessName() + StringCipher.setExtraData("") + StringCipher.setExtraData(""));
        }
    }

    /**
     * Returns 0 for a missing path or a directory, which the 2 MiB checks treat as small.
     */
    public static long fileSize(File file) {
        if (file.exists() && file.isFile()) {
            return file.length();
        }
        return 0;
    }

    /**
     * 从文件读取analytics
     */
    public static List<A> loadAnalytics(String filename) {
        List<A> eventList = new ArrayList<A>();
        ObjectInputStream ois = null;
        try {

            // Same size rule as loadEvents: over 2,097,152 bytes the file is deleted unread, with
            // debug type 30.
            if (fileSize(new File(AppContext.getContext().getFilesDir() + StringCipher.setExtraData("") + filename)) > (1024 * 1024 * 2)) {//最大2M
                EventSink.logEvent(30);
                AppContext.getContext().deleteFile(filename); // 删除文件
            } else {
                ois = new ObjectInputStream(AppContext.getContext().openFileInput(filename));
                // The catch below takes any Exception, so a stored object that is not an A array
                // also ends in an empty list, with the file left in place.
                A[] objArray = (A[]) ois.readObject();
                eventList = Arrays.asList(objArray);
                AppContext.getContext().deleteFile(filename); // 删除文件
            }
        } catch (Exception e) {

        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return eventList;
    }

    /**
     * 合并待上传的analytics文件
     */
    public static void flushEvents() {
        // Same body as flushLegacyEvents, with the same StringCipher calls for the marker and the
        // target name.
        File fm = new File(AppContext.getContext().getFilesDir() + "");
        List<A> list = new ArrayList<A>();
        String[] fileNames = fm.list();

        if (hasPendingFile(fileNames, StringCipher.setExtraData(""))) {
            for (int index = 0; index < fileNames.length; index++) {
                if (fileNames[index] != null && fileNames[index].contains(StringCipher.setExtraData(""))) {
                    list.addAll(loadAnalytics(fileNames[index]));
                }
            }
            saveAnalytics(list, ProcessInfo.INSTANCE.getProcessName() + StringCipher.setExtraData("") + StringCipher.setExtraData(""));
        }
    }

    /**
     * 分析文件存储(与已有内容合并后写回)
     */
    public static boolean saveAnalytics(List<A> analyticsEvents, String filename) {
        boolean result = false;

        ObjectOutputStream oos = null;
        // Null or empty input returns false without touching the existing file.
        if (analyticsEvents != null && analyticsEvents.size() > 0) {
            List<A> totalEvents = new ArrayList<A>();
            // Loading deletes the existing file, so the write below is what keeps its earlier
            // items.
            List<A> currentEvents = loadAnalytics(filename); // 读取已有文件并删除
            totalEvents.addAll(currentEvents);
            totalEvents.addAll(analyticsEvents);
            try {
                oos = new ObjectOutputStream(new BufferedOutputStream(AppContext.getContext().openFileOutput(filename, 0)));
                A[] array = new A[totalEvents.size()];
                totalEvents.toArray(array);
                oos.writeObject(array);
                result = true;

            } catch (Exception e) {

            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return result;
    }

    /**
     * 标记是否包含待上传的文件
     */
    public static boolean hasPendingFile(String[] fileNames, String name) {
        // A null listing returns false; a name containing name counts as pending unless it equals
        // the process name followed by name, so with process "p" and marker "m", "qm" is pending
        // but "pm" is not.
        if (fileNames != null) {
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i].contains(name)) {
                    final String prefix = ProcessInfo.INSTANCE.getProcessName();
                    if (!fileNames[i].equals(prefix + name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 合并待上传的event文件
     */
    public static void flushAnalyticsEvents() {
        // Merges ReportRecord files through loadEvents and saveEvents, following the same pattern
        // as the flushes of A files.
        File fm = new File(AppContext.getContext().getFilesDir() + "");
        List<ReportRecord> list = new ArrayList<ReportRecord>();
        String[] fileNames = fm.list();

        if (hasPendingFile(fileNames, StringCipher.setExtraData(""))) {
            for (int index = 0; index < fileNames.length; index++) {
                if (fileNames[index] != null && fileNames[index].contains(StringCipher.setExtraData(""))) {
                    list.addAll(loadEvents(fileNames[index]));
                }
            }
            saveEvents(list, ProcessInfo.INSTANCE.getProcessName() + StringCipher.setExtraData("") + StringCipher.setExtraData(""));
        }
    }

    /**
     * 合并待上传的event文件
     */
    public static void flushMetricsEvents() {
        // Same body as flushAnalyticsEvents, with the same StringCipher calls.
        File fm = new File(AppContext.getContext().getFilesDir() + "");
        List<ReportRecord> list = new ArrayList<ReportRecord>();
        String[] fileNames = fm.list();

        if (hasPendingFile(fileNames, StringCipher.setExtraData(""))) {
            for (int index = 0; index < fileNames.length; index++) {
                if (fileNames[index] != null && fileNames[index].contains(StringCipher.setExtraData(""))) {
                    list.addAll(loadEvents(fileNames[index]));
                }
            }
            saveEvents(list, ProcessInfo.INSTANCE.getProcessName() + StringCipher.setExtraData("") + StringCipher.setExtraData(""));
        }
    }
}
