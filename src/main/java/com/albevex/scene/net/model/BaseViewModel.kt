package com.albevex.scene.net.model

import androidx.lifecycle.ViewModel

/** The model type that the settings bindings take as their variable. */
open class BaseViewModel : ViewModel()
