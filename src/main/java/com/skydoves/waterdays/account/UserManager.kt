/*
 * Holds the signed-in account. Its fields are stored in an MMKV file, and an in-memory status
 * moves from INVALID to LOGINNING when startLogin begins, then to LOGIN_SUCCESS or back to
 * INVALID. Login fetches a customer user id from HSIdentifierMgr, maps the id's type to a string,
 * and posts to the cash server through requestLogin, which retries connection failures. Status
 * changes go to StatusChangeListeners, and login outcomes go to LoginResultCallbacks. logout
 * clears the file and resets the status.
 */
package com.skydoves.waterdays.account

import android.app.Application
import android.util.Log
import android.widget.Toast

import androidx.annotation.MainThread

import com.auto.basic.BaseApplication
import com.auto.basic.identifier.HSIdentifierMgr
import com.auto.basic.mmkv.MMKVFile
import com.skydoves.waterdays.CashServerService
import com.skydoves.waterdays.cashserver.CashServerClient
import com.skydoves.waterdays.cashserver.CashServerConstants
import com.skydoves.waterdays.cashserver.HttpResult
import com.skydoves.waterdays.cashserver.doEnqueue
import com.skydoves.waterdays.cashserver.login.LoginRequest
import com.skydoves.waterdays.cashserver.login.LoginResult

object UserManager {

    private const val MMKV_KEY_USER_TOKEN = "MMKV_KEY_USER_TOKEN"
    private const val MMKV_KEY_USER_UID = "MMKV_KEY_USER_UID"
    private const val MMKV_KEY_USER_NAME = "MMKV_KEY_USER_NAME"
    private const val MMKV_KEY_USER_HEAD_IMAGE_URL = "MMKV_KEY_USER_HEAD_IMAGE_URL"
    private const val MMKV_KEY_WECHAT_ID = "MMKV_KEY_WECHAT_ID"

    /**
     * Every method has an empty default body, so an implementer overrides only the outcomes it
     * needs.
     */
    interface LoginResultCallback {
        fun onLoginSuccess() {

        }

        fun onBindWechatSuccess() {

        }

        fun onWechatLoginFail(errorCode: Int) {

        }
    }

    enum class AccountStatus {
        INVALID,
        LOGINNING,
        LOGIN_SUCCESS,
        ILLEGAL
    }

    interface StatusChangeListener {
        fun onStatusChanged(status: AccountStatus)
    }

    private val statusChangeListeners = mutableListOf<StatusChangeListener>()

    private val loginResultCallbacks = mutableListOf<LoginResultCallback>()

    /**
     * Starts as INVALID in every process, even if a token is stored. startLogin is the only method
     * that branches on it.
     */
    private var currentStatus = AccountStatus.INVALID

    @MainThread
    fun addStatusChangeListener(listener: StatusChangeListener) {
        // Duplicates are ignored, so a listener added twice is notified once per change and
        // removed by one remove call.
        if (statusChangeListeners.contains(listener)) {
            return
        }
        statusChangeListeners.add(listener)
    }

    @MainThread
    fun removeStatusChangeListener(listener: StatusChangeListener) {
        statusChangeListeners.remove(listener)
    }

    @MainThread
    private fun updateCurrentStatus(status: AccountStatus) {
        Log.d("UserManager", "updateCurrentStatus = $status")
        currentStatus = status
        notifyStatusChanged(status)
    }

    private fun notifyStatusChanged(status: AccountStatus) {
        // Iterates over a copy, so a listener may add or remove listeners inside onStatusChanged
        // without breaking the loop.
        for (listener in statusChangeListeners.toMutableList()) {
            listener.onStatusChanged(status)
        }
    }

    fun addLoginCallback(loginResultCallback: LoginResultCallback) {
        if (loginResultCallbacks.contains(loginResultCallback)) {
            return
        }
        loginResultCallbacks.add(loginResultCallback)
    }

    fun removeLoginCallback(loginResultCallback: LoginResultCallback) {
        loginResultCallbacks.remove(loginResultCallback)
    }

    /**
     * Each property below reads and writes this file directly, returning the empty default for a
     * field never set.
     */
    private val accountFile = MMKVFile.create("user_account_manager")

    var userToken: String
        get() = accountFile.getString(MMKV_KEY_USER_TOKEN, "")
        set(value) = accountFile.putString(MMKV_KEY_USER_TOKEN, value)

    var userId: String
        get() = accountFile.getString(MMKV_KEY_USER_UID, "")
        set(value) = accountFile.putString(MMKV_KEY_USER_UID, value)

    var userName: String
        get() = accountFile.getString(MMKV_KEY_USER_NAME, "")
        set(value) = accountFile.putString(MMKV_KEY_USER_NAME, value)


    var userHeadImageUrl: String
        get() = accountFile.getString(MMKV_KEY_USER_HEAD_IMAGE_URL, "")
        set(value) = accountFile.putString(MMKV_KEY_USER_HEAD_IMAGE_URL, value)

    var wechatId: String
        get() = accountFile.getString(MMKV_KEY_WECHAT_ID, "")
        set(value) = accountFile.putString(MMKV_KEY_WECHAT_ID, value)

    fun init(app: Application) {
        // The foreground hook only returns 0 and the background hook only logs, so this
        // registration changes no account state.
        val userLifecycle = UserLifecycle({ 0 }, {
            Log.d("UserManager", "on background")
        })
        app.registerActivityLifecycleCallbacks(userLifecycle)
        app.registerComponentCallbacks(userLifecycle)
    }

