/*
 * Checks under Robolectric that AccessibilityActionCompat instances are equal, with equal hash
 * codes, when the platform actions they wrap are equal, whatever their ids. It also checks that
 * toString gives a known action's constant name, otherwise the action's label, and ACTION_UNKNOWN
 * when nothing is wrapped.
 */
package com.getcapacitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityActionCompatTest {
    @Test
    public void equalWhenTheWrappedActionsAreEqualWhateverTheIds() {
        // Built with id 7 and no label, so equality with c has to follow the wrapped action alone.
        AccessibilityActionCompat forward = new AccessibilityActionCompat(new AccessibilityAction(4096, null), 7, null);
        assertEquals(AccessibilityActionCompat.c, forward);
        assertEquals(AccessibilityActionCompat.c.hashCode(), forward.hashCode());
        assertNotEquals(AccessibilityActionCompat.d, forward);
    }

    @Test
    public void namesKnownActionsAndLabelsUnknownOnes() {
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_BACKWARD", AccessibilityActionCompat.d.toString());
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_DOWN", AccessibilityActionCompat.f.toString());
        assertEquals("AccessibilityActionCompat: Zoom",
                new AccessibilityActionCompat(new AccessibilityAction(0x7f0a0001, "Zoom"), 0x7f0a0001, null).toString());
        // With no wrapped action, the id 3 does not help name it, and the text falls back to
        // ACTION_UNKNOWN.
        assertEquals("AccessibilityActionCompat: ACTION_UNKNOWN", new AccessibilityActionCompat(null, 3, null).toString());
    }
}
