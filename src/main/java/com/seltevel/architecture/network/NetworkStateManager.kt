/*
 * A process-wide singleton registers one ConnectivityManager network callback and fans its
 * availability, loss and capability events out to weakly held listeners. Registration comes from
 * init or a lifecycle owner's onStart and is undone in onStop, with a volatile flag making repeat
 * registrations return early. Each event walks the listener queue, dropping entries whose listener
 * has been collected and calling the rest in queue order. Listeners are added and removed one at a
 * time or cleared all at once.
 */
package com.seltevel.architecture.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seltevel.architecture.utils.AppContext
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 网络状态代理类
 */
@Keep
@SuppressLint("MissingPermission")
object NetworkStateManager : DefaultLifecycleObserver {

    /**
     * Volatile so a flag written on one thread is seen by the next check; the check and the set in
     * registerNetworkCallback are still two separate steps.
     */
    @Volatile
    private var isRegisterNetworkCallback = false

    /**
     * One shared callback instance, so unregisterNetworkCallback removes exactly the object that
     * registerNetworkCallback added.
     */
    private val callback = @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    object: ConnectivityManager.NetworkCallback(){
        override fun onAvailable(network: Network) {
            notifyNetworkAvailable(network)
        }

        override fun onLost(network: Network) {
            notifyNetworkLost(network)
        }

        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties
        ) {
            // Link property changes are not passed on to listeners.
            super.onLinkPropertiesChanged(network, linkProperties)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            notifyNetworkCapabilitiesChanged(network, networkCapabilities)
        }

    }

    /**
     * Listeners are held weakly: one never removed is dropped after it is collected. Adding the
     * same listener twice notifies it twice. A concurrent queue, as the system thread walks it
     * while the main thread adds and removes listeners.
     */
    private val mNetworkChangeListeners : ConcurrentLinkedQueue<WeakReference<INetworkChangeListener>> =
        ConcurrentLinkedQueue<WeakReference<INetworkChangeListener>>()

    private fun notifyNetworkAvailable(network: Network) {
        traverseWeakReferenceList(mNetworkChangeListeners, object : TraverseAction<INetworkChangeListener> {
            override fun onTraverse(listener: INetworkChangeListener) {
                listener.onAvailable(network)
            }
        })
    }

    private fun notifyNetworkCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities) {
        traverseWeakReferenceList(mNetworkChangeListeners, object : TraverseAction<INetworkChangeListener> {
            override fun onTraverse(listener: INetworkChangeListener) {
                listener.onCapabilitiesChanged(network, networkCapabilities)
            }
        })
    }

    private fun notifyNetworkLost(network: Network) {
        traverseWeakReferenceList(mNetworkChangeListeners, object : TraverseAction<INetworkChangeListener> {
            override fun onTraverse(listener: INetworkChangeListener) {
                listener.onLost(network)
            }
        })
    }

    @Keep
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun init(context: Context) {
        registerNetworkCallback(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onStart(owner: LifecycleOwner) {
        // The owner is ignored and the application context from AppContext is used; a start while
        // already registered returns early.
        registerNetworkCallback(AppContext.get())
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onStop(owner: LifecycleOwner) {
        unregisterNetworkCallback(AppContext.get())
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun registerNetworkCallback(context : Context) {
        if (isRegisterNetworkCallback) {
            return
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(), callback)
        // Set only after registration returns, so a throwing registerNetworkCallback leaves the
        // flag false.
        isRegisterNetworkCallback = true
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun unregisterNetworkCallback(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(callback)
        // Clearing the flag lets the next onStart or init register the callback again.
        isRegisterNetworkCallback = false
    }

    /**
     * 遍历弱引用列表，已回收的引用会被移除
     */
    private fun <T> traverseWeakReferenceList(list: ConcurrentLinkedQueue<WeakReference<T>>, action: TraverseAction<T>) {
        // ConcurrentLinkedQueue iterators are weakly consistent: listeners added or removed during
        // a walk may or may not be seen, and no ConcurrentModificationException is thrown.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next().get()
            if (item == null) {
                // For example, with three entries whose second listener was collected, the second
                // entry is removed and the first and third are called.
                iterator.remove()
                continue
            }
            action.onTraverse(item)
        }
    }

    /**
     * 从弱引用列表中移除指定对象
     */
    private fun <T> removeFromWeakReferenceList(list: ConcurrentLinkedQueue<WeakReference<T>>, obj: T) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next().get()
            // Every entry equal to obj is removed, so a listener added twice is fully removed;
            // entries whose listener was collected are skipped here rather than removed.
            if (item != null && obj == item) {
                iterator.remove()
            }
        }
    }

    /**
     * 增加网络变化监听
     */
    fun addNetworkChangeListener(listener : INetworkChangeListener) {
        mNetworkChangeListeners.add(WeakReference(listener))
    }

    /**
     * 移除网络变化监听
     */
    fun removeNetworkChangeListener(listener : INetworkChangeListener) {
        removeFromWeakReferenceList(mNetworkChangeListeners, listener)
    }

    /**
     * 清空所有监听器
     */
    fun clearListener() {
        // Only the listeners are dropped; the system callback stays registered until onStop.
        mNetworkChangeListeners.clear()
    }

    /**
     * Invoked once per live listener during a walk of the queue.
     */
    interface TraverseAction <T>{
        fun onTraverse(item: T)
    }

    interface INetworkChangeListener {

        /**
         * 当网络可用回调
         * @param network
         */
        fun onAvailable(network: Network)

        /**
         * 当网络断开回调
         * @param network
         */
        fun onLost(network: Network)

        /**
         * 当网络模式发生变化回调
         * @param network
         */
        fun onCapabilitiesChanged(
            network: Network, networkCapabilities: NetworkCapabilities
        )

    }
}
