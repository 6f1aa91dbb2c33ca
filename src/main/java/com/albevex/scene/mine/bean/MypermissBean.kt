package com.albevex.scene.mine.bean

/** One permission row: its label and whether it is granted. */
data class MypermissBean(val name: String, val isStatus: Boolean)
