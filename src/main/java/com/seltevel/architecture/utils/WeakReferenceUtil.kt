/*
 * Walks or prunes lists of weak references while holding a lock on the list itself, so callers
 * that share a list must synchronize on that same object. Both methods remove entries whose
 * referent has been collected as they go.
 */
package com.seltevel.architecture.utils

import java.lang.ref.WeakReference
import java.util.LinkedList

object WeakReferenceUtil {
    interface TraverseAction<T> {
        fun onTraverse(item: T)
    }

    /**
     * 遍历LinkedList<WeakReference<T>>，已被回收的引用会被移除
     */
    fun <T> traverseWeakReferenceList(
        list: LinkedList<WeakReference<T>>,
        action: TraverseAction<T>,
    ) {
        synchronized(list) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val reference = iterator.next()
                // Reading get() once into t keeps the object strongly reachable, so it cannot be
                // collected between the null check and onTraverse.
                val t = reference.get()
                if (t == null) {
                    iterator.remove()
                } else {
                    action.onTraverse(t)
                }
            }
        }
    }

    /**
     * 移除List<WeakReference<T>>中引用obj的数据，同时清除已被回收的引用
     */
    fun <T> removeFromWeakReferenceList(
        list: MutableList<WeakReference<T>>,
        obj: T,
    ) {
        synchronized(list) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val reference = iterator.next()
                val t = reference.get()
                if (t == null || obj === t) {
                    iterator.remove()
                }
            }
        }
    }
}
