package device;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's gallery and camera, shared by the PictureSelector, Matisse and
 * EasyPhotos stand-ins. The "gallery" is a folder on this machine named by the system property
 * {@code picker.dir}; a pick takes its files, sorted by name, and hands them to the calling
 * activity's onActivityResult on the main thread, as Android does when a picker returns. With no
 * such folder, or no file of the wanted kind in it, the pick comes back cancelled.
 */
public final class DeviceGallery {

    public static final String FOLDER_PROPERTY = "picker.dir";

    private DeviceGallery() {
    }

    /** The folder's files whose extension is one of the given (lower case), sorted by name, at most max. */
    public static List<File> pick(Collection<String> extensions, int max) {
        List<File> picked = new ArrayList<>();
        String folder = System.getProperty(FOLDER_PROPERTY);
        File[] files = folder == null ? null : new File(folder).listFiles();
        if (files == null) {
            return picked;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (picked.size() >= max) {
                break;
            }
            if (file.isFile() && extensions.contains(extension(file))) {
                picked.add(file);
            }
        }
        return picked;
    }

    public static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Returns to the activity: RESULT_OK with data, or RESULT_CANCELED when data is null. */
    public static void deliver(final Activity activity, final int requestCode, final Intent data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode,
                            data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
