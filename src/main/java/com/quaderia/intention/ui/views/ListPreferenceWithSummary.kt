/*
 * A list preference whose summary shows an extra text from XML above the selected entry, separated
 * by a blank line. The text is read once from styled attributes at construction; getSummary
 * rebuilds the summary, and a change listener also writes it onto the preference.
 */
package com.quaderia.intention.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.quaderia.intention.R

class ListPreferenceWithSummary @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet?
) : ListPreference(context, attrs) {
  private var extraSummary: String? = null

  init {
    val styledAttributes = context?.obtainStyledAttributes(attrs, R.styleable.ListPreferenceWithSummary)
    extraSummary = styledAttributes?.getString(R.styleable.ListPreferenceWithSummary_extraSummary)
    // Released only after extraSummary has been read.
    styledAttributes?.recycle()
    init()
  }

  private fun init() {
    onPreferenceChangeListener =
      Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
        preference.summary = extraSummary + "\n\n" + entry
        // Returning true accepts the change so the new value is stored.
        true
      }
  }

  override fun getSummary(): CharSequence {
    return "$extraSummary\n\n${super.getEntry()}"
  }
}
