// Stand-in for the bridge runtime's plugin base (called by the plugins and c0_2); written from its
// callers: bridge and handle, permission states kept in the "PluginPermStates" preferences, and
// the permission request that comes back through c0_2.
package com.getcapacitor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;

import java.lang.reflect.Method;
import java.util.LinkedList;

public class Plugin {
    public Bridge bridge;
    public g0_2 handle;

    public Context getContext() {
        return bridge.b;
    }

    public f.j_2 getActivity() {
        return bridge.b;
    }

    private String[] permissionStrings(String alias) {
        CapacitorPlugin annotation = getClass().getAnnotation(CapacitorPlugin.class);
        for (Permission permission : annotation.permissions()) {
            if (permission.alias().equals(alias)) return permission.strings();
        }
        throw new IllegalArgumentException("No permission alias " + alias);
    }

    public PermissionState getPermissionState(String alias) {
        for (String permission : permissionStrings(alias)) {
            if (getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) continue;
            String stored = getContext().getSharedPreferences("PluginPermStates", 0).getString(permission, null);
            if ("denied".equals(stored)) return PermissionState.DENIED;
            if ("prompt-with-rationale".equals(stored)) return PermissionState.PROMPT_WITH_RATIONALE;
            return PermissionState.PROMPT;
        }
        return PermissionState.GRANTED;
    }

    /** Keeps the call for the result, which c0_2 hands to the callback method of that name. */
    public void requestPermissionForAlias(String alias, PluginCall call, String callbackName) {
        Method callback = callbackMethod(callbackName);
        String[] permissions = permissionStrings(alias);
        bridge.w.put(call.c, call);
        bridge.x.computeIfAbsent(handle.d, id -> new LinkedList<>()).add(call.c);
        f.j_2 activity = getActivity();
        activity.runOnUiThread(() -> activity.requestPermissionsFor(permissions, new c0_2(this, callback, 0)));
    }

    private Method callbackMethod(String name) {
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) return method;
        }
        throw new IllegalArgumentException("No callback method " + name);
    }

    /** The activity-result route: the plugin's callback gets its saved call and the result. */
    public static void a(Plugin plugin, Method method, c.a_2 result) {
        LinkedList<String> queue = plugin.bridge.x.get(plugin.handle.d);
        String callbackId = queue != null ? queue.poll() : null;
        PluginCall call = callbackId != null ? plugin.bridge.w.get(callbackId) : null;
        try {
            method.setAccessible(true);
            method.invoke(plugin, call, result);
        } catch (ReflectiveOperationException e) {
            androidx.emoji2.text.c_2.e("Unable to deliver the activity result", e);
        }
    }
}
