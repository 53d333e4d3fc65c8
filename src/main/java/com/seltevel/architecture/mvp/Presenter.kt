/*
 * Gives each presenter a lazily built coroutine scope on the immediate main dispatcher with a
 * SupervisorJob, so one failed child does not cancel its siblings; closing the scope cancels its
 * context.
 */
package com.seltevel.architecture.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

abstract class Presenter<V : IMvpView> : IPresenter<V> {


    /**
     * Coroutine的Presenter的作用域
     */
    protected val mPresenterScope : CoroutineScope by lazy {
        val context : CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
        CloseableCoroutineScope(context)
    }

    class CloseableCoroutineScope(
        override val coroutineContext: CoroutineContext
    ) : Closeable, CoroutineScope {

        override fun close() {
            // Cancelling the context cancels the SupervisorJob and every coroutine launched in
            // this scope.
            coroutineContext.cancel()
        }
    }

}
