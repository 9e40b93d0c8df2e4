/*
 * Keeps one set of key/value pairs in two places: a local SharedPreferences named filename, and a
 * b store opened through a d built over a folder on external storage. The constructor reconciles
 * the two by comparing long stamps and copying one whole side over the other. Under "t" the newer
 * side wins; under "t2" (useSecondaryTime) the smaller nonzero stamp wins. Writes go to editors
 * that b() creates lazily, and nothing is persisted until commit(). commit() stamps "t", commits
 * both sides and reopens the external store. getString reads the local side first.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ta.utdid2.a.a.g;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Keeps local SharedPreferences and a copy on external storage in sync, using stored timestamps to pick the newer side
public class c {
    private String b = "";// 文件名称
    private String c = "";// 外存Root名称
    private boolean f = false;
    private boolean g_4 = false;// 外存是否可读
    private boolean h = false;// 外存是否可写
    /**
     * Local preferences; stays null when the constructor gets a null context, and is reopened
     * after each sync or commit so it reflects what was written.
     */
    private SharedPreferences a = null;
    /**
     * External store opened from a_9; null when external media was unusable or opening it threw.
     */
    private b a_6 = null;
    /**
     * Local editor, created on first write by b() and reused for every later write and commit.
     */
    private SharedPreferences.Editor a_7 = null;
    /**
     * External editor; b() only creates it when h was true at construction, otherwise commit() may
     * create it.
     */
    private b.a_2 a_8 = null;
    private Context mContext = null;
    /**
     * Cached d for the external folder; a(String) sets it as a side effect.
     */
    private d a_9 = null;
    /**
     * When true, reconciliation uses "t2" instead of "t", and commit() stops stamping "t".
     */
    private boolean i = false;

    /**
     * Opens both sides, reads the media state once to set g_4 and h, reconciles the two sides,
     * then stamps "t2" where needed.
     */
    public c(Context context, String dirname, String filename, boolean isPrimary,
                           boolean useSecondaryTime) {
        this.f = isPrimary;
        this.i = useSecondaryTime;
        b = filename;
        c = dirname;
        mContext = context;
        long localTime = 0;
        if (context != null) {
            a = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
            // With a null context localTime stays 0, so the external side counts as newer whenever
            // it carries a stamp.
            localTime = a.getLong("t", 0);
        }
        String storageState = null;
        try {
            storageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // storageState stays null if the query threw; g.a decides this case and leaves the media
        // neither readable nor writable.
        if (g.a(storageState)) {
            h = false;
            g_4 = false;
        } else {
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                h = true;
                g_4 = true;
            } else if (storageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                h = false;
                g_4 = true;
            } else {
                h = false;
                g_4 = false;
            }
        }
        long externalTime = 0;
        // Single-pass loop used only so each break skips reconciliation; on any break externalTime
        // stays 0.
        do {
            if (!g_4 && !h)
                break;// 外存不可用
            if (context == null)
                break;
            if (g.a(dirname)) {
                break;
            }

            a_9 = a(dirname);
            if (a_9 == null)
                break;

            try {
                a_6 = a_9.a(filename, Context.MODE_PRIVATE);
                externalTime = a_6.getLong("t", 0);
                if (!useSecondaryTime) {
                    // Example: local t=500 and external t=300 gives local > external, so local is
                    // copied over the external store, which is then reopened so a_6 shows the
                    // copy.
                    if (localTime > externalTime) {
                        a(a, a_6);
                        a_6 = a_9.a(filename, Context.MODE_PRIVATE);
                    } else if (localTime < externalTime) {
                        // externalTime > localTime
                        a(a_6, a);
                        // Reopened so the field reflects the external contents just written into
                        // it.
                        a = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
                    } else if (localTime == externalTime) {
                        // On a tie, including 0 == 0, local is treated as authoritative and pushed
                        // outward.
                        a(a, a_6);
                        a_6 = a_9.a(filename, Context.MODE_PRIVATE);
                    }
                } else {
                    // localTime and externalTime are reused for the "t2" stamps, so the check at
                    // the end compares "t2" values in this mode.
                    localTime = a.getLong("t2", 0);
                    try {
                        externalTime = a_6.getLong("t2", 0);
                        // Example: local t2=100 and external t2=200 means local is the earlier,
                        // nonzero stamp, so local overwrites external. The next two branches let
                        // whichever side has a nonzero stamp win over a side with 0.
                        if (localTime < externalTime && localTime > 0) {
                            a(a, a_6);
                            a_6 = a_9.a(filename, Context.MODE_PRIVATE);
                        } else if (localTime > externalTime && externalTime > 0) {
                            a(a_6, a);
                            a = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
                        } else if (localTime == 0 && externalTime > 0) {
                            // externalTime > localTime
                            a(a_6, a);
                            a = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
                        } else if (externalTime == 0 && localTime > 0) {
                            a(a, a_6);
                            a_6 = a_9.a(filename, Context.MODE_PRIVATE);
                        } else if (localTime == externalTime) {
                            a(a, a_6);
                            a_6 = a_9.a(filename, Context.MODE_PRIVATE);
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        } while (false);

        // Stamps "t2" when the compared stamps differ or both are 0. Example: local t=500 and
        // external t=300 differ, so in "t" mode both sides get the same current time as "t2".
        if ((localTime != externalTime) || (localTime == 0 && externalTime == 0)) {
            long ctime = System.currentTimeMillis();
            // In "t2" mode the stamp is written only when neither side had one, so the first
            // recorded "t2" is never overwritten here.
            if (!i || (i && localTime == 0 && externalTime == 0)) {
                if (a != null) {
                    SharedPreferences.Editor ed = a.edit();
                    ed.putLong("t2", ctime);
                    ed.commit();
                }
                try {
                    if (a_6 != null) {
                        b.a_2 ed = a_6.a();
                        ed.a("t2", ctime);
                        ed.commit();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns null when no external root is available; otherwise builds a new d and also stores it
     * in a_9.
     */
    private d a(String dirName) {
        File myDir = a_6(dirName);
        if (myDir != null) {
            a_9 = new d(myDir.getAbsolutePath());
            return a_9;
        }
        return null;
    }

    /**
     * Joins the external storage root and dirName, and creates any missing folders; the File is
     * returned whether or not mkdirs succeeded.
     */
    private File a_6(String dirName) {
        File sdDir = Environment.getExternalStorageDirectory();
        if (sdDir != null) {
            File myDir = new File(String.format("%s%s%s", sdDir.getAbsolutePath(), File.separator, dirName));
            if (myDir != null && !myDir.exists())
                myDir.mkdirs();
            return myDir;
        }
        return null;
    }

    /**
     * Writes every src entry into dst through its editor, after calling ed.b(), then commits. Only
     * String, Integer, Long, Float and Boolean values are copied; any other type, such as a string
     * set, is skipped. Commit exceptions are swallowed.
     */
    private void a(SharedPreferences src, b dst) {
        if (src == null || dst == null)
            return;

        b.a_2 ed = null;
        ed = dst.a();
        if (ed == null)
            return;

        ed.b();
        Set<? extends Map.Entry<String, ?>> srcEntrys = src.getAll().entrySet();
        for (Iterator<? extends Map.Entry<String, ?>> it = srcEntrys.iterator(); it.hasNext(); ) {
            Map.Entry<String, ?> entry = it.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String)
                ed.a(key, (String) value);
            else if (value instanceof Integer)
                ed.a(key, (Integer) value);
            else if (value instanceof Long)
                ed.a(key, (Long) value);
            else if (value instanceof Float)
                ed.a(key, (Float) value);
            else if (value instanceof Boolean)
                ed.a(key, (Boolean) value);
        }
        try {
            ed.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Clears dst and then copies src's supported value types, so dst ends up holding only what src
     * held of those types.
     */
    private void a(b src, SharedPreferences dst) {
        if (src == null || dst == null)
            return;

        SharedPreferences.Editor ed = null;
        ed = dst.edit();
        if (ed == null)
            return;

        ed.clear();
        Set<? extends Map.Entry<String, ?>> srcEntrys = src.getAll().entrySet();
        for (Iterator<? extends Map.Entry<String, ?>> it = srcEntrys.iterator(); it.hasNext(); ) {
            Map.Entry<String, ?> entry = it.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String)
                ed.putString(key, (String) value);
            else if (value instanceof Integer)
                ed.putInt(key, (Integer) value);
            else if (value instanceof Long)
                ed.putLong(key, (Long) value);
            else if (value instanceof Float)
                ed.putFloat(key, (Float) value);
            else if (value instanceof Boolean)
                ed.putBoolean(key, (Boolean) value);
        }
        ed.commit();
    }

    /**
     * Returns a_6.b(); when that is false it runs commit(), which can open the external store. It
     * returns false outright when there is no external store.
     */
    private boolean c() {
        if (a_6 != null) {
            boolean result = a_6.b();
            if (!result) {
                commit();
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * Must run before each put or remove so the editors exist. The external editor is only made
     * when the media was writable at construction.
     */
    private void b() {
        if (a_7 == null && a != null)
            a_7 = a.edit();
        if (h) {
            if (a_8 == null && a_6 != null) {
                a_8 = a_6.a();
            }
        }
        c();
    }

    // editor
    public void putString(String key, String value) {
        if (g.a(key))
            return;
        // "t" is reserved for commit()'s timestamp, so callers can neither set it nor remove it.
        if (key.equals("t"))
            return;

        // The value goes to both editors; neither side changes on disk until commit().
        b();
        if (a_7 != null)
            a_7.putString(key, value);
        if (a_8 != null)
            a_8.a(key, value);
    }

    public void remove(String key) {
        if (g.a(key))
            return;
        if (key.equals("t"))
            return;

        // Same guards as putString, so "t" survives any remove.
        b();
        if (a_7 != null)
            a_7.remove(key);
        if (a_8 != null)
            a_8.a(key);
    }

    public boolean commit() {
        boolean success = true;

        // One time value is shared by the local stamp in this call.
        long ctime = System.currentTimeMillis();
        if (a_7 != null) {
            if (!i && a != null) {
                a_7.putLong("t", ctime);
            }
            // success turns false if the local commit fails, but the external side is still
            // attempted.
            if (!a_7.commit())
                success = false;
        }
        if (a != null) {
            // Reopening after the commit lets later reads see the committed local values.
            if (mContext != null)
                a = mContext.getSharedPreferences(b, Context.MODE_PRIVATE);
        }

        String storageState = null;
        try {
            storageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        if (!g.a(storageState)) {
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {// 必须是可用的状态，才写存储卡，其他状态不写存储卡
                do {
                    // The external store was not opened earlier: open it now and copy a whole side
                    // in the direction set by i, local outward when i is false. The new editor
                    // starts empty, so earlier puts reach only the local side, and this pass
                    // commits nothing external.
                    if (a_6 == null) {
                        d root = a(this.c);
                        if (root != null) {
                            a_6 = root.a(b, Context.MODE_PRIVATE);
                            if (!i) {
                                a(a, a_6);
                            } else {
                                a(a_6, a);
                            }
                            a_8 = a_6.a();
                        }
                        break;
                    }
                    try {
                        // A failed or throwing external commit sets success to false; with no
                        // external editor the commit counts as done.
                        if (a_8 != null) {
                            if (!a_8.commit()) {
                                success = false;
                                break;
                            }
                            break;
                        }
                        break;
                    } catch (Exception e) {
                        success = false;
                    }
                } while (false);
            }
            // Reopens a_6 after writing. On read-only media this only happens for a store that is
            // already open.
            if (storageState.equals(Environment.MEDIA_MOUNTED)
                    || (storageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && a_6 != null)) {
                try {
                    if (a_9 != null)
                        a_6 = a_9.a(b, Context.MODE_PRIVATE);
                } catch (Exception e) {
                }
            }
        }

        // true only when no commit attempted in this call reported failure or threw.
        return success;
    }

    // get
    public String getString(String name) {
        // c() runs first and may trigger a commit() before the read.
        c();
        if (a != null) {
            String value = a.getString(name, "");
            // The local value wins unless g.a flags it; otherwise the external value is returned,
            // and "" when neither side is available.
            if (!g.a(value))
                return value;
        }

        if (a_6 != null) {
            return a_6.getString(name, "");
        }

        return "";
    }
}
