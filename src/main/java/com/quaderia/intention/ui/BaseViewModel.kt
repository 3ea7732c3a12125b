/*
 * Base view model exposing a writable navigation event holder and a read-only LiveData alias of
 * that same object.
 */
package com.quaderia.intention.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val _navigation = MutableLiveData<NavEvent<NavRequest>>()
    val navigation: LiveData<NavEvent<NavRequest>> = _navigation
}
