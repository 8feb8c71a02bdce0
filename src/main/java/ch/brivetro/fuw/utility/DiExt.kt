/*
 * Shortcuts to Dagger components; each cast fails if the application is not ApplicationBase or the
 * fragment's context is not a MainActivity.
 */
package ch.brivetro.fuw.utility

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import ch.brivetro.fuw.ApplicationBase
import ch.brivetro.fuw.di.AppComponent
import ch.brivetro.fuw.di.MainActivityComponent
import ch.brivetro.fuw.ui.MainActivity

val AppCompatActivity.appComponent: AppComponent
    get() = (application as ApplicationBase).appComponent

val Fragment.mainActivityComponent: MainActivityComponent
    get() = (context as MainActivity).mainActivityComponent
