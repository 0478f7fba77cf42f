/*
 * Robolectric tests of MMKVFile: each supported value type written under one file name is read
 * back through a new handle of that name, another name starts empty and returns defaults, remove
 * and clear shrink the key count, and content observers registered for a file or for one key of it
 * receive only the matching change notifications until unregistered.
 */
package com.auto.basic.mmkv

import android.database.ContentObserver
import android.graphics.Point
import android.net.Uri

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMKVFileTest {

  /**
   * Observer that records, for each change, the part of its URI after /file/, so a key change
   * reads as file/key and a whole-file change as just the file name.
   */
  private class Recorder : ContentObserver(null) {
    val uris = mutableListOf<String>()

    override fun onChange(selfChange: Boolean, uri: Uri?) {
      uris.add(uri.toString().substringAfter("/file/"))
    }
  }

  @Test
  fun valuesOfEveryTypeComeBack() {
    val file = MMKVFile.create("values")
    file.putBoolean("boolean", true)
    file.putInt("int", 42)
    file.putLong("long", 1L shl 40)
    file.putFloat("float", 1.5f)
    file.putString("string", "水")
    file.putStringSet("set", setOf("a", "b"))
    file.putBytes("bytes", byteArrayOf(0, 1, -1))
    file.putParcelable("parcelable", Point(3, 4))

    // A second create with the same name sees every write, so values belong to the file name, not
    // to the handle object.
    val again = MMKVFile.create("values")
    assertTrue(again.getBoolean("boolean", false))
    assertEquals(42, again.getInt("int", 0))
    assertEquals(1L shl 40, again.getLong("long", 0L))
    assertEquals(1.5f, again.getFloat("float", 0f), 0f)
    assertEquals("水", again.getString("string", ""))
    assertEquals(setOf("a", "b"), again.getStringSet("set", null))
    assertArrayEquals(byteArrayOf(0, 1, -1), again.getBytes("bytes"))
    assertEquals(Point(3, 4), again.getParcelable("parcelable", Point::class.java))
    // Eight keys were written, one per type, so the count is 8.
    assertEquals(8L, again.getCount())

    // A different name is a separate store: missing keys give the passed default, null for bytes,
    // and the given Parcelable default.
    val other = MMKVFile.create("other")
    assertFalse(other.contains("int"))
    assertEquals(7, other.getInt("int", 7))
    assertNull(other.getBytes("bytes"))
    assertEquals(Point(1, 1), other.getParcelable("parcelable", Point::class.java, Point(1, 1)))
  }

  @Test
  fun removeAndClear() {
    val file = MMKVFile.create("removal")
    file.putInt("a", 1)
    file.putInt("b", 2)
    file.remove("a")
    assertFalse(file.contains("a"))
    assertTrue(file.contains("b"))
    assertEquals(1L, file.getCount())
    file.clear()
    // A new handle reporting 0 shows clear emptied the stored file, not just this handle.
    assertEquals(0L, MMKVFile.create("removal").getCount())
  }

  @Test
  fun observersHearTheirKeyOrFile() {
    val keyObserver = Recorder()
    val fileObserver = Recorder()
    // Registered with a key, this observer should hear only watched/a; the next one, with no key,
    // hears every change in watched.
    MMKVFile.registerObserver(keyObserver, "watched", "a")
    MMKVFile.registerObserver(fileObserver, "watched")
    val watched = MMKVFile.create("watched")

    watched.notifyChange("a")
    watched.notifyChange("b")
    watched.notifyChange()
    // Same key in another file must reach neither observer.
    MMKVFile.create("elsewhere").notifyChange("a")
    assertEquals(listOf("watched/a"), keyObserver.uris)
    assertEquals(listOf("watched/a", "watched/b", "watched"), fileObserver.uris)

    MMKVFile.unregisterObserver(keyObserver)
    MMKVFile.unregisterObserver(fileObserver)
    // After unregistering, a further notify adds nothing, so the counts stay at 1 and 3.
    watched.notifyChange("a")
    assertEquals(1, keyObserver.uris.size)
    assertEquals(3, fileObserver.uris.size)
  }
}
