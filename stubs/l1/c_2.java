// Stand-in for the runtime's manifest permission helper (called by c0_2); written from its callers.
package l1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class c_2 {

    /** Whether the app's manifest asks for this permission. */
    public static boolean h(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The permissions of the list that the manifest does not ask for. */
    public static String[] g(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!h(context, permission)) missing.add(permission);
        }
        return missing.toArray(new String[0]);
    }
}
