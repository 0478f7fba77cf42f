/*
 * Robolectric tests of how HSIdentifierMgr picks and stores the device id in the
 * framework_application MMKVFile: an msa.oaid property wins, otherwise a random RA_ UUID is kept
 * across init calls, a later oaid is saved without replacing the id, and checkIdValid rejects
 * null, empty and ids made only of zeros and dashes. Each test starts with the store cleared and
 * ends with the property removed.
 */
package com.auto.basic.identifier

import com.auto.basic.mmkv.MMKVFile

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HSIdentifierMgrTest {

  private val file = MMKVFile.create("framework_application")

  @Before
  fun forgetStoredId() {
    // Clearing first forces init to choose an id afresh instead of reading one left by an earlier
    // test.
    file.clear()
  }

  @After
  fun clearOaid() {
    System.clearProperty("msa.oaid")
  }

  @Test
  fun oaidBecomesTheId() {
    System.setProperty("msa.oaid", "oaid-1234")
    HSIdentifierMgr.init()
    assertEquals("oaid-1234", HSIdentifierMgr.getCustomerUserId())
    assertEquals(HSIdentifierMgr.TYPE_OAID, HSIdentifierMgr.getType())
    assertEquals("oaid-1234", file.getString("hs.app.application.uniqueId", ""))
    assertEquals(HSIdentifierMgr.TYPE_OAID, file.getInt("hs.app.application.uniqueId.type", -1))
    assertEquals("oaid-1234", file.getString("hs.app.application.oaid", ""))
  }

  @Test
  fun withoutValidOaidARandomIdIsKept() {
    // Both an absent property and an all-zero oaid must fall back to the random id; the store is
    // cleared on each pass so the second pass cannot reuse the first id.
    for (oaid in listOf(null, "0000-0000")) {
      file.clear()
      if (oaid != null) System.setProperty("msa.oaid", oaid)
      HSIdentifierMgr.init()
      val id = HSIdentifierMgr.getCustomerUserId()
      // Expected form is RA_ followed by a lowercase 8-4-4-4-12 hex UUID; the id doubles as the
      // failure message.
      assertTrue(id, Regex("RA_[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}").matches(id))
      assertEquals(HSIdentifierMgr.TYPE_INSTALLATION_UUID, HSIdentifierMgr.getType())
      assertEquals(id, file.getString("hs.app.application.uniqueId", ""))
      assertEquals(HSIdentifierMgr.TYPE_INSTALLATION_UUID, file.getInt("hs.app.application.uniqueId.type", -1))

      var fetched = ""
      HSIdentifierMgr.fetchCustomerUserId { customerUserId, _ -> fetched = customerUserId }
      assertEquals(id, fetched)
      // A second init must read the stored id back rather than generate a new one.
      HSIdentifierMgr.init()
      assertEquals(id, HSIdentifierMgr.getCustomerUserId())
    }
  }

  @Test
  fun aLateOaidIsStoredWithoutChangingTheId() {
    HSIdentifierMgr.init()
    val id = HSIdentifierMgr.getCustomerUserId()
    System.setProperty("msa.oaid", "late-oaid")
    // A null callback is accepted; the call still picks up the late oaid and stores it.
    HSIdentifierMgr.fetchCustomerUserId(null)
    assertEquals(id, HSIdentifierMgr.getCustomerUserId())
    assertEquals("late-oaid", HSIdentifierMgr.getOaid())
    assertEquals("late-oaid", file.getString("hs.app.application.oaid", ""))
  }

  @Test
  fun checkIdValidRules() {
    for (invalid in listOf(null, "", "0", "-", "0000-0000-0000")) {
      assertFalse(invalid.toString(), HSIdentifierMgr.checkIdValid(invalid))
    }
    for (valid in listOf("00a0", "1", "-0-x")) {
      assertTrue(valid, HSIdentifierMgr.checkIdValid(valid))
    }
  }
}
