package com.quaderia.intention.ui.onboarding

/**
 * The onboarding pages in order; step is what prefs store under key_onboarding_progress. MAX is
 * the step after the last page: onboarding is complete.
 */
enum class State(val step: Int) {
    INTRO(0),
    POOPING(1),
    INTENTION(2),
    INTENTION_2(3),
    SLEEPING(4),
    COMPLETE(5);

    companion object {
        val MIN = INTRO.step
        val MAX = COMPLETE.step

        fun of(step: Int): State = entries.first { it.step == step }
    }
}
