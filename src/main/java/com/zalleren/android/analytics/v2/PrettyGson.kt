package com.zalleren.android.analytics.v2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Gson that writes indented JSON, for the event logs. */
val PRETTY_GSON: Gson = GsonBuilder().setPrettyPrinting().create()
