package com.albevex.scene

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One bottom tab: its title and its selected and unselected icons.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int,
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    /**
     * The icons are the ints given to the constructor, returned unchanged to the tab layout.
     */
    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
