// Stand-in for the emoji library's spannable: every call goes to the wrapped spannable.
package androidx.emoji2.text;

import android.text.Spannable;

public class d0_2 implements Spannable {
    private final Spannable s;

    public d0_2(Spannable s) {
        this.s = s;
    }

    /**
     * Writes pass straight through; emoji2's spannable first copies a wrapped PrecomputedText into
     * a SpannableString before any write.
     */
    public void setSpan(Object what, int start, int end, int flags) { s.setSpan(what, start, end, flags); }
    public void removeSpan(Object what) { s.removeSpan(what); }
    public <T> T[] getSpans(int start, int end, Class<T> type) { return s.getSpans(start, end, type); }
    public int getSpanStart(Object tag) { return s.getSpanStart(tag); }
    public int getSpanEnd(Object tag) { return s.getSpanEnd(tag); }
    public int getSpanFlags(Object tag) { return s.getSpanFlags(tag); }
    public int nextSpanTransition(int start, int limit, Class type) { return s.nextSpanTransition(start, limit, type); }
    public int length() { return s.length(); }
    public char charAt(int index) { return s.charAt(index); }
    public CharSequence subSequence(int start, int end) { return s.subSequence(start, end); }
    public String toString() { return s.toString(); }
}
