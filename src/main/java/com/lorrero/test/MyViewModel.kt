/*
 * Application-aware view model that declares no fields or methods of its own.
 */
package com.lorrero.test

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class MyViewModel(application: Application) : AndroidViewModel(application) {

}
