/*
 * Base ViewModel that gives subclasses coroutine launchers bound to viewModelScope, so their work
 * is cancelled when the ViewModel is cleared. It also holds LiveData channels for errors, message
 * ids, toast text, progress and refresh. Each channel is created lazily on first access and
 * updated with postValue, so any thread, including launchIO blocks, can signal the UI.
 */
package com.bririrex.app.ui.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.com.google.gson.Gson
import com.bririrex.app.sdk.AppLib
import com.bririrex.app.ui.util.VToast
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseKtViewModel : ViewModel() {
    protected val tag = javaClass.simpleName
    /**
     * Each channel is exposed only through its accessor. Posted values reach observers on the main
     * thread, and several posts made before that dispatch collapse into the last one.
     */
    private val errorLive: MutableLiveData<Throwable> by lazy { MutableLiveData() }
    private val messageLive: MutableLiveData<Int> by lazy { MutableLiveData() }
    private val messageStrLive: MutableLiveData<String> by lazy { MutableLiveData() }
    private val progressLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val refreshLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val gson: Gson by lazy { Gson() }
    fun error(): MutableLiveData<Throwable> = errorLive

    /**
     * 在 viewModelScope 中启动协程
     */
    protected fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(
            context = context,
            start = start,
            block = block
        )
    }

    /**
     * IO线程, [Dispatchers.IO]
     */
    protected fun launchIO(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Runs the block on Dispatchers.IO. UI updates from it should go through the
        // postValue-based helpers below.
        viewModelScope.launch(
            context = Dispatchers.IO,
            start = start,
            block = block
        )
    }

    /**
     * Once an observer is registered here, showToast posts text into messageStrLive instead of
     * calling VToast directly, and the observer decides how the text is shown.
     */
    fun bindToast(lifecycleOwner: LifecycleOwner, observer: Observer<String>) {
        messageStrLive.observe(lifecycleOwner, observer)
    }

    /**
     * 隐藏进度
     */
    open fun hideProgress() {
        progress().postValue(false)
    }

    fun message(): MutableLiveData<Int> = messageLive
    fun progress(): MutableLiveData<Boolean> = progressLive
    fun refresh(): MutableLiveData<Boolean> = refreshLive

    /**
     * 显示进度
     */
    open fun showProgress() {
        progress().postValue(true)
    }

    fun showToast(messageStr: String) {
        // hasObservers also counts observers whose owner is registered but not active. A paused
        // screen therefore still takes the LiveData path instead of VToast.
        if (messageStrLive.hasObservers()) {
            messageStrLive.postValue(messageStr)
        } else {
            VToast.makeLong(messageStr)
        }
    }

    fun showToast(@StringRes message: Int) {
        if (messageStrLive.hasObservers()) {
            // The resource id is resolved through the app context, so observers always receive
            // text, the same as with the String overload.
            messageStrLive.postValue(AppLib.getInstance().appContext.getString(message))
        } else {
            VToast.makeLong(message)
        }
    }

}
