package com.albevex.scene.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Pages the given fragments in order; only the page on screen is resumed.
 */
class FragmentPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    androidx.fragment.app.FragmentPagerAdapter(
        activity.supportFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
    ) {
    /**
     * This is called only for positions whose fragment is not already in the manager. Each entry
     * must be a distinct instance.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
