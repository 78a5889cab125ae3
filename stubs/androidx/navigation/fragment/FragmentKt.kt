// Stand-in for androidx.navigation.fragment.findNavController (AndroidX navigation-fragment-ktx), written from this app's calls.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The controller of the back stack this fragment is shown in. */
fun Fragment.findNavController(): NavController = NavController(requireActivity(), parentFragmentManager)
