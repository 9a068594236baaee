// Stand-in for the app-compat menu wrapper: a Menu that hands every call to the menu it keeps.
package i;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public class c0_2 implements Menu {
    private final n_2 a;

    /**
     * The context is ignored here, and items and submenus come back unwrapped from the kept menu,
     * whereas appcompat's MenuWrapperICS wraps each returned MenuItem and SubMenu for the
     * platform, using that context.
     */
    public c0_2(Context context, n_2 menu) {
        this.a = menu;
    }

    public MenuItem add(CharSequence title) { return a.add(title); }
    public MenuItem add(int titleRes) { return a.add(titleRes); }
    public MenuItem add(int group, int id, int order, CharSequence title) { return a.add(group, id, order, title); }
    public MenuItem add(int group, int id, int order, int titleRes) { return a.add(group, id, order, titleRes); }
    public SubMenu addSubMenu(CharSequence title) { return a.addSubMenu(title); }
    public SubMenu addSubMenu(int titleRes) { return a.addSubMenu(titleRes); }
    public SubMenu addSubMenu(int group, int id, int order, CharSequence title) { return a.addSubMenu(group, id, order, title); }
    public SubMenu addSubMenu(int group, int id, int order, int titleRes) { return a.addSubMenu(group, id, order, titleRes); }
    public int addIntentOptions(int group, int id, int order, ComponentName caller, Intent[] specifics, Intent intent,
            int flags, MenuItem[] outItems) {
        return a.addIntentOptions(group, id, order, caller, specifics, intent, flags, outItems);
    }
    public void removeItem(int id) { a.removeItem(id); }
    public void removeGroup(int group) { a.removeGroup(group); }
    public void clear() { a.clear(); }
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { a.setGroupCheckable(group, checkable, exclusive); }
    public void setGroupVisible(int group, boolean visible) { a.setGroupVisible(group, visible); }
    public void setGroupEnabled(int group, boolean enabled) { a.setGroupEnabled(group, enabled); }
    public boolean hasVisibleItems() { return a.hasVisibleItems(); }
    public MenuItem findItem(int id) { return a.findItem(id); }
    public int size() { return a.size(); }
    public MenuItem getItem(int index) { return a.getItem(index); }
    public void close() { a.close(); }
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return a.performShortcut(keyCode, event, flags); }
    public boolean isShortcutKey(int keyCode, KeyEvent event) { return a.isShortcutKey(keyCode, event); }
    public boolean performIdentifierAction(int id, int flags) { return a.performIdentifierAction(id, flags); }
    public void setQwertyMode(boolean isQwerty) { a.setQwertyMode(isQwerty); }
}
