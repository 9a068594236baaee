/*
 * Holds two untyped slots, first and second, whose contents are fixed by an integer kind chosen by
 * the constructor that built the instance. Each method casts the slots to the types that one kind
 * stores, so a method only works on a holder built by the matching constructor; any other
 * combination fails with ClassCastException. Some kinds keep shared state that outlives one call:
 * the synchronized weak maps drained by cancelPending, the callback list walked by the dispatch
 * methods, the lazily built span target used by c, and the cached base directories used by
 * openProxiedFile. The same holder also serves as a lifecycle dispatcher, a loader dump and
 * toString formatter, an action-mode bridge, a font-result relay and a guarded file opener.
 */
package app.shared

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText

import app.shared.j_2
import app.shared.p_2

import androidx.emoji2.text.a0_2
import androidx.emoji2.text.b0_2
import androidx.emoji2.text.d0_2
import androidx.emoji2.text.r_2
import androidx.fragment.app.l0_2
import androidx.fragment.app.u
import androidx.lifecycle.q0_2
import androidx.lifecycle.r0_2

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult

import e0.m0

import f.t_2

import i.c0_2

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Two-slot holder; what [first] and [second] contain depends on [kind].
 */
class TaggedHolder : r_2, t2.b_2 {

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    /**
     * Generic two-slot form; callers pick the kind and put values in the layout that kind's
     * methods cast to.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes the slot values in reverse order from the constructor above and stores them unchanged.
     */
    constructor(second: Any?, first: Any?, kind: Int, swapped: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 18 gets an empty SparseIntArray in first and s1.d_2.c in second.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                val defaults = s1.d_2.c
                this.first = SparseIntArray()
                this.second = defaults
            }
            else -> {
                // Any kind other than 18 gets two synchronized weak-key maps, the layout
                // cancelPending reads. Entries drop out once their keys are no longer strongly
                // reachable, and each map is its own lock.
                this.first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Kind 17: the owner goes in second and an empty list of "key=value" strings in first; addPair
     * fills the list and toString prints it.
     */
    constructor(owner: Any?) {
        this.kind = 17
        this.second = owner
        this.first = ArrayList<String?>()
    }

    /**
     * Kind 12: the description goes in second and the result in first.
     */
    constructor(description: String?, result: b2.b_2?, callback: androidx.emoji2.text.c_2?) {
        this.kind = 12
        this.second = description
        this.first = result
    }

    /**
     * Kind 3, the layout every dispatch method expects. A CopyOnWriteArrayList is iterated over a
     * snapshot, so adding or removing callbacks during a dispatch does not throw
     * ConcurrentModificationException.
     */
    constructor(parent: l0_2) {
        this.kind = 3
        this.first = parent
        this.second = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Kind 7: only the context is set, and second stays null until openProxiedFile fills it with
     * the cached base directories.
     */
    constructor(context: Context) {
        this.kind = 7
        this.first = context
    }

    constructor(owner: androidx.lifecycle.r_2, viewModelStore: q0_2) {
        this.kind = 16
        this.first = owner
        val provider = androidx.emoji2.text.t_2(viewModelStore, v0.c_2.e)
        // Local and anonymous classes have no canonical name, so no key can be built for them; the
        // lookup fails with IllegalArgumentException before the provider is queried.
        val canonicalName = v0.c_2::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the fixed prefix plus the class's canonical name, and the result is cast to
        // v0.c_2, the type dump and toString read from second.
        this.second = provider.g("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, v0.c_2::class.java) as v0.c_2
    }

    constructor(source: Activity) {
        this.kind = 4
        this.first = source
        // The callback is given this holder, so it can reach the activity in first; the object
        // wrapping it in second is what getContainerView and attachOverlay use.
        val callback = androidx.activity.g(3, this)
        this.second = v2.b_2(callback)
    }

    /**
     * Kind 2 with an Animation: only first is set, so a non-null first means a view animation.
     */
    constructor(animation: Animation) {
        this.kind = 2
        this.first = animation
        this.second = null
    }

    constructor(animator: Animator) {
        this.kind = 2
        this.first = null
        // Kind 2 with an Animator: first stays null and the animator is played through a new
        // AnimatorSet held in second.
        val set = AnimatorSet()
        this.second = set
        set.play(animator)
    }

    constructor(parent: EditText) {
        this.kind = 10
        this.first = parent
        val textWatcher = r0.i_2(parent)
        this.second = textWatcher
        // Kind 10: the watcher is registered on the EditText before the shared editable factory is
        // installed, and both stay attached for the EditText's lifetime.
        parent.addTextChangedListener(textWatcher)
        // Checked once without the lock and again inside it, so concurrent constructions create
        // r0.a_2 only once, and later calls skip locking entirely.
        if (r0.a_2.b == null) {
            synchronized(r0.a_2.a) {
                if (r0.a_2.b == null) {
                    val result = r0.a_2()
                    // Loads the nested class reflectively without initializing it; any failure is
                    // swallowed, leaving c unchanged while b is still set.
                    try {
                        r0.a_2.c =
                            Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, r0.a_2::class.java.classLoader)
                    } catch (unused: Throwable) {
                    }
                    // Set only after the lookup, so the outer null check stays true until c has
                    // been tried.
                    r0.a_2.b = result
                }
            }
        }
        parent.setEditableFactory(r0.a_2.b)
    }

    /**
     * Appends one entry; with addPair("id", 3) then addPair("name", null), toString on a kind 17
     * holder gives "Owner{id=3, name=null}" when the owner's simple class name is Owner.
     */
    fun addPair(key: String?, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (this.first as ArrayList<String?>).add("$key=$value")
    }

    /**
     * Nothing is added if the activity has no content view or the content view's root is not a
     * ViewGroup.
     */
    fun attachOverlay() {
        val contentView = (first as Activity).findViewById<ViewGroup>(android.R.id.content)
        (contentView?.rootView as? ViewGroup)?.addView((second as v2.b_2).a() as ViewGroup)
    }

    fun cancelPending(cancelAll: Boolean, status: Status?) {
        @Suppress("UNCHECKED_CAST")
        val pendingResults: HashMap<Any?, Any?> = synchronized(this.first as Map<*, *>) {
            HashMap(this.first as Map<Any?, Any?>)
        }
        @Suppress("UNCHECKED_CAST")
        val pendingTasks: HashMap<Any?, Any?> = synchronized(this.second as Map<*, *>) {
            HashMap(this.second as Map<Any?, Any?>)
        }
        // Keys of first must be BasePendingResult; with cancelAll false and {r1=true, r2=false},
        // only r1 gets j0(status).
        for (entry in pendingResults.entries) {
            // With cancelAll false, only entries whose value is true are cancelled. Values
            // must be Booleans.
            if (cancelAll || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).j0(status)
            }
        }
        // Keys of second must be t2.e_2, and each chosen key gets c with a t1.d_2 built from the
        // same status.
        for (entry2 in pendingTasks.entries) {
            if (cancelAll || entry2.value as Boolean) {
                (entry2.key as t2.e_2).c(
                    t1.d_2(status))
            }
        }
    }

    /**
     * Does nothing when the container view has no parent or its parent is not a ViewGroup.
     */
    fun removeFromParent() {
        (this.getContainerView().parent as? ViewGroup)?.removeView(this.getContainerView())
    }

    /**
     * Expects first to hold the key and second another holder whose second slot is a mutable map;
     * removes that key from the map.
     */
    override fun a(task: e0.l_2) {
        @Suppress("UNCHECKED_CAST")
        ((this.second as TaggedHolder).second as MutableMap<Any?, Any?>).remove(this.first as t2.e_2)
    }

    /**
     * Null until c has stored its first span target.
     */
    override fun b(): Any? = first as d0_2?

    override fun c(sequence: CharSequence, start: Int, end: Int, info: a0_2): Boolean {
        // When bit 4 of info.c is set, the method returns true without creating a span target or
        // adding a span.
        if ((info.c and 4) > 0) {
            return true
        }
        // Created on the first call that passes the check above. A Spannable input is wrapped as
        // is, anything else is copied into a SpannableString, and later calls add spans to the
        // same object.
        if (first as d0_2? == null) {
            first = d0_2(
                if (sequence is Spannable) sequence else SpannableString(sequence)
            )
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE covers [start, end) and keeps text later inserted at either
        // edge out of the span.
        val span = b0_2(info)
        (first as d0_2).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Forwards the event to the dispatcher reached through parent.y when y is set, then walks the
     * callback list in second. Every dispatch method below follows this order.
     */
    fun dispatchActivityCreated(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            // The flag passed on is always true, whatever pendingUpdates is.
            lifecycleCallbacks.m().o.dispatchActivityCreated(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same two-step dispatch as dispatchActivityCreated, for the attached event.
     */
    fun dispatchAttached(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchAttached(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Reads parent.w.o before dispatching; otherwise identical to the other dispatch methods.
     */
    fun dispatchCreated(caller: u, pendingUpdates: Boolean) {
        val parent = this.first as l0_2
        parent.w.o
        val lifecycleCallbacks = parent.y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchCreated(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same forwarding and list walk for the destroy-view event.
     */
    fun dispatchDestroyView(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchDestroyView(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDestroyed(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchDestroyed(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDetached(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchDetached(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same forwarding and list walk for the paused event.
     */
    fun dispatchPaused(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchPaused(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchResumed(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchResumed(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * The saved-state bundle is passed through unchanged, and may be null.
     */
    fun dispatchSaveState(caller: u, savedInstanceState: Bundle?, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchSaveState(caller, savedInstanceState, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStarted(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchStarted(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Like dispatchCreated, this reads parent.w.o before forwarding.
     */
    fun dispatchStopped(caller: u, pendingUpdates: Boolean) {
        val parent = this.first as l0_2
        parent.w.o
        val lifecycleCallbacks = parent.y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchStopped(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewCreated(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchViewCreated(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same forwarding and list walk for the view-destroyed event.
     */
    fun dispatchViewDestroyed(caller: u, pendingUpdates: Boolean) {
        val lifecycleCallbacks = (this.first as l0_2).y
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.m().o.dispatchViewDestroyed(caller, true)
        }
        val callbacks = (this.second as CopyOnWriteArrayList<*>).iterator()
        // Any registered callback ends in an exception.
        while (callbacks.hasNext()) {
            if (callbacks.next() != null) {
                throw ClassCastException()
            }
            if (pendingUpdates) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Requires a kind 16 holder; entry i has key c.b[i] and value c.c[i], with c.d live entries.
     */
    fun dump(prefix: String, writer: PrintWriter) {
        val loaderViewModel = this.second as v0.c_2
        // Writes nothing, not even the header, when there are no entries.
        if (loaderViewModel.c.d <= 0) {
            return
        }
        writer.print(prefix)
        writer.println("Loaders:")
        val infoPrefix = "$prefix    "
        var i = 0
        // Re-reads loaderViewModel.c on each pass, so the bound follows d as it is now.
        while (true) {
            val loaders = loaderViewModel.c
            if (i >= loaders.d) {
                return
            }
            // Each value must be a v0.a_2, otherwise the dump stops with ClassCastException
            // partway through output.
            val info = loaders.c[i] as v0.a_2
            writer.print(prefix)
            writer.print("  #")
            writer.print(loaderViewModel.c.b[i])
            writer.print(": ")
            writer.println(info.toString())
            writer.print(infoPrefix)
            writer.print("mId=")
            writer.print(0)
            writer.print(" mArgs=")
            writer.println(null as Any?)
            writer.print(infoPrefix)
            writer.print("mLoader=")
            writer.println(info.l)
            val loader = info.l
            val loaderPrefix = "$infoPrefix  "
            writer.print(loaderPrefix)
            writer.print("mId=")
            writer.print(0)
            writer.print(" mListener=")
            writer.println(loader.a)
            if (loader.b || loader.e) {
                writer.print(loaderPrefix)
                writer.print("mStarted=")
                writer.print(loader.b)
                writer.print(" mContentChanged=")
                writer.print(loader.e)
                writer.print(" mProcessingChange=")
                writer.println(false)
            }
            if (loader.c || loader.d) {
                writer.print(loaderPrefix)
                writer.print("mAbandoned=")
                writer.print(loader.c)
                writer.print(" mReset=")
                writer.println(loader.d)
            }
            if (loader.g != null) {
                writer.print(loaderPrefix)
                writer.print("mTask=")
                writer.print(loader.g)
                writer.print(" waiting=")
                writer.println(false)
            }
            if (loader.h != null) {
                writer.print(loaderPrefix)
                writer.print("mCancellingTask=")
                writer.print(loader.h)
                writer.print(" waiting=")
                writer.println(false)
            }
            if (info.n != null) {
                writer.print(infoPrefix)
                writer.print("mCallbacks=")
                writer.println(info.n)
                val callbacks = info.n
                val callbacksPrefix = "$infoPrefix  "
                writer.print(callbacksPrefix)
                writer.print("mDeliveredData=")
                writer.println(callbacks.c)
            }
            writer.print(infoPrefix)
            writer.print("mData=")
            val value = info.e
            // A value identical to x_2.k_3 is printed as null rather than as itself.
            val data = if (value !== androidx.lifecycle.x_2.k_3) value else null
            val sb = StringBuilder(64)
            b2.b_2.i(data, sb)
            // The closing brace is appended after b2.b_2.i has written the data into the builder.
            writer.println(sb.append("}").toString())
            writer.print(infoPrefix)
            writer.print("mStarted=")
            // Prints true for any positive c, for example 2, and false for zero or negative
            // values.
            writer.println(info.c > 0)
            i++
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Output is "LoaderManager{" plus the identity hash in hex, " in ", the owner as
            // formatted by b2.b_2.i, then "}}"; an identity hash of 6844 prints as 1abc.
            16 -> {
                val sb = StringBuilder(128)
                sb.append("LoaderManager{")
                sb.append(Integer.toHexString(System.identityHashCode(this)))
                sb.append(" in ")
                b2.b_2.i(first, sb)
                sb.append("}}")
                sb.toString()
            }
            // A null owner in second throws NullPointerException here. Separators go between items
            // only, so a single item prints as "Owner{id=3}".
            17 -> {
                val sb2 = StringBuilder(100)
                sb2.append(second!!.javaClass.getSimpleName())
                sb2.append('{')
                @Suppress("UNCHECKED_CAST")
                val items = first as ArrayList<String?>
                val count = items.size
                for (i2 in 0 until count) {
                    sb2.append(items[i2])
                    if (i2 < count - 1) {
                        sb2.append(", ")
                    }
                }
                sb2.append('}')
                sb2.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Valid only on a kind 4 holder, whose second holds the v2.b_2 wrapper.
     */
    fun getContainerView(): ViewGroup {
        return (this.second as v2.b_2).a() as ViewGroup
    }

    /**
     * Runs the wrapped callback's destroy first, passing the mode as converted by listener.e, then
     * cleans up the f.d0_2 held in second.
     */
    fun onDestroyActionMode(mode: h.a_2) {
        val listener = first as androidx.emoji2.text.x_2
        (listener.a as ActionMode.Callback).onDestroyActionMode(listener.e(mode))
        val appCompatDelegate = second as f.d0_2
        // The pending y runnable is removed from the decor view only when x is set.
        if (appCompatDelegate.x != null) {
            appCompatDelegate.m.decorView.removeCallbacks(appCompatDelegate.y)
        }
        if (appCompatDelegate.w != null) {
            val previousAnimator = appCompatDelegate.z_3
            // The previous z_3 has b called on it before being replaced, so only the newest one
            // stays stored.
            if (previousAnimator != null) {
                previousAnimator.b()
            }
            // Targets w with 0.0f, stores the result as z_3, and attaches a t_2 listener that
            // refers back to this holder.
            val fadeOut = m0.a(appCompatDelegate.w)
            fadeOut.a(0.0f)
            appCompatDelegate.z_3 = fadeOut
            fadeOut.d(t_2(2, this))
        }
        appCompatDelegate.v = null
        val viewGroup = appCompatDelegate.B
        e0.d0_2.c(viewGroup)
        appCompatDelegate.I()
    }

    /**
     * Calls e0.d0_2.c on B before the wrapped callback's prepare, matching the order used at the
     * end of onDestroyActionMode.
     */
    fun onPrepareActionMode(mode: h.a_2, menu: Menu): Boolean {
        val viewGroup = (second as f.d0_2).B
        e0.d0_2.c(viewGroup)
        val listener = first as androidx.emoji2.text.x_2
        val callback = listener.a as ActionMode.Callback
        val wrappedMode = listener.e(mode)
        val wrappedMenus = listener.d as m.k_2
        // Wrappers are cached in listener.d by platform menu, so repeated prepares for the same
        // menu reuse one c0_2.
        var wrappedMenu = wrappedMenus.get(menu) as Menu?
        if (wrappedMenu == null) {
            // The first prepare for a menu builds the wrapper from listener.b as context; the menu
            // must be an i.n_2 or the cast throws.
            wrappedMenu = c0_2(listener.b as Context, menu as i.n_2)
            wrappedMenus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    fun onFontResult(result: j_2) {
        val executor = second as p_2
        val callback = first as s1.g
        val resultCode = result.b
        // A result code of 0 takes the typeface path; any other code, for example 3, posts a0.b_2
        // with that code. In both cases the callback is only reached through the executor in
        // second.
        if (resultCode == 0) {
            val typeface = result.a
            executor.execute(a0.a_2(callback, typeface, 0))
            return
        }
        executor.execute(a0.b_2(callback, resultCode))
    }

    @Throws(FileNotFoundException::class)
    fun openContentUri(contentUri: Uri): InputStream? {
        val port = contentUri.port
        // URI port -1 means no port was given, so the authority gets no ":port" suffix.
        val nullablePort = if (port == -1) null else port
        val authority =
            contentUri.scheme + "://" + contentUri.host + (nullablePort?.let { ":$it" } ?: "")
        val contentUrl = contentUri.toString().replace(authority + "/_capacitor_content_", "content:/")
        // Runtime failures are logged and give null; FileNotFoundException is not a
        // RuntimeException and reaches the caller.
        return try {
            (first as Context).contentResolver.openInputStream(Uri.parse(contentUrl))
        } catch (e: RuntimeException) {
            androidx.emoji2.text.c_2.e("Unable to open content URL: $contentUri", e)
            null
        }
    }

    /**
     * Opens a file only if it lies inside the app's own storage or external storage roots.
     */
    @Throws(IOException::class)
    fun openProxiedFile(actualPath: String): FileInputStream {
        // removePrefix returns the path unchanged when the marker is absent.
        val trimmed = actualPath
            .removePrefix("/_capacitor_file_")
        // Canonical form resolves ".." and symbolic links, so "/data/x/files/../../y" is checked
        // as "/data/y".
        val canonicalFile = File(trimmed).canonicalFile
        val canonicalTarget = canonicalFile.path
        val context = first as Context
        @Suppress("UNCHECKED_CAST")
        val basePaths = (second as ArrayList<File>?) ?: ArrayList<File>().also { list ->
            context.getFilesDir()?.let(list::add)
            context.getCacheDir()?.let(list::add)
            second = list
        }
        val allowedRoots = ArrayList(basePaths)
        Environment.getExternalStorageDirectory()?.let(allowedRoots::add)
        val externalFiles = ArrayList<File?>()
        externalFiles.addAll(context.getExternalFilesDirs(null))
        externalFiles.addAll(context.getExternalCacheDirs())
        // Null entries in the external directory arrays are skipped.
        externalFiles.forEach { external ->
            if (external == null) return@forEach
            allowedRoots.add(external)
            val ext = external.path
            // For "/storage/emulated/0/Android/data/pkg/files" this also allows
            // "/storage/emulated/0". An index of 0 is not taken, so no empty root is added.
            val androidIdx = ext.indexOf("/Android/")
            if (androidIdx > 0) allowedRoots.add(File(ext.substring(0, androidIdx)))
        }
        val allowed = allowedRoots.any { root ->
            val rootCanonical = root.canonicalPath
            // Appending the separator stops root "/data/files" from matching "/data/files2" while
            // still matching "/data/files/a".
            canonicalTarget == rootCanonical || canonicalTarget.startsWith(rootCanonical + File.separator)
        }
        if (!allowed) {
            throw IOException("Path is outside the locations served by the file proxy: $trimmed")
        }
        return FileInputStream(canonicalFile)
    }

    companion object {
        @JvmStatic
        fun forOwner(owner: androidx.lifecycle.r_2): TaggedHolder {
            // The owner must also be an r0_2, which provides the view-model store; otherwise the
            // cast throws ClassCastException.
            return TaggedHolder(owner, (owner as r0_2).e())
        }

        /**
         * Opens [path] only if it resolves to [basePath] or a location below it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openWithinBase(basePath: String, path: String): FileInputStream {
            val canonicalBase = File(basePath).canonicalPath
            val canonicalFile = File(path).canonicalFile
            val canonicalTarget = canonicalFile.path
            if (canonicalTarget != canonicalBase) {
                val separator = File.separator
                // A canonical base that already ends with a separator, such as "/", is not given a
                // second one.
                val prefix = if (!canonicalBase.endsWith(separator)) canonicalBase + separator else canonicalBase
                // With base "/a/b", the path "/a/b/../c" resolves to "/a/c" and "/a/bc" stays as
                // is; both fail the "/a/b/" prefix check and throw.
                if (!canonicalTarget.startsWith(prefix)) {
                    throw FileNotFoundException("File is outside of the base path: $path")
                }
            }
            return FileInputStream(canonicalFile)
        }
    }
}