    /**
     * Does not check the current status. While ILLEGAL, startLogin is refused until logout resets
     * the status to INVALID.
     */
    fun setUserIllegal() {
        updateCurrentStatus(AccountStatus.ILLEGAL)
    }

    /**
     * Returns false and does nothing unless the status is INVALID, which covers LOGINNING,
     * LOGIN_SUCCESS and ILLEGAL. True only means the attempt began; the result arrives later
     * through status listeners and login callbacks.
     */
    fun startLogin(wechatCode: String): Boolean {
        Log.d("UserManager", "startLogin()")
        if (currentStatus != AccountStatus.INVALID) {
            Log.d("UserManager", "startLogin(), current status = $currentStatus, just return")
            return false
        }

        // Set before the asynchronous id fetch, so an overlapping call is refused by the check
        // above.
        updateCurrentStatus(AccountStatus.LOGINNING)

        HSIdentifierMgr.fetchCustomerUserId(object : HSIdentifierMgr.CustomerUserIDListener {
            override fun onResult(customerUserId: String, type: Int) {
                Log.d("UserManager", "startLogin(), fetchCustomerUserId() result")
                val customerUserIdType: String
                // Type 2 and unknown types send nothing; status goes back to INVALID so a later
                // login may start.
                when (type) {
                    HSIdentifierMgr.TYPE_INSTALLATION_UUID -> customerUserIdType = "random"
                    HSIdentifierMgr.TYPE_IMEI -> customerUserIdType = "imei"
                    2 -> {
                        updateCurrentStatus(AccountStatus.INVALID)
                        return
                    }
                    HSIdentifierMgr.TYPE_OAID -> customerUserIdType = "oaid"
                    else -> {
                        updateCurrentStatus(AccountStatus.INVALID)
                        return
                    }
                }

                Log.d("UserManager", "startLogin(), fetchCustomerUserId() result, customerUserId = $customerUserId, customerUserIdType = $customerUserIdType")
                // Allows up to 3 attempts in total; see the retry countdown in requestLogin.
                requestLogin(wechatCode, customerUserId, customerUserIdType, 3, {
                    if (it == null) {
                        updateCurrentStatus(AccountStatus.INVALID)
                    } else {
                        // The token and profile are saved before LOGIN_SUCCESS is announced, so
                        // listeners that read these properties see the new values.
                        userToken = it.userToken
                        userId = it.userInfo.userId
                        userName = it.userInfo.userName
                        userHeadImageUrl = it.userInfo.headImage
                        updateCurrentStatus(AccountStatus.LOGIN_SUCCESS)
                        // onLoginSuccess is sent only here. A null result only resets the status,
                        // because requestLogin sends the failure callbacks itself.
                        for (callback in loginResultCallbacks.toList()) {
                            callback.onLoginSuccess()
                        }
                    }
                })
            }
        })

        return true
    }

    /**
     * Builds a new service and request on each attempt. A success passes the LoginResult to
     * callback. A failure sets INVALID, then either reports onWechatLoginFail at once without
     * calling callback (any code except the connect-fail code) or retries with remainingCount
     * minus one.
     */
    private fun requestLogin(wechatCode: String, customerUserId: String, customerUserIdType: String, remainingCount: Int, callback: (LoginResult?) -> Unit) {
        Log.d("UserManager", "requestLogin(), customer user id= $customerUserId")
        val client =
                CashServerClient.createService(CashServerService::class.java)
        val bean = LoginRequest(
            LoginRequest.LoginInfo(wechatCode),
            LoginRequest.ClientInfo(customerUserId, customerUserIdType, "1.0.0")
        )
        client.login(bean).doEnqueue { result ->
            if (result is HttpResult.Success) {
                Log.d("UserManager", "requestLogin(), login success")
                callback(result.value)
            }
            if (result is HttpResult.Failure) {
                val error = result.error
                Log.d("UserManager", "requestLogin(), login failed, httpError.message = ${error.message} httpError.code = ${error.code}")
                // Set on every failure, even one that will be retried, so the status can read
                // INVALID while a retry is running.
                updateCurrentStatus(AccountStatus.INVALID)
                // 50129: the WeChat account is already logged in on another device
                if (error.code == CashServerConstants.ERROR_CODE_INCENTIVE_NEW_DEVICE) {
                    Toast.makeText(BaseApplication.getContext(), "您的微信账号已经在其他手机登录，请使用原设备登录。",
                            Toast.LENGTH_LONG).show()
                }
                // only a request failure (-1) is retried
                if (error.code != CashServerConstants.ERROR_CODE_CONNECT_FAIL) {
                    for (callback in loginResultCallbacks.toList()) {
                        callback.onWechatLoginFail(error.code)
                    }
                    return@doEnqueue
                }
                // Example with 3: connect failures at 3 and 2 recurse. The third failure sees 1,
                // passes null to callback, and reports the connect-fail code to every login
                // callback.
                if (remainingCount <= 1) {
                    callback(null)
                    for (callback in loginResultCallbacks.toList()) {
                        callback.onWechatLoginFail(error.code)
                    }
                    return@doEnqueue
                }

                requestLogin(wechatCode, customerUserId, customerUserIdType, remainingCount - 1, callback)
            }
        }

    }

    /**
     * Clears the account file and then announces INVALID, which lets startLogin run again.
     */
    fun logout() {
        accountFile.clear()
        updateCurrentStatus(AccountStatus.INVALID)
    }
}
