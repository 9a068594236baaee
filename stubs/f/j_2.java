// Stand-in for the runtime's activity base: delivers permission results (a map of permission to
// granted) to an o_2 and activity results to a c.b_2, each under its own request code.
package f;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import com.getcapacitor.o_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class j_2 extends Activity {
    private final SparseArray<Object> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    public void requestPermissionsFor(String[] permissions, o_2 callback) {
        int code = nextRequestCode++;
        pending.put(code, callback);
        requestPermissions(permissions, code);
    }

    public void startActivityFor(Intent intent, c.b_2 callback) {
        int code = nextRequestCode++;
        pending.put(code, callback);
        startActivityForResult(intent, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Object callback = pending.get(requestCode);
        if (!(callback instanceof o_2)) return;
        pending.remove(requestCode);
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        ((o_2) callback).e(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object callback = pending.get(requestCode);
        if (!(callback instanceof c.b_2)) return;
        pending.remove(requestCode);
        ((c.b_2) callback).a(new c.a_2(resultCode, data));
    }
}
