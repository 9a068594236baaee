/*
 * Handles results for a plugin, with b choosing the task and c, d holding its targets. The method
 * a() passes a uri to a ValueCallback. The method e() with selector 0 takes a map of permission to
 * granted flag and updates stored states in the PluginPermStates preferences. It then checks every
 * permission with l1.c_2.h, and finally invokes the plugin's callback method with the pending
 * call. Other selectors forward an activity result to Plugin.a.
 */
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Map;

public final class c0_2 implements c.b_2, o_2 {
    // Selects the task: 0 handles a permission result, anything else an activity result.
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * The target goes in c and the extra in d. Branch 0 of e() casts them to a Plugin and a
     * Method.
     */
    public c0_2(Object target, Object extra, int kind) {
        this.b = kind;
        this.c = target;
        this.d = extra;
    }

    @Override
    public void a(c.a_2 activityResult) {
        // Only RESULT_OK delivers the uri. Any other code passes null to the ValueCallback.
        Uri uri = (Uri) this.c;
        ((ValueCallback) this.d).onReceiveValue(activityResult.b == Activity.RESULT_OK ? new Uri[]{uri} : null);
    }

    @Override
    public void e(Object obj) {
        switch (this.b) {
            case 0:
                Plugin plugin = (Plugin) this.c;
                Method method = (Method) this.d;
                Map<String, Boolean> result = (Map<String, Boolean>) obj;
                Bridge bridge = plugin.bridge;
                String pluginId = plugin.handle.d;
                // poll removes the oldest queued callback id for this plugin, so each result
                // consumes one pending entry. Either lookup can yield null, which leaves call
                // null.
                LinkedList<String> pendingCalls = bridge.x.get(pluginId);
                String callbackId = pendingCalls != null ? pendingCalls.poll() : null;
                PluginCall call = callbackId != null ? bridge.w.get(callbackId) : null;
                boolean allDefined = true;
                f.j_2 activity = plugin.bridge.b;
                SharedPreferences preferences = activity.getSharedPreferences("PluginPermStates", Context.MODE_PRIVATE);
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    String permission = entry.getKey();
                    if (entry.getValue()) {
                        // A granted permission has any stored state removed, so the preferences
                        // only keep entries for permissions that were refused.
                        if (preferences.getString(permission, null) != null) {
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.remove(permission);
                            edit.apply();
                        }
                    } else {
                        SharedPreferences.Editor editor = preferences.edit();
                        boolean showRationale;
                        // Before API 33 this permission has no runtime prompt, so a refusal there
                        // is stored as denied, never as needing a rationale.
                        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                            showRationale = false;
                        } else if (Build.VERSION.SDK_INT >= 32) {
                            showRationale = activity.shouldShowRequestPermissionRationale(permission);
                        } else if (Build.VERSION.SDK_INT == 31) {
                            // On API 31 the PackageManager method is called reflectively. If
                            // reflection fails, the activity's own method is used instead.
                            try {
                                showRationale = ((Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(activity.getApplication().getPackageManager(), permission)).booleanValue();
                            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                                showRationale = activity.shouldShowRequestPermissionRationale(permission);
                            }
                        } else {
                            showRationale = activity.shouldShowRequestPermissionRationale(permission);
                        }
                        if (showRationale) {
                            editor.putString(permission, "prompt-with-rationale");
                        } else {
                            editor.putString(permission, "denied");
                        }
                        editor.apply();
                    }
                }
                String[] permissions = result.keySet().toArray(new String[0]);
                // The loop stops at the first permission for which l1.c_2.h returns false. The
                // message below then lists whatever l1.c_2.g returns for the whole set.
                for (String permission : permissions) {
                    if (!l1.c_2.h(activity, permission)) {
                        allDefined = false;
                        break;
                    }
                }
                if (!allDefined) {
                    StringBuilder sb = new StringBuilder("Missing the following permissions in AndroidManifest.xml:\n");
                    for (String missing : l1.c_2.g(activity, permissions)) {
                        sb.append(missing + "\n");
                    }
                    call.g(sb.toString(), null, null);
                }
                if (allDefined) {
                    try {
                        // Callback methods may be private, as NotifyPlugin.asked is, so access
                        // must be forced before the reflective call.
                        method.setAccessible(true);
                        method.invoke(plugin, call);
                        return;
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Passes the plugin, the method and the result object to Plugin.a unchanged.
                Plugin.a((Plugin) this.c, (Method) this.d, (c.a_2) obj);
                return;
        }
    }
}
