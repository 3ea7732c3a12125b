/*
 * Finds the current process name by reading /proc/<pid>/cmdline and caches it, with the pid, in
 * static fields, so later calls skip the file. A failed read leaves the cached name null, so the
 * next call tries again.
 */
package util;

import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessNames {
    public static String processName;
    public static int pid;

    public static String getProcessName() {
        if (processName == null) {
            int currentPid = pid;
            // Zero marks the pid as not yet fetched.
            if (currentPid == 0) {
                currentPid = android.os.Process.myPid();
                pid = currentPid;
            }
            String name = null;
            BufferedReader reader = null;
            if (currentPid > 0) {
                try {
                    String path = "/proc/" + currentPid + "/cmdline";
                    // Disk reads are allowed only while opening the file; the previous StrictMode
                    // policy is restored in finally even if the open throws, so readLine runs
                    // under it.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        reader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    // trim removes every character up to the space code, so trailing NUL
                    // separators and line ends go too.
                    String line = reader.readLine();
                    // An empty file makes readLine return null and checkNotNull throw, which the
                    // IOException handler does not catch; the reader is still closed.
                    Preconditions.checkNotNull(line);
                    name = line.trim();
                } catch (IOException e) {
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
            processName = name;
        }
        return processName;
    }
}
