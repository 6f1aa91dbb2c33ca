package com.albevex.scene.homepage.bean

/** One item of item_home_fragment: the name and type it shows. */
data class HomeItemDataBean(var name: String? = null, var type: String? = null)
