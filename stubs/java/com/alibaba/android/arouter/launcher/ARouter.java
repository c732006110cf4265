/* Stand-in for ARouter's launcher (com.alibaba:arouter-api), which cannot route here: 1.5.2 is built on
 * android.support and finds routes by scanning dex files. The @Route annotation is the real one from
 * arouter-annotation 1.0.6; its retention is CLASS, so reflection cannot see it. This stand-in therefore
 * takes the activities declared in the app's manifest (PackageManager GET_ACTIVITIES) and reads the
 * @Route path from each class file's RuntimeInvisibleAnnotations attribute, then opens the matching
 * activity with the Postcard's extras. */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE_DESC = "L" + Route.class.getName().replace('.', '/') + ";";
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    /** path → activity class name, read once from the manifest's activities. */
    private Map<String, String> routes;

    private ARouter() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static ARouter getInstance() {
        if (application == null) throw new IllegalStateException("ARouter::init(application) must run first");
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (TextUtils.isEmpty(path) || !path.startsWith("/")) throw new IllegalArgumentException("Bad route path: " + path);
        return new Postcard(path);
    }

    /** Opens the activity routed at the postcard's path; from a non-Activity context in a new task. */
    public Object navigation(Context context, Postcard postcard) {
        return navigation(context, postcard, -1);
    }

    /** As above; an Activity with a requestCode of 0 or more starts it for a result. */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        Context ctx = context == null ? application : context;
        String target = findRoute(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "No @Route for " + postcard.getPath());
            return null;
        }
        Intent intent = new Intent().setClassName(ctx.getPackageName(), target).putExtras(postcard.getExtras());
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Runnable start = () -> {
            if (requestCode >= 0 && ctx instanceof Activity) ((Activity) ctx).startActivityForResult(intent, requestCode);
            else ctx.startActivity(intent);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else new Handler(Looper.getMainLooper()).post(start);
        return null;
    }

    private synchronized String findRoute(String path) {
        if (routes == null) {
            Map<String, String> found = new HashMap<>();
            try {
                PackageInfo info = application.getPackageManager()
                        .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo a : info.activities) {
                        String p = readRoutePath(a.name);
                        if (p != null) found.put(p, a.name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, e);
            }
            routes = found;
        }
        return routes.get(path);
    }

    /** The path of the class's @Route, read from its class file, or null. */
    private static String readRoutePath(String className) {
        ClassLoader loader = ARouter.class.getClassLoader();
        try (InputStream raw = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (raw == null) return null;
            DataInputStream in = new DataInputStream(raw);
            in.readInt();
            in.readInt();
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1: utf8[i] = in.readUTF(); break;
                    case 5: case 6: in.skipBytes(8); i++; break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                    case 15: in.skipBytes(3); break;
                    default: in.skipBytes(2); break; // 7, 8, 16, 19, 20
                }
            }
            in.skipBytes(6);
            in.skipBytes(2 * in.readUnsignedShort());
            for (int members = 0; members < 2; members++) { // fields, then methods
                for (int n = in.readUnsignedShort(); n > 0; n--) {
                    in.skipBytes(6);
                    skipAttributes(in);
                }
            }
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                String name = utf8[in.readUnsignedShort()];
                int length = in.readInt();
                if (!"RuntimeInvisibleAnnotations".equals(name) && !"RuntimeVisibleAnnotations".equals(name)) {
                    in.skipBytes(length);
                    continue;
                }
                for (int a = in.readUnsignedShort(); a > 0; a--) {
                    String path = readAnnotation(in, utf8);
                    if (path != null) return path;
                }
            }
        } catch (IOException e) {
            Log.w(TAG, e);
        }
        return null;
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }

    /** Reads one annotation; returns its "path" value when it is @Route. */
    private static String readAnnotation(DataInputStream in, String[] utf8) throws IOException {
        boolean isRoute = ROUTE_DESC.equals(utf8[in.readUnsignedShort()]);
        String path = null;
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            String element = utf8[in.readUnsignedShort()];
            String value = readElementValue(in, utf8);
            if (isRoute && "path".equals(element)) path = value;
        }
        return path;
    }

    private static String readElementValue(DataInputStream in, String[] utf8) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            case 's': return utf8[in.readUnsignedShort()];
            case 'e': in.skipBytes(4); return null;
            case '@': readAnnotation(in, utf8); return null;
            case '[':
                for (int n = in.readUnsignedShort(); n > 0; n--) readElementValue(in, utf8);
                return null;
            default: in.skipBytes(2); return null;
        }
    }
}
