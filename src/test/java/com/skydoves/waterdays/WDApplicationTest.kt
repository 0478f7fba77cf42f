/*
 * Checks that Robolectric boots the manifest's WDApplication, whose startup leaves the component
 * set and a valid customer id already saved in the framework_application store.
 */
package com.skydoves.waterdays

import org.robolectric.RuntimeEnvironment

import com.auto.basic.identifier.HSIdentifierMgr
import com.auto.basic.mmkv.MMKVFile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WDApplicationTest {

  @Test
  fun bootsAsTheManifestSays() {
    assertTrue(RuntimeEnvironment.getApplication() is WDApplication)
    assertNotNull(WDApplication.component)
    val id = HSIdentifierMgr.getCustomerUserId()
    assertTrue(HSIdentifierMgr.checkIdValid(id))
    // The id must be persisted under the same key HSIdentifierMgrTest reads, not just held in
    // memory.
    assertEquals(id, MMKVFile.create("framework_application").getString("hs.app.application.uniqueId", ""))
  }
}
