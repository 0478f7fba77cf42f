/*
 * Robolectric tests of UserManager's login against a local CashServer on a free port, recording
 * statuses, success counts and failure codes through listeners. They cover a first login, repeated
 * starts, a code already bound to another device, an unreachable server, an unknown token, a
 * stored id of an unusable type, and logout. Each test starts the server, logs out and registers
 * the listeners, and undoes all three afterwards.
 */
package com.skydoves.waterdays.account

import android.os.Looper

import com.auto.basic.identifier.HSIdentifierMgr
import com.auto.basic.mmkv.MMKVFile
import com.skydoves.waterdays.CashServerService
import com.skydoves.waterdays.account.UserManager.AccountStatus
import com.skydoves.waterdays.cashserver.CashServerClient
import com.skydoves.waterdays.cashserver.login.LoginRequest
import com.skydoves.waterdays.utils.ServerTimeUtils

import java.net.ServerSocket

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import stub.cashserver.CashServer

@RunWith(RobolectricTestRunner::class)
class UserManagerLoginTest {

  companion object {
    /**
     * Binding port 0 lets the system pick a free port; the socket is closed again so CashServer
     * can bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }

    init {
      // Points the cash server URL property at that port before any test runs.
      System.setProperty("cashserver.url", "http://127.0.0.1:$port/api/")
      // Retrofit delivers callbacks on the main thread only on Android, which it tells by this name.
      System.setProperty("java.vm.name", "Dalvik")
    }
  }

  private lateinit var server: CashServer
  /**
   * Filled by the listeners below; tests read them after waitUntil.
   */
  private val statuses = mutableListOf<AccountStatus>()
  private val failures = mutableListOf<Int>()
  private var successes = 0

  private val statusListener = object : UserManager.StatusChangeListener {
    override fun onStatusChanged(status: AccountStatus) {
      statuses.add(status)
    }
  }

  private val loginCallback = object : UserManager.LoginResultCallback {
    override fun onLoginSuccess() {
      successes++
    }

    override fun onWechatLoginFail(errorCode: Int) {
      failures.add(errorCode)
    }
  }

  // Removes itself on its first result, while the manager is still calling the callbacks.
  private val oneShotCallback = object : UserManager.LoginResultCallback {
    override fun onLoginSuccess() {
      UserManager.removeLoginCallback(this)
    }

    override fun onWechatLoginFail(errorCode: Int) {
      UserManager.removeLoginCallback(this)
    }
  }

  @Before
  fun setUp() {
    server = CashServer(port).apply { start() }
    // logout reports INVALID, as logoutClearsProfile shows; running it before the listener is
    // added keeps that status out of the record.
    UserManager.logout()
    UserManager.addStatusChangeListener(statusListener)
    UserManager.addLoginCallback(loginCallback)
    UserManager.addLoginCallback(oneShotCallback)
  }

  @After
  fun tearDown() {
    UserManager.removeStatusChangeListener(statusListener)
    UserManager.removeLoginCallback(loginCallback)
    UserManager.removeLoginCallback(oneShotCallback)
    server.stop()
  }

  /**
   * Polls every 10 ms for up to 10 s, idling the main looper each time so callbacks posted there
   * run; a timeout fails with the statuses seen so far.
   */
  private fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
      assertTrue("timed out; statuses $statuses", System.currentTimeMillis() < deadline)
      Thread.sleep(10)
      shadowOf(Looper.getMainLooper()).idle()
    }
  }

  /**
   * Sends a login straight through a Retrofit service, bypassing UserManager, and returns the
   * parsed body; used to bind a code to a device or to get the server's answer for comparison.
   */
  private fun directLogin(code: String, deviceId: String) =
    CashServerClient.createService(CashServerService::class.java)
      .login(LoginRequest(LoginRequest.LoginInfo(code), LoginRequest.ClientInfo(deviceId, "random", "1.0.0")))
      .execute().body()!!

  @Test
  fun loginWithWechatCode() {
    // Zeroing serverTime first makes the later checks prove that login set it.
    ServerTimeUtils.serverTime = 0L
    assertTrue(UserManager.startLogin("code-login"))
    waitUntil { statuses.lastOrNull() == AccountStatus.LOGIN_SUCCESS }

    val request = server.lastBody.getAsJsonObject("client_info")
    assertEquals(HSIdentifierMgr.getCustomerUserId(), request.get("device_id").asString)
    assertEquals("random", request.get("device_id_type").asString)
    assertEquals(listOf(AccountStatus.LOGINNING, AccountStatus.LOGIN_SUCCESS), statuses)
    assertEquals(1, successes)
    // serverTime must be within 10 s of the local clock and a whole second, as an HTTP Date header
    // has one-second resolution.
    assertTrue(Math.abs(System.currentTimeMillis() - ServerTimeUtils.serverTime) < 10_000)
    assertEquals(0L, ServerTimeUtils.serverTime % 1000)

    // Repeating the login directly with the same code and device id gives the server's answer to
    // compare with what UserManager stored.
    val again = directLogin("code-login", HSIdentifierMgr.getCustomerUserId()).data!!
    // The header check shows requests made through CashServerClient carry UserManager's current
    // token.
    assertEquals(UserManager.userToken, server.lastHeaders.getFirst("X-User-Token"))
    assertEquals(again.userToken, UserManager.userToken)
    assertEquals(again.userInfo.userId, UserManager.userId)
    assertEquals(again.userInfo.userName, UserManager.userName)
    assertEquals(again.userInfo.headImage, UserManager.userHeadImageUrl)
  }

  @Test
  fun secondLoginWhileNotInvalidSendsNothing() {
    assertTrue(UserManager.startLogin("code-first"))
    // A second start while the first is in flight returns false.
    assertFalse(UserManager.startLogin("code-second"))
    waitUntil { statuses.lastOrNull() == AccountStatus.LOGIN_SUCCESS }
    server.lastBody = null
    // After success startLogin still refuses; 200 ms and a looper idle later the server has
    // received no body and one success remains.
    assertFalse(UserManager.startLogin("code-third"))
    Thread.sleep(200)
    shadowOf(Looper.getMainLooper()).idle()
    assertNull(server.lastBody)
    assertEquals(1, successes)
  }

  @Test
  fun sameCodeFromAnotherDeviceIsRefused() {
    // Binding code-taken to another-device first makes UserManager's login with the same code fail
    // with 50129, end INVALID and show a toast.
    directLogin("code-taken", "another-device")
    assertTrue(UserManager.startLogin("code-taken"))
    waitUntil { failures.isNotEmpty() }
    assertEquals(listOf(50129), failures)
    assertEquals(listOf(AccountStatus.LOGINNING, AccountStatus.INVALID), statuses)
    assertTrue(ShadowToast.getTextOfLatestToast().contains("其他手机"))
  }

  @Test
  fun unreachableServerFailsAfterThreeAttempts() {
    server.stop()
    assertTrue(UserManager.startLogin("code-offline"))
    waitUntil { failures.isNotEmpty() }
    assertEquals(listOf(-1), failures)
    // With the server stopped, failure -1 is reported once, while INVALID is reported four times
    // after LOGINNING.
    assertEquals(listOf(AccountStatus.LOGINNING) + List(4) { AccountStatus.INVALID }, statuses)
    assertEquals(0, successes)
  }

  @Test
  fun unknownTokenMarksUserIllegal() {
    // A token the server does not know gives failure 60002 and ends at ILLEGAL after passing
    // through INVALID.
    UserManager.userToken = "forged-token"
    assertTrue(UserManager.startLogin("code-forged"))
    waitUntil { statuses.lastOrNull() == AccountStatus.ILLEGAL }
    assertEquals(listOf(60002), failures)
    assertEquals(listOf(AccountStatus.LOGINNING, AccountStatus.INVALID, AccountStatus.ILLEGAL), statuses)
  }

  @Test
  fun storedIdOfAnotherTypeEndsTheLoginUnsent() {
    // Type 2 and TYPE_UNKNOWN are both refused: startLogin still returns true, LOGINNING then
    // INVALID arrive without waiting, and the server never gets a body.
    for (type in listOf(2, HSIdentifierMgr.TYPE_UNKNOWN)) {
      MMKVFile.create("framework_application").apply {
        putString("hs.app.application.uniqueId", "stored-id")
        putInt("hs.app.application.uniqueId.type", type)
      }
      // init re-reads the id and type written just above.
      HSIdentifierMgr.init()
      statuses.clear()
      assertTrue(UserManager.startLogin("code-type-$type"))
      assertEquals(listOf(AccountStatus.LOGINNING, AccountStatus.INVALID), statuses)
    }
    assertNull(server.lastBody)
  }

  @Test
  fun logoutClearsProfile() {
    UserManager.userToken = "t"
    UserManager.userId = "u"
    UserManager.userName = "n"
    UserManager.userHeadImageUrl = "h"
    UserManager.wechatId = "w"
    // logout empties all five profile fields and reports INVALID once.
    UserManager.logout()
    assertEquals(listOf("", "", "", "", ""), listOf(UserManager.userToken, UserManager.userId,
        UserManager.userName, UserManager.userHeadImageUrl, UserManager.wechatId))
    assertEquals(listOf(AccountStatus.INVALID), statuses)
  }
}
