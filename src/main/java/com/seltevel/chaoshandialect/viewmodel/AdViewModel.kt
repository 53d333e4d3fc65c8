/*
 * ViewModel subclass that declares no state or methods of its own.
 */
package com.seltevel.chaoshandialect.viewmodel

import androidx.lifecycle.ViewModel

class AdViewModel : ViewModel() {

}
