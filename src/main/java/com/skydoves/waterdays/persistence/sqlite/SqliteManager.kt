/*
 * SQLiteOpenHelper that forwards context, file name, cursor factory and version to its superclass,
 * which opens the database and calls onCreate or onUpgrade as that version requires.
 */
package com.skydoves.waterdays.persistence.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SqliteManager(
  context: Context,
  name: String,
  factory: SQLiteDatabase.CursorFactory?,
  version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

  override fun onCreate(db: SQLiteDatabase) {
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
  }
}
